// Stand-in for the ironSource mediation SDK (not served): the view a banner is shown in (an
// empty FrameLayout of the banner's height); IronSource.loadBanner reports it to its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    final ISBannerSize size;
    BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        setMinimumHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }
}
