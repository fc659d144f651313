package com.galmenia.aio;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.FullscreenVideoChromeClient;

/**
 * The screen that FullscreenVideoChromeClient tells when its video enters or leaves full screen.
 */
public class Youtube2Activity extends AppCompatActivity {
    public interface FullscreenHandler extends FullscreenVideoChromeClient.FullscreenListener {
        void onFullscreenToggled(boolean fullscreen);
    }
}
