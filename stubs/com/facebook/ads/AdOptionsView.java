// Stand-in for the Facebook Audience Network SDK (not served): the "ad choices" corner of a
// native ad (a plain, empty FrameLayout).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeBannerAd nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
