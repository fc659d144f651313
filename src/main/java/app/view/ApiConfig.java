package app.view;

import android.graphics.Point;

/**
 * The screen values sent with a video request: size in pixels, orientation and whether the device
 * has a hardware menu key.
 */
public class ApiConfig {

    public Point screenSize;
    public boolean isLandscape;
    public boolean hasPermanentMenuKey;
}
