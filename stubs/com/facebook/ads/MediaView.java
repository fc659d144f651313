// Stand-in for the Facebook Audience Network SDK (not served): the view a native ad's icon or
// media goes in (a plain FrameLayout, usable in layouts; the stand-in's ads have no media).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
