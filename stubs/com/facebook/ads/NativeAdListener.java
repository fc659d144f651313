// Stand-in for the Facebook Audience Network SDK (not served): a native ad's callbacks.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
