// Stand-in for the Unity Ads SDK (not served): the listener UnityAds.load(placement, listener) tells
// when the placement is loaded.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {

    void onUnityAdsAdLoaded(String placementId);
}
