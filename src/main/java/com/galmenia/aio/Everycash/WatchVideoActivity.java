/*
 * Shows a screen of eight timed reward slots and two promotional banners, and keeps a coin balance
 * in the "hold" preferences under the keys "coins" and "lte". Tapping an idle slot asks Unity for
 * a rewarded video and starts a cooldown for that slot. Slots 1 to 5 add their coins at once,
 * while slots 6 to 8 hold their amount in pendingReward until the Unity listener reports a
 * completed ad. Each slot's countdown lives in three parallel fields (endTime, millisLeft,
 * timerRunning), which onPause writes to the "TimePrefsW" preferences and onStart rebuilds from
 * the stored end time. Both banners come from ApiEndpoints.bannerUrl, and every banner tap posts a
 * click record before it opens the link in a Custom Tab or a browser.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galmenia.everykart.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import app.auth.UserIdSender;
import app.launcher.BannerRequest;
import app.launcher.BannerRequest2;
import app.util.AppHelper;

/**
 * Each slot N from 1 to 8 has its own copy of the same fields, countdown method and click
 * listener. A change to one slot's rules has to be copied into the matching members of the other
 * slots to keep them alike.
 */
public class WatchVideoActivity extends AppCompatActivity {
    /**
     * endTimeN is the wall-clock time, from System.currentTimeMillis, at which slot N's cooldown
     * ends. onStart subtracts the current time from it to find how much of the cooldown is left
     * after the screen was away.
     */
    public long endTime1, endTime2, endTime3, endTime4, endTime5, endTime6, endTime7, endTime8;
    /**
     * millisLeftN is the length handed to startCountdownN. A tap sets it to the slot's full
     * cooldown, and onStart recomputes it from the saved endTimeN, clamping a deadline that has
     * already passed to 0.
     */
    public long millisLeft1, millisLeft2, millisLeft3, millisLeft4, millisLeft5, millisLeft6, millisLeft7, millisLeft8;
    /**
     * timerRunningN refuses a second tap while slot N cools down. A tap or startCountdownN sets it
     * to true. The countdown's onFinish clears it, and so does onStart when the saved end time has
     * already passed.
     */
    public boolean timerRunning1 = false, timerRunning2 = false, timerRunning3 = false, timerRunning4 = false;
    public boolean timerRunning5 = false, timerRunning6 = false, timerRunning7 = false, timerRunning8 = false;
    /**
     * coinsView shows the value stored under "coins". timerLabelN shows slot N's remaining time,
     * or the watch_now text once the slot is free again.
     */
    public TextView coinsView, timerLabel1, timerLabel2, timerLabel3, timerLabel4, timerLabel5, timerLabel6, timerLabel7, timerLabel8;
    /**
     * slotLayoutN is the tappable area for slot N, bound to the views r1 to r8 in onCreate before
     * any click listener is set.
     */
    public RelativeLayout slotLayout1, slotLayout2, slotLayout3, slotLayout4, slotLayout5, slotLayout6, slotLayout7, slotLayout8;
    /**
     * These views show the two server-driven banners, bound to quiz_3 and quiz_4. Each one is
     * hidden if its own banner request fails with a network error.
     */
    public ImageView bannerImage1, bannerImage2;
    /**
     * One dialog is shared by the 2-second start-up wait, the 3-second pause after slots 1 to 5,
     * and the readiness check of slots 6 to 8. onDestroy dismisses it.
     */
    public Dialog progressDialog;
    /**
     * Holds the coins owed for the Unity ad started from slot 6, 7 or 8. Only one amount is kept,
     * so a later assignment replaces any unpaid one. The finish callback pays it only on COMPLETED
     * and then sets it back to 0, so any other finish state forfeits it.
     */
    private int pendingReward = 0;

