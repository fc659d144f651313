package com.galmenia.aio.Everycash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.util.AppHelper;

import app.callback.BrowserFallback;

/**
 * Full-screen host that opens a web page in a browser tab as soon as it is created, and returns to
 * HomeActivity on back.
 */
public class NotificationFallback extends AppCompatActivity {
    public MediaPlayer mediaPlayer;

    /**
     * Starts HomeActivity explicitly rather than returning to the previous stack entry, so back
     * always lands on the home screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        // Must follow startActivity to apply to that transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.notification_fallback);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // The final false argument turns off test mode for the SDK.
        UnityAds.initialize(this, getString(R.string.UnityGameID), false);

        // Every callback is empty, so ad readiness, completion and errors have no effect on this
        // screen.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // MediaPlayer.create returns null if the resource cannot be prepared; the player is never
        // started or released in this class.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cc);

        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // These settings are read only by browsers that support custom tabs; where there is none,
        // the fallback opens a plain view.
        builder.addDefaultShareMenuItem();

        //Set Color
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDarksUpper) | 0xff000000);

        // Set title
        builder.setShowTitle(true);
        // The builder adds the session extra (null) a browser needs to treat the intent as a custom
        // tab, and enables instant apps.

        // Launch web view
        CustomTabsIntent toolbar = builder.build();
        // Share state
        toolbar.intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        // Runs on every onCreate, so recreating the activity (for example on rotation) opens the
        // page again.
        AppHelper.openCustomTab(NotificationFallback.this, toolbar, Uri.parse("https://327.win.qureka.com"), new BrowserFallback());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Records that this screen was left and when, in the "QurekaQuizTime" file that
        // HomeActivity reads for the time-away reward.
        SharedPreferences.Editor timer = getApplicationContext().getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE).edit();
        timer.putBoolean("isResumed", true);
        timer.putBoolean("backPress", true);
        // Wall-clock milliseconds, so a change to the device clock shifts any elapsed time
        // computed from this value.
        timer.putLong("time", System.currentTimeMillis());
        // apply writes asynchronously, so a reader started right after onPause may briefly see the
        // old values.
        timer.apply();
    }
}
