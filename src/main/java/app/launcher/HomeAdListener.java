/*
 * Unity Ads listener for the home screen. It ignores ready, error and start events, and once an ad
 * finishes, whatever its placement or finish state, it loads the "video" placement again so
 * another ad is ready.
 */
package app.launcher;

import com.galmenia.aio.Everycash.HomeActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class HomeAdListener implements IUnityAdsListener {
    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onUnityAdsReady(String s) {

    }

    @Override public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override public void onUnityAdsStart(String s) {

    }

    @Override public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        UnityAds.load("video");
    }
}