    /**
     * @param durationMillis duration in millis
     * @return Coverting millis into days,hours,MINUTES and SECONDS
     */
    public static String formatDuration(WatchVideoActivity activity, long durationMillis) {
        // Integer division of the long input gives whole units. For example, 3,725,000 ms gives 0
        // days and 1 hour (3,725,000 / 3,600,000), and the remainder of 125,000 ms gives 2 minutes
        // and 5 seconds.
        long days = (long) Math.floor(durationMillis / (1000 * 60 * 60 * 24));
        long hours = (long) Math.floor((durationMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        long MINUTES = (long) Math.floor((durationMillis % (1000 * 60 * 60)) / (1000 * 60));
        long SECONDS = (long) Math.floor((durationMillis % (1000 * 60)) / 1000);
        // The full "d h m s" text is built first, and each later test replaces it with a shorter
        // form. So 3,725,000 ms ends as "1h 2m 5s " and 45,000 ms ends as "45s ", and each result
        // ends with a trailing space.
        String timeLeft = days + "d " + hours + "h " + MINUTES + "m " + SECONDS + "s ";
        if (days == 0) {
            timeLeft = hours + "h " + MINUTES + "m " + SECONDS + "s ";
        }
        if (hours == 0) {
            timeLeft = MINUTES + "m " + SECONDS + "s ";
        }
        if (MINUTES == 0) {
            timeLeft = SECONDS + "s ";
        }
        return timeLeft;
    }

    /**
     * Open Links In Custom tabs inside the app
     *
     * @param url url
     */
    public void openBannerLink1(final String url, View view) {
        // Records the click before opening anything: banner 1's three handlers send id "6". The
        // POST is queued asynchronously and its outcome does not decide whether the link opens.
        recordVideoView("6");
        String customTabsPackageName;
        // Builds a Custom Tabs intent by hand from raw extras: a default share menu item, a
        // visible page title, instant apps allowed, a toolbar colour and share state 1.
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        // OR-ing in 0xFF000000 forces the alpha byte of colorPrimaryDark to fully opaque. For
        // example, a resource value of 0x00303F9F becomes 0xFF303F9F, so the toolbar colour is
        // never see-through.
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        // The session extra has to be present, even with a null binder, for a browser to treat the
        // intent as a Custom Tab and not as a plain view request.
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        // Instant apps are allowed to handle the link, and the share state extra is put by its raw
        // key string instead of a constant.
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        // This Uri is used only on the Custom Tabs path. The fallback intent below parses the same
        // url again.
        Uri uri = Uri.parse(url);
        // When AppHelper.getCustomTabsPackage returns null, the Custom Tabs intent and its extras
        // are dropped and a plain ACTION_VIEW intent opens the url.
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Tries the Chrome package first. If it is not installed, the catch clears the package
            // so the system resolves any handler. An ActivityNotFoundException from that second
            // start is not caught here and reaches the caller.
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            // Pins the intent to the chosen package so the tab opens in it without a chooser. The
            // null options bundle means no launch animation options are passed.
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }

    /**
     * Uses the same intent building and fallback as openBannerLink1, and also reports id "6".
     * Banner 1 uses it for a locally drawn image when a "Banner" entry has isVisible "NO".
     */
    public void openRandomLink1(final String url, View view) {

        recordVideoView("6");
        String customTabsPackageName;
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }

    /**
     * Uses the same intent building and fallback as openBannerLink1, reporting id "6". Banner 1
     * routes clicks here when the server replies with the message "No Banner".
     */
    public void openNoBannerLink1(final String url, View view) {
        recordVideoView("6");
        String customTabsPackageName;
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }
    /****Banner link 1 is ends here****/

    public void openBannerLink2(final String url, View view) {
        // Banner 2's version of openBannerLink1, with the same intent and fallback. Each banner 2
        // handler reports id "7", so the server sees clicks on the two banners separately.
        recordVideoView("7");
        String customTabsPackageName;
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }

    /**
     * Banner 2's version of openRandomLink1. It is used when a banner 2 "Banner" entry has
     * isVisible "NO", and it reports id "7".
     */
    public void openRandomLink2(final String url, View view) {
        recordVideoView("7");
        String customTabsPackageName;
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }

    /**
     * Banner 2's version of openNoBannerLink1. It is used when banner 2's reply is "No Banner",
     * and it reports id "7".
     */
    public void openNoBannerLink2(final String url, View view) {

        recordVideoView("7");
        String customTabsPackageName;
        final Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
        final Integer color = (getResources().getColor(R.color.colorPrimaryDark)) | 0xFF000000;
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle defaultColorSchemeBundle = new Bundle();
        if (color != null) {
            defaultColorSchemeBundle.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
        }
        customTabsIntent.putExtras(defaultColorSchemeBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse(url);
        customTabsPackageName = AppHelper.getCustomTabsPackage(this);
        if (customTabsPackageName == null) {
            final Intent anotherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            anotherIntent.setPackage("com.android.chrome");
            try {
                startActivity(anotherIntent);
            } catch (ActivityNotFoundException ex) {
                anotherIntent.setPackage(null);
                startActivity(anotherIntent);
            }
        } else {
            customTabsIntent.setPackage(customTabsPackageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent, null);
        }
    }
    /****Banner link 2 is ends here****/

    /**
     * Start Counting Time
     */
    public final void startCountdown1() {
        // The deadline is stored before the timer starts so that onPause can save it. millisLeft1
        // must already hold the wanted length: 120,000 ms after a tap, or the time recomputed by
        // onStart.
        endTime1 = System.currentTimeMillis() + millisLeft1;
        // Ticks every 1,000 ms on the thread that started it. Here that is the main thread,
        // through a tap or onStart, so the label can be set directly from onTick.
        new CountDownTimer(millisLeft1, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel1.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            // When the countdown ends, the label goes back to the watch_now text and the slot
            // accepts taps again. The next onPause saves false for it.
            public void onFinish() {
                timerLabel1.setText(getString(R.string.watch_now));
                timerRunning1 = false;

            }
        }.start();
        // Also set here, after start(), so that a countdown restarted by onStart blocks taps just
        // as one started by a tap does.
        timerRunning1 = true;

    }

    public final void startCountdown2() {

        // Same pattern as startCountdown1, for slot 2, whose tap sets a 300,000 ms (5-minute)
        // length.
        endTime2 = System.currentTimeMillis() + millisLeft2;
        new CountDownTimer(millisLeft2, 1000) {

            public void onTick(long millisUntilFinished) {

                // For example, 299,000 ms left shows as "4m 59s ".
                timerLabel2.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel2.setText(getString(R.string.watch_now));
                timerRunning2 = false;


            }
        }.start();
        timerRunning2 = true;

    }

    public final void startCountdown3() {
        // Same pattern for slot 3, whose tap sets 600,000 ms (10 minutes).
        endTime3 = System.currentTimeMillis() + millisLeft3;
        new CountDownTimer(millisLeft3, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel3.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel3.setText(getString(R.string.watch_now));
                timerRunning3 = false;

            }
        }.start();
        timerRunning3 = true;

    }

    public final void startCountdown4() {
        // Same pattern for slot 4, whose tap sets 900,000 ms (15 minutes).
        endTime4 = System.currentTimeMillis() + millisLeft4;
        new CountDownTimer(millisLeft4, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel4.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel4.setText(getString(R.string.watch_now));
                timerRunning4 = false;


            }
        }.start();
        timerRunning4 = true;

    }

    public final void startCountdown5() {
        // Same pattern for slot 5, whose tap sets 1,800,000 ms (30 minutes).
        endTime5 = System.currentTimeMillis() + millisLeft5;
        new CountDownTimer(millisLeft5, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel5.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel5.setText(getString(R.string.watch_now));
                timerRunning5 = false;
            }
        }.start();
        timerRunning5 = true;

    }

