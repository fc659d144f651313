// Stand-in for the Unity Ads SDK (not served): no ads are fetched. Every placement counts as
// loaded once the SDK is initialized or the placement is loaded, and show() reports the ad as
// started and finished (COMPLETED) to the listener on the main looper, so the reward code after
// it runs.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void load(final String placementId) {
        loaded.add(placementId);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener loadListener) {
        load(placementId);
        post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return initialized || loaded.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener shownTo = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (shownTo != null) {
                    shownTo.onUnityAdsStart(placementId);
                    shownTo.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
