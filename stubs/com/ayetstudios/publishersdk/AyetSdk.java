package com.ayetstudios.publishersdk;

/**
 * Stand-in for the ayeT studios SDK's entry class (the SDK is not served): holds the callback that
 * the publisher set for the current video ad.
 */
public class AyetSdk {

    public static Object mVideoCallback;
}
