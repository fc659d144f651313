// Stand-in for the Facebook Audience Network SDK (not served): no ad is fetched; loadAd reports
// the native banner as loaded (and its media as downloaded) to its listener on the main looper.
// Its texts are plain placeholders; the views registered for interaction get no click handling.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    private final Context context;
    private final String placementId;
    private View registeredView;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onAdLoaded(NativeBannerAd.this);
                    config.listener.onMediaDownloaded(NativeBannerAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        registeredView = view;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