    public final void startCountdown6() {
        // Same pattern for slot 6, whose tap sets 10,800,000 ms (3 hours). For example, 10,000,000
        // ms left shows as "2h 46m 40s ".
        endTime6 = System.currentTimeMillis() + millisLeft6;
        new CountDownTimer(millisLeft6, 1000) {

            public void onTick(long millisUntilFinished) {

                timerLabel6.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel6.setText(getString(R.string.watch_now));
                timerRunning6 = false;
            }
        }.start();

        timerRunning6 = true;

    }

    public final void startCountdown7() {
        // Same pattern for slot 7, whose tap sets 21,600,000 ms (6 hours).
        endTime7 = System.currentTimeMillis() + millisLeft7;
        new CountDownTimer(millisLeft7, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel7.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel7.setText(getString(R.string.watch_now));
                timerRunning7 = false;

            }
        }.start();
        timerRunning7 = true;

    }

    public final void startCountdown8() {
        // Same pattern for slot 8, whose tap sets 43,200,000 ms (12 hours), the longest cooldown
        // on this screen.
        endTime8 = System.currentTimeMillis() + millisLeft8;
        new CountDownTimer(millisLeft8, 1000) {

            public void onTick(long millisUntilFinished) {
                timerLabel8.setText(formatDuration(WatchVideoActivity.this, millisUntilFinished));
            }

            public void onFinish() {
                timerLabel8.setText(getString(R.string.watch_now));
                timerRunning8 = false;

            }
        }.start();
        timerRunning8 = true;

    }

    /**
     * Queues a POST of the given id to updateBannerClicksUrl without waiting for it. Both
     * listeners are empty, so success and failure look the same to the caller and neither changes
     * the screen.
     */
    public final void recordVideoView(final String id) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.updateBannerClicksUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams is called by Volley when it builds the request body, so the id travels
                // as a form field named "id".
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", id);
                return params;
            }
        };
        // Each call gets a fresh queue from AppHelper. Clearing its cache and marking the request
        // uncacheable means no stored response is reused for this POST.
        RequestQueue requestQueue = AppHelper.newRequestQueue(this);
        requestQueue.getCache().clear();
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Sets the screen up in order: hide the action bar, report the page visit, set up the Unity
     * and Facebook ads, show the balance, request both banners, show a 2-second dialog and bind
     * the eight slots. Timer labels are bound here, before onStart writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wacth_video_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The user-id post runs with page name "watch" on a new single-thread executor, off the
        // main thread. Nothing waits for it.
        Executors.newSingleThreadExecutor().execute(() -> {
            String pageName = "watch";
            new UserIdSender(WatchVideoActivity.this).postUserId(pageName);
        });

        MediaPlayer.create(this, R.raw.cc);
        // The third argument, false, turns Unity test mode off. The listener set just below
        // receives the events for every ad shown through UnityAds here, including ads requested by
        // slots 1 to 5.
        UnityAds.initialize(this, getString(R.string.UnityGameID), false);
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String zoneId) {
                // Implement functionality for an ad being ready to show.
            }

            @Override
            public void onUnityAdsStart(String zoneId) {
                // Implement functionality for a user starting to watch an ad.
            }

            @Override
            public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
                // Credit the pending reward only when the ad was watched to the end.
                if (finishState == UnityAds.FinishState.COMPLETED && pendingReward > 0) {
                    // Adds the held amount to both keys. For example, 300 coins and 900 lte with a
                    // pending 150 from slot 7 become 450 and 1,050, and the new balance is shown
                    // at once.
                    SharedPreferences getCoinsNow = getSharedPreferences("hold", MODE_PRIVATE);
                    int storedCoins = getCoinsNow.getInt("coins", 0);
                    int totalLTE = getCoinsNow.getInt("lte", 0);
                    int newTotalCoins = storedCoins + pendingReward;
                    SharedPreferences.Editor editorNewData = getCoinsNow.edit();
                    editorNewData.putInt("coins", newTotalCoins);
                    editorNewData.putInt("lte", totalLTE + pendingReward);
                    editorNewData.apply();
                    coinsView.setText(String.valueOf(newTotalCoins));
                }
                // Clears the amount after any finish state. An ad later started from slots 1 to 5
                // does not change pendingReward, so with 0 held it pays nothing.
                pendingReward = 0;
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                // Implement functionality for an error in ad display.
            }
        };
        // Registers the listener. Without it, a completed slot 6 to 8 ad would never turn
        // pendingReward into coins.
        UnityAds.setListener(unityAdsListener);


        // FINALLY - Instantiate Facebook Interstitial AD
        InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.facebookInterstitialAdId));
        // Every callback of this listener only writes a log line under the tag
        // "WatchVideoActivity"; none of them touches the slots or coins.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e("WatchVideoActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("WatchVideoActivity", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("WatchVideoActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("WatchVideoActivity", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("WatchVideoActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("WatchVideoActivity", "Interstitial ad impression logged!");
            }
        };
        // loadAd starts an asynchronous load. Its result arrives only through the listener
        // callbacks above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        AdSettings.setDebugBuild(false);


        // Shows the saved balance, or 0 when "coins" has never been written.
        coinsView = findViewById(R.id.totalCoins);
        SharedPreferences getCoins = getSharedPreferences("hold", MODE_PRIVATE);
        int totalCoins = getCoins.getInt("coins", 0);
        coinsView.setText(String.valueOf(totalCoins));

        /*****Initilising the views *****/
        bannerImage1 = (ImageView) findViewById(R.id.quiz_3);
        bannerImage2 = (ImageView) findViewById(R.id.quiz_4);

        /*********Showing banner 1********/
        bannerImage1.setVisibility(View.VISIBLE);
        // Banner 1 expects a "message" string and a "Data" array. getJSONArray runs before the
        // message is checked, so even a "No Banner" reply without "Data" throws, and the banner
        // keeps whatever it already shows.
        BannerRequest bannerRequest1 = new BannerRequest(WatchVideoActivity.this, Request.Method.POST, ApiEndpoints.bannerUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    JSONArray jsonarray = jsonObject.getJSONArray("Data");
                    if (msg.equals("Banner")) {
                        // Each entry redraws the same view and replaces its click listener, so
                        // with several entries the last one decides what banner 1 shows and opens.
                        // isVisible values other than "YES" and "NO" leave the view as it is.
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String imageLink = jsonobject.getString("imageLink");
                            String bannerLink = jsonobject.getString("link");
                            String isVisible = jsonobject.getString("isVisible");
                            if (isVisible.equals("YES")) {
                                // Picasso shows banner_c while the remote image loads into
                                // bannerImage1.
                                final RequestCreator bannerImage = Picasso.get().load(imageLink);
                                bannerImage.placeholder(R.mipmap.banner_c);
                                bannerImage.into(bannerImage1);
                                // The lambda captures this entry's link, so a later tap opens that
                                // URL through openBannerLink1.
                                bannerImage1.setOnClickListener(v -> openBannerLink1(bannerLink, v));
                            }
                            if (isVisible.equals("NO")) {
                                // nextInt(13) gives n from 0 to 12, which picks both the image and
                                // the link. Values 0 to 6 take the first branch's link, 7 to 11
                                // the second, and 12 (banner_m) keeps the initial link. For
                                // example, n = 9 shows banner_j and uses the second branch.
                                final int[] photo = new int[]{R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                                final Random rand = new Random();
                                int n = rand.nextInt(13);
                                bannerImage1.setImageResource(photo[n]);
                                String bannerLink1 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                                    bannerLink1 = "https://YOUR_QUREKA_ID.win.qureka.com";
                                } else if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                                    bannerLink1 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                                }
                                // The copy is needed because bannerLink1 is reassigned above, and
                                // a lambda can capture only an effectively final local.
                                String finalBannerLink = bannerLink1;
                                bannerImage1.setOnClickListener(v -> openRandomLink1(finalBannerLink, v));
                            }
                        }
                    }
                    // The same 13-image draw as the "NO" case, but taps go through
                    // openNoBannerLink1. "Banner" and "No Banner" cannot both match, so at most
                    // one of these blocks runs per reply.
                    if (msg.equals("No Banner")) {
                        final int[] photo = new int[]{R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        final Random rand = new Random();

                        int n = rand.nextInt(13);
                        bannerImage1.setImageResource(photo[n]);
                        String bannerLink1 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                            bannerLink1 = "https://YOUR_QUREKA_ID.win.qureka.com";
                        } else if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                            bannerLink1 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                        }
                        String finalBannerLink1 = bannerLink1;
                        bannerImage1.setOnClickListener(v -> openNoBannerLink1(finalBannerLink1, v));

                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing key ends up here. The banner is not hidden,
                    // unlike after a network error.
                    e.printStackTrace();

                }
            }
        }, error -> {
            // Any Volley error hides banner 1 completely.
            bannerImage1.setVisibility(View.GONE);
        });

        // The banner request gets its own new queue. Clearing its cache first means no earlier
        // cached banner reply is served.
        RequestQueue requestQueue = AppHelper.newRequestQueue(WatchVideoActivity.this);
        requestQueue.getCache().clear();
        requestQueue.add(bannerRequest1);

        /*********Showing banner 2********/

        bannerImage2.setVisibility(View.VISIBLE);
        // Banner 2 follows banner 1's parsing and rules through BannerRequest2. It differs in the
        // placeholder (banner_d) and the *Link2 handlers, which report id "7".
        BannerRequest2 bannerRequest2 = new BannerRequest2(WatchVideoActivity.this, Request.Method.POST, ApiEndpoints.bannerUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    JSONArray jsonarray = jsonObject.getJSONArray("Data");
                    if (msg.equals("Banner")) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String imageLink = jsonobject.getString("imageLink");
                            String bannerLink = jsonobject.getString("link");
                            String isVisible = jsonobject.getString("isVisible");
                            if (isVisible.equals("YES")) {
                                // Inside this block, the local RequestCreator named bannerImage2
                                // hides the field with the same name. That is why the view is
                                // reached as WatchVideoActivity.this.bannerImage2 in the next two
                                // lines.
                                final RequestCreator bannerImage2 = Picasso.get().load(imageLink);
                                bannerImage2.placeholder(R.mipmap.banner_d);
                                bannerImage2.into(WatchVideoActivity.this.bannerImage2);
                                WatchVideoActivity.this.bannerImage2.setOnClickListener(v -> openBannerLink2(bannerLink, v));
                            }
                            if (isVisible.equals("NO")) {

                                final int[] photo = new int[]{R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                                final Random rand = new Random();
                                int n = rand.nextInt(13);
                                // Outside the block that declares the local, the name bannerImage2
                                // means the ImageView field again.
                                bannerImage2.setImageResource(photo[n]);
                                String bannerLink1 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                                    bannerLink1 = "https://YOUR_QUREKA_ID.win.qureka.com";
                                } else if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                                    bannerLink1 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                                }
                                String finalBannerLink1 = bannerLink1;
                                bannerImage2.setOnClickListener(v -> openRandomLink2(finalBannerLink1, v));


                            }
                        }
                    }
                    // Banner 2's "No Banner" case: a random local image, with taps going through
                    // openNoBannerLink2.
                    if (msg.equals("No Banner")) {
                        final int[] photo = new int[]{R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                        final Random rand = new Random();

                        int n = rand.nextInt(13);
                        bannerImage2.setImageResource(photo[n]);
                        String bannerLink1 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                        if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6) {
                            bannerLink1 = "https://YOUR_QUREKA_ID.win.qureka.com";
                        } else if (n == 7 || n == 8 || n == 9 || n == 10 || n == 11) {
                            bannerLink1 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                        }
                        String finalBannerLink1 = bannerLink1;
                        bannerImage2.setOnClickListener(v -> openNoBannerLink2(finalBannerLink1, v));

                    }
                } catch (JSONException e) {
                    // A parse failure leaves banner 2 visible and unchanged, as with banner 1.
                    e.printStackTrace();

                }
            }
        }, error -> {
            // A network error hides banner 2 completely.
            bannerImage2.setVisibility(View.GONE);


        });
        // A second, separate queue with a cleared cache sends the banner 2 request, independent of
        // banner 1's.
        RequestQueue requestQueue2 = AppHelper.newRequestQueue(WatchVideoActivity.this);
        requestQueue2.getCache().clear();
        requestQueue2.add(bannerRequest2);

        // The dialog can be closed with back but not by a touch outside. It is shown at once and
        // dismissed by the Handler 2,000 ms later.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
        new Random();
        // A Handler built without a Looper uses the current thread's looper, which is the main one
        // here, so the dismiss runs on the UI thread.
        new Handler().postDelayed(() -> progressDialog.dismiss(), 2000);

        // Slot and label views are bound before the listeners below and before onStart, because
        // both write to them.
        slotLayout1 = findViewById(R.id.r1);
        slotLayout2 = findViewById(R.id.r2);
        slotLayout3 = findViewById(R.id.r3);
        slotLayout4 = findViewById(R.id.r4);
        slotLayout5 = findViewById(R.id.r5);
        slotLayout6 = findViewById(R.id.r6);
        slotLayout7 = findViewById(R.id.r7);
        slotLayout8 = findViewById(R.id.r8);
        timerLabel1 = findViewById(R.id.t1);

        timerLabel2 = findViewById(R.id.t2);

        timerLabel3 = findViewById(R.id.t3);

        timerLabel4 = findViewById(R.id.t4);

        timerLabel5 = findViewById(R.id.t5);

        timerLabel6 = findViewById(R.id.t6);

        timerLabel7 = findViewById(R.id.t7);

        timerLabel8 = findViewById(R.id.t8);

        // Slot 1: the flag is set first so a quick second tap is refused. The ad request, the
        // saved flag, a 120,000 ms cooldown and a 10-coin credit follow without waiting for any ad
        // result. When Unity has no ad ready, none is shown and the coins are still added.
        slotLayout1.setOnClickListener(v -> {
            if (!timerRunning1) {
                timerRunning1 = true;
                showRewardedVideo();
                SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                SharedPreferences.Editor editor = getStates.edit();
                // The running flag is saved right away. The end time is saved only later, by
                // onPause.
                editor.putBoolean("isTimeRunning1", true);
                editor.apply();
                // 1000 * 60 * 2 = 120,000 ms, or two minutes. The product is computed in int,
                // which is large enough for every slot here, up to slot 8's 43,200,000.
                millisLeft1 = 1000 * 60 * 2;
                startCountdown1();
                SharedPreferences getCoins1 = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                int storedCoins = getCoins1.getInt("coins", 0);
                int totalLTE = getCoins1.getInt("lte", 0);
                // Adds 10 to both "coins" and "lte"; for example, 40 and 200 become 50 and 210.
                // The second getSharedPreferences call opens the same "hold" file as the first.
                int newTotalCoins = storedCoins + 10;
                SharedPreferences getNewData = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                SharedPreferences.Editor editorNewData = getNewData.edit();
                editorNewData.putInt("coins", newTotalCoins);
                editorNewData.putInt("lte", totalLTE + 10);
                editorNewData.apply();
                coinsView.setText(String.valueOf(newTotalCoins));

                // Shows the shared dialog again for 3,000 ms after the credit.
                progressDialog.show();
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> progressDialog.dismiss(), 3000);


            } else {
                // A tap during the cooldown only shows this toast; nothing is credited and the
                // timer is not touched.
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 2 repeats slot 1's flow with a 300,000 ms (5-minute) cooldown and 20 coins.
        slotLayout2.setOnClickListener(v -> {
            if (!timerRunning2) {
                timerRunning2 = true;
                showRewardedVideo();
                SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                SharedPreferences.Editor editor = getStates.edit();
                editor.putBoolean("isTimeRunning2", true);
                editor.apply();
                millisLeft2 = 1000 * 60 * 5;
                startCountdown2();
                SharedPreferences getCoins2 = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                int storedCoins = getCoins2.getInt("coins", 0);
                int totalLTE = getCoins2.getInt("lte", 0);

                int newTotalCoins = storedCoins + 20;
                SharedPreferences getNewData = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                SharedPreferences.Editor editorNewData = getNewData.edit();
                editorNewData.putInt("coins", newTotalCoins);
                editorNewData.putInt("lte", totalLTE + 20);
                editorNewData.apply();
                coinsView.setText(String.valueOf(newTotalCoins));

                progressDialog.show();
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> progressDialog.dismiss(), 3000);


            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 3 repeats the flow with 600,000 ms (10 minutes) and 50 coins.
        slotLayout3.setOnClickListener(v -> {
            if (!timerRunning3) {
                timerRunning3 = true;
                showRewardedVideo();
                SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                SharedPreferences.Editor editor = getStates.edit();
                editor.putBoolean("isTimeRunning3", true);
                editor.apply();
                millisLeft3 = 1000 * 60 * 10;
                startCountdown3();
                SharedPreferences getCoins3 = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                int storedCoins = getCoins3.getInt("coins", 0);
                int totalLTE = getCoins3.getInt("lte", 0);
                int newTotalCoins = storedCoins + 50;
                SharedPreferences getNewData = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                SharedPreferences.Editor editorNewData = getNewData.edit();
                editorNewData.putInt("coins", newTotalCoins);
                editorNewData.putInt("lte", totalLTE + 50);
                editorNewData.apply();
                coinsView.setText(String.valueOf(newTotalCoins));

                progressDialog.show();
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> progressDialog.dismiss(), 3000);


            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 4 repeats the flow with 900,000 ms (15 minutes) and 75 coins.
        slotLayout4.setOnClickListener(v -> {
            if (!timerRunning4) {
                timerRunning4 = true;
                showRewardedVideo();
                SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                SharedPreferences.Editor editor = getStates.edit();
                editor.putBoolean("isTimeRunning4", true);
                editor.apply();
                millisLeft4 = 1000 * 60 * 15;
                startCountdown4();
                SharedPreferences getCoins4 = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                int storedCoins = getCoins4.getInt("coins", 0);
                int totalLTE = getCoins4.getInt("lte", 0);
                int newTotalCoins = storedCoins + 75;
                SharedPreferences getNewData = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                SharedPreferences.Editor editorNewData = getNewData.edit();
                editorNewData.putInt("coins", newTotalCoins);
                editorNewData.putInt("lte", totalLTE + 75);
                editorNewData.apply();
                coinsView.setText(String.valueOf(newTotalCoins));

                progressDialog.show();
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> progressDialog.dismiss(), 3000);

            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 5 repeats the flow with 1,800,000 ms (30 minutes) and 100 coins.
        slotLayout5.setOnClickListener(v -> {
            if (!timerRunning5) {
                timerRunning5 = true;
                showRewardedVideo();
                SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                SharedPreferences.Editor editor = getStates.edit();
                editor.putBoolean("isTimeRunning5", true);
                editor.apply();
                millisLeft5 = 1000 * 60 * 30;

                startCountdown5();
                SharedPreferences getCoins5 = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                int storedCoins = getCoins5.getInt("coins", 0);
                int totalLTE = getCoins5.getInt("lte", 0);
                int newTotalCoins = storedCoins + 100;
                SharedPreferences getNewData = WatchVideoActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
                SharedPreferences.Editor editorNewData = getNewData.edit();
                editorNewData.putInt("coins", newTotalCoins);
                editorNewData.putInt("lte", totalLTE + 100);
                editorNewData.apply();
                coinsView.setText(String.valueOf(newTotalCoins));

                progressDialog.show();
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> progressDialog.dismiss(), 3000);


            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slots 6 to 8 check Unity readiness themselves. With no ad ready, the dialog closes, a
        // toast appears and the slot stays idle with no cooldown. With an ad ready, the cooldown
        // starts at once and the coins wait in pendingReward.
        slotLayout6.setOnClickListener(v -> {
            if (!timerRunning6) {
                progressDialog.show();
                if (UnityAds.isReady("rewardedVideo")) {
                    timerRunning6 = true;
                    progressDialog.dismiss();
                    UnityAds.show(this, "rewardedVideo");
                    SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                    SharedPreferences.Editor editor = getStates.edit();
                    editor.putBoolean("isTimeRunning6", true);
                    editor.apply();
                    // 1000 * 60 * 60 * 3 = 10,800,000 ms, or three hours.
                    millisLeft6 = 1000 * 60 * 60 * 3;
                    startCountdown6();
                    // 125 coins are paid only if the Unity listener later reports COMPLETED.
                    pendingReward = 125;

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(WatchVideoActivity.this, "Video not available try again later", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 7 follows the same flow as slot 6 with a 21,600,000 ms (6-hour) cooldown and a
        // pending 150 coins.
        slotLayout7.setOnClickListener(v -> {
            if (!timerRunning7) {
                progressDialog.show();
                if (UnityAds.isReady("rewardedVideo")) {
                    progressDialog.dismiss();
                    timerRunning7 = true;
                    UnityAds.show(this, "rewardedVideo");
                    SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                    SharedPreferences.Editor editor = getStates.edit();
                    editor.putBoolean("isTimeRunning7", true);
                    editor.apply();
                    millisLeft7 = 1000 * 60 * 60 * 6;
                    startCountdown7();

                    pendingReward = 150;

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(WatchVideoActivity.this, "Video not available try again later", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

        // Slot 8 follows the same flow with a 43,200,000 ms (12-hour) cooldown and a pending 200
        // coins.
        slotLayout8.setOnClickListener(v -> {
            if (!timerRunning8) {
                progressDialog.show();
                if (UnityAds.isReady("rewardedVideo")) {
                    timerRunning8 = true;
                    progressDialog.dismiss();
                    UnityAds.show(this, "rewardedVideo");

                    SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
                    SharedPreferences.Editor editor = getStates.edit();
                    editor.putBoolean("isTimeRunning8", true);
                    editor.apply();
                    millisLeft8 = 1000 * 60 * 60 * 12;
                    startCountdown8();
                    pendingReward = 200;

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(WatchVideoActivity.this, "Video not available try again later", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WatchVideoActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Saves all 24 slot values to "TimePrefsW" before super.onPause(). apply() writes in the
     * background. onStart reads these keys back.
     */
    @Override
    public void onPause() {
        SharedPreferences getStates = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
        SharedPreferences.Editor editor = getStates.edit();
        editor.putBoolean("isTimeRunning1", timerRunning1);
        editor.putLong("millisLeft1", millisLeft1);
        editor.putLong("endTime1", endTime1);

        editor.putBoolean("isTimeRunning2", timerRunning2);
        editor.putLong("millisLeft2", millisLeft2);
        editor.putLong("endTime2", endTime2);

        editor.putBoolean("isTimeRunning3", timerRunning3);
        editor.putLong("millisLeft3", millisLeft3);
        editor.putLong("endTime3", endTime3);

        editor.putBoolean("isTimeRunning4", timerRunning4);
        editor.putLong("millisLeft4", millisLeft4);
        editor.putLong("endTime4", endTime4);

        editor.putBoolean("isTimeRunning5", timerRunning5);
        editor.putLong("millisLeft5", millisLeft5);
        editor.putLong("endTime5", endTime5);

        editor.putBoolean("isTimeRunning6", timerRunning6);
        editor.putLong("millisLeft6", millisLeft6);
        editor.putLong("endTime6", endTime6);

        editor.putBoolean("isTimeRunning7", timerRunning7);
        editor.putLong("millisLeft7", millisLeft7);
        editor.putLong("endTime7", endTime7);

        editor.putBoolean("isTimeRunning8", timerRunning8);
        editor.putLong("millisLeft8", millisLeft8);
        editor.putLong("endTime8", endTime8);

        editor.apply();
        super.onPause();

    }

    /**
     * Runs after onCreate on first launch and again each time the activity returns to the
     * foreground. Missing flags read as false, and a missing millisLeft keeps the field's current
     * value.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences getState = WatchVideoActivity.this.getSharedPreferences("TimePrefsW", MODE_PRIVATE);
        timerRunning1 = getState.getBoolean("isTimeRunning1", false);
        timerRunning2 = getState.getBoolean("isTimeRunning2", false);
        timerRunning3 = getState.getBoolean("isTimeRunning3", false);
        timerRunning4 = getState.getBoolean("isTimeRunning4", false);
        timerRunning5 = getState.getBoolean("isTimeRunning5", false);
        timerRunning6 = getState.getBoolean("isTimeRunning6", false);
        timerRunning7 = getState.getBoolean("isTimeRunning7", false);
        timerRunning8 = getState.getBoolean("isTimeRunning8", false);

        millisLeft1 = getState.getLong("millisLeft1", millisLeft1);
        millisLeft2 = getState.getLong("millisLeft2", millisLeft2);
        millisLeft3 = getState.getLong("millisLeft3", millisLeft3);
        millisLeft4 = getState.getLong("millisLeft4", millisLeft4);
        millisLeft5 = getState.getLong("millisLeft5", millisLeft5);
        millisLeft6 = getState.getLong("millisLeft6", millisLeft6);
        millisLeft7 = getState.getLong("millisLeft7", millisLeft7);
        millisLeft8 = getState.getLong("millisLeft8", millisLeft8);

        // A running slot's remaining time comes from the saved deadline, not from the saved
        // millisLeft, so time spent away counts. For example, endTime1 of 1,000,000 at a current
        // time of 880,000 gives 120,000 ms. At 1,050,000 the result is -50,000, so the slot is
        // freed.
        if (timerRunning1) {
            endTime1 = getState.getLong("endTime1", endTime1);
            millisLeft1 = endTime1 - System.currentTimeMillis();
            // Exactly 0 is not below 0, so that case goes to startCountdown1 with a zero length.
            if (millisLeft1 < 0) {
                millisLeft1 = 0;
                timerRunning1 = false;
                // The label is set here because no countdown will run to reset it.
                timerLabel1.setText(getString(R.string.watch_now));

            } else {
                startCountdown1();
            }
        }

        // Slots 2 to 8 below use the same restore rule, each with its own keys, fields and label.
        if (timerRunning2) {
            endTime2 = getState.getLong("endTime2", endTime2);
            millisLeft2 = endTime2 - System.currentTimeMillis();
            if (millisLeft2 < 0) {
                millisLeft2 = 0;
                timerRunning2 = false;
                timerLabel2.setText(getString(R.string.watch_now));

            } else {
                startCountdown2();
            }
        }


        if (timerRunning3) {
            endTime3 = getState.getLong("endTime3", endTime3);
            millisLeft3 = endTime3 - System.currentTimeMillis();
            if (millisLeft3 < 0) {
                millisLeft3 = 0;
                timerRunning3 = false;
                timerLabel3.setText(getString(R.string.watch_now));

            } else {
                startCountdown3();
            }
        }

        if (timerRunning4) {
            endTime4 = getState.getLong("endTime4", endTime4);
            millisLeft4 = endTime4 - System.currentTimeMillis();
            if (millisLeft4 < 0) {
                millisLeft4 = 0;
                timerRunning4 = false;
                timerLabel4.setText(getString(R.string.watch_now));

            } else {
                startCountdown4();
            }
        }

        if (timerRunning5) {
            endTime5 = getState.getLong("endTime5", endTime5);
            millisLeft5 = endTime5 - System.currentTimeMillis();
            if (millisLeft5 < 0) {
                millisLeft5 = 0;
                timerRunning5 = false;
                timerLabel5.setText(getString(R.string.watch_now));

            } else {
                startCountdown5();
            }
        }

        if (timerRunning6) {
            endTime6 = getState.getLong("endTime6", endTime6);
            millisLeft6 = endTime6 - System.currentTimeMillis();
            if (millisLeft6 < 0) {
                millisLeft6 = 0;
                timerRunning6 = false;
                timerLabel6.setText(getString(R.string.watch_now));

            } else {
                startCountdown6();
            }
        }

        if (timerRunning7) {
            endTime7 = getState.getLong("endTime7", endTime7);
            millisLeft7 = endTime7 - System.currentTimeMillis();
            if (millisLeft7 < 0) {
                millisLeft7 = 0;
                timerRunning7 = false;
                timerLabel7.setText(getString(R.string.watch_now));

            } else {
                startCountdown7();
            }
        }

        if (timerRunning8) {
            endTime8 = getState.getLong("endTime8", endTime8);
            millisLeft8 = endTime8 - System.currentTimeMillis();
            if (millisLeft8 < 0) {
                millisLeft8 = 0;
                timerRunning8 = false;
                timerLabel8.setText(getString(R.string.watch_now));

            } else {
                startCountdown8();
            }
        }


    }


    /**
     * Shows the Unity placement "rewardedVideo" only when it is ready, and otherwise does nothing
     * without telling the user. Slots 1 to 5 rely on this; slots 6 to 8 check readiness themselves
     * so they can warn the user.
     */
    public final void showRewardedVideo() {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(this, "rewardedVideo");
        }
    }

    /**
     * Dismisses the shared dialog before teardown, so a dialog that is still showing is not left
     * attached to a destroyed window.
     */
    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
