package com.ayetstudios.publishersdk;

import android.app.Activity;

/**
 * Stand-in for the ayeT studios SDK's video activity (the SDK is not served): the screen that holds
 * a video ad view. The static flags record the video's progress (l loaded, m started, n to p the
 * later stages), q and r are the delays in ms of the load and start checks, e marks the activity
 * as closing, and c() closes it.
 */
public class VideoActivity extends Activity {

    public static boolean l;
    public static boolean m;
    public static boolean n;
    public static boolean o;
    public static boolean p;

    public static long q = 10000L;
    public static long r = 15000L;

    public boolean e;

    public void c() {
        finish();
    }
}
