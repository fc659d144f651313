package com.galmenia.aio.Model;

import androidx.annotation.Keep;

/**
 * A banner of MainActivity's sliders, as stored under each banner node: the image (i) and the
 * link it opens (u), the keys Sponser uses.
 */
@Keep
public class ViewPager {
    public String i;
    public String u;

    public ViewPager() {
    }
}
