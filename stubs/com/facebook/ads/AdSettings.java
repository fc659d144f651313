// Stand-in for the Facebook Audience Network SDK (not served): the SDK's settings.
package com.facebook.ads;

public final class AdSettings {

    private static boolean debugBuild;

    private AdSettings() {
    }

    public static void setDebugBuild(boolean isDebugBuild) {
        debugBuild = isDebugBuild;
    }
}
