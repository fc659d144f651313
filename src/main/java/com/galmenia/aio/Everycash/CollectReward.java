/*
 * Runs a screen of twenty reward slots: tapping an open slot shows a two-second dialog, then adds
 * the slot's coin amount (1..99) to the "coins" and "lte" totals in the "hold" preferences and
 * locks the slot for a random cooldown. Each slot keeps a running flag, a remaining-millis value
 * and an end time. onPause saves these to "TimePrefs2" and onStart reads them back, freeing slots
 * whose end time has passed and restarting countdowns for the rest. onCreate must run first
 * because onStart uses its views and Random. A server-described banner, a native banner ad and a
 * video ad SDK are also set up here.
 */
package com.galmenia.aio.Everycash;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;
import com.galmenia.everykart.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import app.auth.UserIdSender;
import app.util.AppHelper;
import app.launcher.CollectRewardRequest;
import app.util.AppUtils;

/**
 * Each slot is a separate group of fields numbered 1 to 20, not an array entry. A change to slot
 * behaviour therefore has to be repeated, for every number, in the matching startRewardTimerN
 * method, the click handler in onCreate, the saved triple in onPause and the restore block in
 * onStart. Only the CountDownTimer objects are kept in an array, rewardTimers.
 */
public class CollectReward extends AppCompatActivity {
    // The claim dialog of the tapped slot; closed at destroy when its delayed task has not yet run
    public ProgressDialog progressDialog;
    /**
     * True while slot 1 is locked. The click handler sets it before the two-second delay, so a
     * second tap in that window is ignored, and startRewardTimer1 sets it again. onPause saves it
     * as "isTimeRunning1" and onStart reloads it with a default of false, clearing it once the
     * saved end time has passed. The other nineteen flags follow the same pattern with their own
     * number.
     */
    public boolean rewardTimerRunning1 = false;
    public boolean rewardTimerRunning2 = false;
    public boolean rewardTimerRunning3 = false;
    public boolean rewardTimerRunning4 = false;
    public boolean rewardTimerRunning5 = false;
    public boolean rewardTimerRunning6 = false;
    public boolean rewardTimerRunning7 = false;
    public boolean rewardTimerRunning8 = false;
    public boolean rewardTimerRunning9 = false;
    public boolean rewardTimerRunning10 = false;
    public boolean rewardTimerRunning11 = false;
    public boolean rewardTimerRunning12 = false;
    public boolean rewardTimerRunning13 = false;
    public boolean rewardTimerRunning14 = false;
    public boolean rewardTimerRunning15 = false;
    public boolean rewardTimerRunning16 = false;
    public boolean rewardTimerRunning17 = false;
    public boolean rewardTimerRunning18 = false;
    public boolean rewardTimerRunning19 = false;
    public boolean rewardTimerRunning20 = false;
    /**
     * Remaining cooldown of slot 1 in milliseconds. A claim sets it to a fresh random draw, and it
     * becomes the length of the CountDownTimer. onPause saves it and onStart recomputes it as end
     * time minus now, so after a restart it reflects wall-clock time rather than how long any
     * timer actually ran.
     */
    public long rewardMillisLeft1;
    /**
     * Wall-clock time in milliseconds at which slot 1 unlocks, set in startRewardTimer1 as
     * remaining millis plus System.currentTimeMillis(). For example, a 1,800,000 ms cooldown
     * started at clock 5,000,000 gives 6,800,000. onStart compares this value with the clock, so a
     * change of the device clock moves the unlock point.
     */
    public long rewardEndTime1;
    public long rewardMillisLeft2;
    public long rewardEndTime2;
    public long rewardMillisLeft3;
    public long rewardEndTime3;
    public long rewardMillisLeft4;
    public long rewardEndTime4;
    public long rewardMillisLeft5;
    public long rewardEndTime5;
    public long rewardMillisLeft6;
    public long rewardEndTime6;
    public long rewardMillisLeft7;
    public long rewardEndTime7;
    public long rewardMillisLeft8;
    public long rewardEndTime8;
    public long rewardMillisLeft9;
    public long rewardEndTime9;
    public long rewardMillisLeft10;
    public long rewardEndTime10;
    public long rewardMillisLeft11;
    public long rewardEndTime11;
    public long rewardMillisLeft12;
    public long rewardEndTime12;
    public long rewardMillisLeft13;
    public long rewardEndTime13;
    public long rewardMillisLeft14;
    public long rewardEndTime14;
    public long rewardMillisLeft15;
    public long rewardMillisLeft16;
    public long rewardMillisLeft17;
    public long rewardMillisLeft18;
    public long rewardMillisLeft19;
    public long rewardMillisLeft20;
    public long rewardEndTime15;
    public long rewardEndTime16;
    public long rewardEndTime17;
    public long rewardEndTime18;
    public long rewardEndTime19;
    public long rewardEndTime20;
    /**
     * Shared source of both the coin amounts and the cooldown lengths. It is created in onCreate,
     * and onStart draws from it when it frees a slot, so onStart must not run before onCreate.
     */
    public Random rewardRandom;
    /**
     * Coin amounts are drawn in onCreate, and again when a slot is freed, as nextInt(99) + 1, so each is 1..99. For example, a
     * draw of 0 gives 1 and a draw of 98 gives 99.
     */
    public int rewardAmount1;
    public int rewardAmount2;
    public int rewardAmount3;
    public int rewardAmount4;
    public int rewardAmount5;
    public int rewardAmount6;
    public int rewardAmount7;
    public int rewardAmount8;
    public int rewardAmount9;
    public int rewardAmount10;
    public int rewardAmount11;
    public int rewardAmount12;
    public int rewardAmount13;
    public int rewardAmount14;
    public int rewardAmount15;
    public int rewardAmount16;
    public int rewardAmount17;
    public int rewardAmount18;
    public int rewardAmount19;
    public int rewardAmount20;
    /**
     * Tappable row of each slot (ids r1..r20). Its click listener, set in onCreate, performs the
     * claim for that slot.
     */
    public LinearLayout rewardButton1;
    public LinearLayout rewardButton2;
    public LinearLayout rewardButton3;
    public LinearLayout rewardButton4;
    public LinearLayout rewardButton5;
    public LinearLayout rewardButton6;
    public LinearLayout rewardButton7;
    public LinearLayout rewardButton8;
    public LinearLayout rewardButton9;
    public LinearLayout rewardButton10;
    public LinearLayout rewardButton11;
    public LinearLayout rewardButton12;
    public LinearLayout rewardButton13;
    public LinearLayout rewardButton14;
    public LinearLayout rewardButton15;
    public LinearLayout rewardButton16;
    public LinearLayout rewardButton17;
    public LinearLayout rewardButton18;
    public LinearLayout rewardButton19;
    public LinearLayout rewardButton20;
    /**
     * Shows the slot's coin amount as text (ids p1..p20). It is hidden while the slot is locked
     * and refilled with a newly drawn amount when onStart frees the slot.
     */
    public TextView rewardCountText1;
    public TextView rewardCountText2;
    public TextView rewardCountText3;
    public TextView rewardCountText4;
    public TextView rewardCountText5;
    public TextView rewardCountText6;
    public TextView rewardCountText7;
    public TextView rewardCountText8;
    public TextView rewardCountText9;
    public TextView rewardCountText10;
    public TextView rewardCountText11;
    public TextView rewardCountText12;
    public TextView rewardCountText13;
    public TextView rewardCountText14;
    public TextView rewardCountText15;
    public TextView rewardCountText16;
    public TextView rewardCountText17;
    public TextView rewardCountText18;
    public TextView rewardCountText19;
    public TextView rewardCountText20;
    /**
     * Label next to the amount (ids pts_1..pts_20). Its visibility is always switched together
     * with the matching count text.
     */
    public TextView rewardPointsText1;
    public TextView rewardPointsText2;
    public TextView rewardPointsText3;
    public TextView rewardPointsText4;
    public TextView rewardPointsText5;
    public TextView rewardPointsText6;
    public TextView rewardPointsText7;
    public TextView rewardPointsText8;
    public TextView rewardPointsText9;
    public TextView rewardPointsText10;
    public TextView rewardPointsText11;
    public TextView rewardPointsText12;
    public TextView rewardPointsText13;
    public TextView rewardPointsText14;
    public TextView rewardPointsText15;
    public TextView rewardPointsText16;
    public TextView rewardPointsText17;
    public TextView rewardPointsText18;
    public TextView rewardPointsText19;
    public TextView rewardPointsText20;
    /**
     * Image shown only while a slot is locked (ids pi1..pi20), in place of the amount and its
     * label.
     */
    public ImageView rewardImage1;
    public ImageView rewardImage2;
    public ImageView rewardImage3;
    public ImageView rewardImage4;
    public ImageView rewardImage5;
    public ImageView rewardImage6;
    public ImageView rewardImage7;
    public ImageView rewardImage8;
    public ImageView rewardImage9;
    public ImageView rewardImage10;
    public ImageView rewardImage11;
    public ImageView rewardImage12;
    public ImageView rewardImage13;
    public ImageView rewardImage14;
    public ImageView rewardImage15;
    public ImageView rewardImage16;
    public ImageView rewardImage17;
    public ImageView rewardImage18;
    public ImageView rewardImage19;
    public ImageView rewardImage20;
    /**
     * Container of each slot (ids r_1..r_20). Its background becomes na_rewards when the slot
     * locks and fifteen_rewards when onStart frees it.
     */
    public RelativeLayout rewardLayout1;
    public RelativeLayout rewardLayout2;
    public RelativeLayout rewardLayout3;
    public RelativeLayout rewardLayout4;
    public RelativeLayout rewardLayout5;
    public RelativeLayout rewardLayout6;
    public RelativeLayout rewardLayout7;
    public RelativeLayout rewardLayout8;
    public RelativeLayout rewardLayout9;
    public RelativeLayout rewardLayout10;
    public RelativeLayout rewardLayout11;
    public RelativeLayout rewardLayout12;
    public RelativeLayout rewardLayout13;
    public RelativeLayout rewardLayout14;
    public RelativeLayout rewardLayout15;
    public RelativeLayout rewardLayout16;
    public RelativeLayout rewardLayout17;
    public RelativeLayout rewardLayout18;
    public RelativeLayout rewardLayout19;
    public RelativeLayout rewardLayout20;
    /**
     * Sound played after each completed claim. It is created once in onCreate from R.raw.cc and
     * started again by every claim, which replays it from the beginning once an earlier playback
     * has ended.
     */
    public MediaPlayer clickSound;
    /**
     * Coin total on screen. onCreate fills this view from the stored "coins" value, and each claim
     * overwrites it with the new total through AppUtils.setNumberText.
     */
    public TextView totalCoinsText;
    /**
     * The native banner ad being loaded. onAdLoaded compares the callback's ad with this field, so
     * if the field is replaced before a load completes, the result of that earlier load is
     * ignored.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Container found in inflateAd; the inflated ad view is added to it, and it is also given to
     * the AdOptionsView.
     */
    public NativeAdLayout bannerAdContainer;
    /**
     * Inflated custom_native_ad view, whose title, social context, sponsored label, icon and
     * call-to-action inflateAd fills from the loaded ad.
     */
    public LinearLayout nativeAdView;
    /**
     * One timer per slot, indexed directly by slot number, so there are 21 entries and index 0 is
     * never used. The array lets a restarted slot cancel its previous timer, and lets onDestroy
     * cancel all of them.
     */
    private final CountDownTimer[] rewardTimers = new CountDownTimer[21];

    /**
     * Puts a new timer in a slot's place after cancelling the one already there. The new timer is
     * returned unstarted, so callers chain start() onto the result. slot must be 0..20, or the
     * array access throws ArrayIndexOutOfBoundsException.
     */
    private CountDownTimer replaceRewardTimer(int slot, CountDownTimer timer) {
        if (rewardTimers[slot] != null) {
            // Cancel before overwriting: once the reference is replaced, the old timer could no
            // longer be stopped here or in onDestroy. Without this, a slot started by a claim and
            // again by onStart would have two timers running.
            rewardTimers[slot].cancel();
        }
        // Stored before the caller starts it, so onDestroy sees this timer even if it has only
        // just been created.
        rewardTimers[slot] = timer;
        return timer;
    }

    /**
     * Starts the countdown for slot 17. rewardMillisLeft17 must already hold the wanted length,
     * because the method neither draws nor checks it. Example: 3,600,000 ms left at clock
     * 10,000,000 gives an end time of 13,600,000.
     */
    public final void startRewardTimer17() {
        rewardEndTime17 = rewardMillisLeft17 + System.currentTimeMillis();

        // Ticks every 1000 ms for the remaining time. Both callbacks are empty, so the timer
        // neither updates the screen nor frees the slot. The slot becomes claimable again only
        // when onStart finds that its end time has passed.
        replaceRewardTimer(17, new CountDownTimer(rewardMillisLeft17, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        // Marks the slot locked. For a claim this repeats what the click handler already set, and
        // for a resumed slot it keeps the value onStart loaded.
        rewardTimerRunning17 = true;
    }

    /**
     * Slot 18's timer start. If rewardMillisLeft18 is 0, which onStart allows when the end time
     * equals the clock exactly, a zero-length timer starts and finishes at once, while the flag
     * still marks the slot locked.
     */
    public final void startRewardTimer18() {
        rewardEndTime18 = rewardMillisLeft18 + System.currentTimeMillis();

        // Kept at index 18, so a later call for this slot cancels this timer first.
        replaceRewardTimer(18, new CountDownTimer(rewardMillisLeft18, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        // The flag stays true after the timer finishes, because nothing in the timer clears it.
        rewardTimerRunning18 = true;
    }

    /**
     * Slot 19's timer start. Worked example: a cooldown of 21,599,999 ms, the largest value the
     * claim draw can give, started at clock 0 sets rewardEndTime19 to 21,599,999.
     */
    public final void startRewardTimer19() {
        rewardEndTime19 = rewardMillisLeft19 + System.currentTimeMillis();

        // Stored at index 19, where onDestroy will find and cancel it.
        replaceRewardTimer(19, new CountDownTimer(rewardMillisLeft19, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        rewardTimerRunning19 = true;
    }

    /**
     * Slot 20's timer start; index 20 is the last entry of the 21-element timer array.
     */
    public final void startRewardTimer20() {
        rewardEndTime20 = rewardMillisLeft20 + System.currentTimeMillis();

        // A negative remaining value cannot reach this call from the shown paths, because onStart
        // frees the slot instead of restarting it when the remainder is below zero.
        replaceRewardTimer(20, new CountDownTimer(rewardMillisLeft20, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        rewardTimerRunning20 = true;
    }

    /**
     * Slot 2's timer start. It is called from the claim task after a new cooldown has been drawn,
     * and from onStart after the remaining time has been recomputed from the saved end time.
     */
    public final void startRewardTimer2() {
        // On the onStart path the end time is rebuilt. For example, a saved end of 9,000,000 and
        // onStart at 8,400,000 give 600,000 ms left, and this line sets the end back to about
        // 9,000,000 plus the few milliseconds spent in between.
        rewardEndTime2 = rewardMillisLeft2 + System.currentTimeMillis();

        // The 1000 ms interval only sets how often onTick would run; the total length is the first
        // argument.
        replaceRewardTimer(2, new CountDownTimer(rewardMillisLeft2, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        rewardTimerRunning2 = true;
    }

    /**
     * Slot 3's timer start, following the same steps as the other slots: end time, then replace
     * and start, then flag.
     */
    public final void startRewardTimer3() {
        rewardEndTime3 = rewardMillisLeft3 + System.currentTimeMillis();

        // Any earlier slot 3 timer is cancelled inside replaceRewardTimer before this one starts.
        replaceRewardTimer(3, new CountDownTimer(rewardMillisLeft3, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        rewardTimerRunning3 = true;
    }

    /**
     * Slot 4's timer start. The end time is fixed before the timer exists, so it is measured from
     * the moment of the call rather than from timer creation.
     */
    public final void startRewardTimer4() {
        rewardEndTime4 = rewardMillisLeft4 + System.currentTimeMillis();

        replaceRewardTimer(4, new CountDownTimer(rewardMillisLeft4, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning4 = true;
    }

    /**
     * Slot 5's timer start. Because onPause saves rewardEndTime5, and not the timer's own
     * progress, this line is what decides when slot 5 unlocks after the activity is restarted.
     */
    public final void startRewardTimer5() {
        rewardEndTime5 = rewardMillisLeft5 + System.currentTimeMillis();

        // The timer object itself is not saved; after a restart onStart builds a new one from the
        // saved end time.
        replaceRewardTimer(5, new CountDownTimer(rewardMillisLeft5, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning5 = true;
    }

    /**
     * Slot 6's timer start; it is called only after rewardMillisLeft6 has been assigned on the
     * path that leads here.
     */
    public final void startRewardTimer6() {
        rewardEndTime6 = rewardMillisLeft6 + System.currentTimeMillis();

        replaceRewardTimer(6, new CountDownTimer(rewardMillisLeft6, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning6 = true;
    }

    /**
     * Slot 7's timer start. Example: 18,000,000 ms left (5 hours) at clock 1,000,000 gives
     * rewardEndTime7 = 19,000,000.
     */
    public final void startRewardTimer7() {
        rewardEndTime7 = rewardMillisLeft7 + System.currentTimeMillis();

        replaceRewardTimer(7, new CountDownTimer(rewardMillisLeft7, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning7 = true;
    }

    /**
     * Slot 8's timer start; the new timer replaces any earlier slot 8 timer at index 8.
     */
    public final void startRewardTimer8() {
        rewardEndTime8 = rewardMillisLeft8 + System.currentTimeMillis();

        replaceRewardTimer(8, new CountDownTimer(rewardMillisLeft8, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning8 = true;
    }

    /**
     * Slot 9's timer start. A claim after a restart does not depend on this timer, because onStart
     * compares clock and end time directly.
     */
    public final void startRewardTimer9() {
        rewardEndTime9 = rewardMillisLeft9 + System.currentTimeMillis();

        replaceRewardTimer(9, new CountDownTimer(rewardMillisLeft9, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning9 = true;
    }

    /**
     * Slot 10's timer start; the flag set at its end is what the slot 10 click handler checks.
     */
    public final void startRewardTimer10() {
        rewardEndTime10 = rewardMillisLeft10 + System.currentTimeMillis();

        replaceRewardTimer(10, new CountDownTimer(rewardMillisLeft10, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning10 = true;
    }

    /**
     * Slot 11's timer start, identical apart from the fields and array index it uses.
     */
    public final void startRewardTimer11() {
        rewardEndTime11 = rewardMillisLeft11 + System.currentTimeMillis();

        replaceRewardTimer(11, new CountDownTimer(rewardMillisLeft11, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }).start();

        rewardTimerRunning11 = true;
    }

    /**
     * Slot 12's timer start. Its end time is what onPause saves as "endTime12".
     */
    public final void startRewardTimer12() {
        rewardEndTime12 = rewardMillisLeft12 + System.currentTimeMillis();

        replaceRewardTimer(12, new CountDownTimer(rewardMillisLeft12, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning12 = true;
    }

    /**
     * Slot 13's timer start. Example: 600,000 ms left at clock 50,000,000 gives rewardEndTime13 =
     * 50,600,000.
     */
    public final void startRewardTimer13() {
        rewardEndTime13 = rewardMillisLeft13 + System.currentTimeMillis();

        replaceRewardTimer(13, new CountDownTimer(rewardMillisLeft13, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning13 = true;
    }

    /**
     * Slot 14's timer start; it is the only place that writes rewardEndTime14 apart from the
     * restore in onStart.
     */
    public final void startRewardTimer14() {
        rewardEndTime14 = rewardMillisLeft14 + System.currentTimeMillis();

        replaceRewardTimer(14, new CountDownTimer(rewardMillisLeft14, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning14 = true;
    }

    /**
     * Slot 15's timer start. Slot 15 saves and restores exactly like the lower slots, under
     * "millisLeft15" and "endTime15".
     */
    public final void startRewardTimer15() {
        rewardEndTime15 = rewardMillisLeft15 + System.currentTimeMillis();

        replaceRewardTimer(15, new CountDownTimer(rewardMillisLeft15, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning15 = true;
    }

    /**
     * Slot 16's timer start, using index 16 of the timer array.
     */
    public final void startRewardTimer16() {
        rewardEndTime16 = rewardMillisLeft16 + System.currentTimeMillis();

        replaceRewardTimer(16, new CountDownTimer(rewardMillisLeft16, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        rewardTimerRunning16 = true;
    }


    /**
     * Slot 1's timer start. It is called by the slot 1 claim task and by onStart when slot 1 is
     * still locked.
     */
    public final void startRewardTimer1() {
        // Example: a 1,800,000 ms cooldown claimed at clock 5,000,000 gives an end time of
        // 6,800,000, which onPause saves as "endTime1".
        rewardEndTime1 = rewardMillisLeft1 + System.currentTimeMillis();

        // The previous slot 1 timer, if any, is cancelled before this one takes its place.
        replaceRewardTimer(1, new CountDownTimer(rewardMillisLeft1, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }
        }).start();

        // After this line slot 1 ignores taps until onStart frees it.
        rewardTimerRunning1 = true;
    }

    /**
     * Sends one POST to ApiEndpoints.updateBannerClicksUrl with the form field "id" set to the
     * given value. The success and error handlers are empty, so nothing on screen changes and the
     * caller learns nothing of the outcome. Every shown caller passes "2" just before it opens a
     * link.
     */
    public final void postClaimRequest(final String id) {
        Request<String> request = new StringRequest(Request.Method.POST, ApiEndpoints.updateBannerClicksUrl, response -> {

        }, error -> {

        }) {
            // Volley calls getParams when it builds the POST body, so the id travels as a
            // form-encoded field rather than in the URL.
            @Override
            public Map<String, String> getParams() {
                // Only one field is sent; a null id would be put into the map as null.
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                return params;
            }
        };
        // A new queue is created on every call through AppHelper.newRequestQueue, instead of
        // reusing one queue.
        RequestQueue requestQueue = AppHelper.newRequestQueue(this);
        // The cast assumes the helper's queue uses a DiskBasedCache; any other cache type makes it
        // throw ClassCastException before the request is queued.
        DiskBasedCache diskBasedCache = (DiskBasedCache) requestQueue.getCache();
        diskBasedCache.clear();
        // Caching is turned off for this request as well, so the POST is always sent rather than
        // answered from a stored copy.
        request.setShouldCache(false);
        requestQueue.add(request);
    }


    /**
     * Applies the server's banner description to imageView. The response must be a JSON object
     * with a string "message" and an array "Data". "Data" is read before "message" is checked, so
     * a response without it ends in the JSONException handler whatever the message says, and the
     * image is left unchanged.
     */
    public void loadBannerAds(ImageView imageView, String response) {

        try {

            // A body that is not a JSON object throws JSONException here and goes straight to the
            // catch.
            JSONObject jsonObject = new JSONObject(response);

            String code = jsonObject.getString("message");

            // This read comes before the message check, so even a "No Banner" response needs a
            // "Data" array to reach its branch.
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            // Every item in "Data" targets the same imageView. With several items, the last one
            // whose isVisible is "YES" or "NO" decides the image and the tap action, and items
            // with any other isVisible value change nothing. An empty array leaves the view as it
            // was.
            if (code.equals("Banner")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bannerObject = jsonArray.getJSONObject(i);

                    // All three keys must be present as strings in each item, or the whole loop
                    // stops at the catch, keeping what earlier items already set.
                    String imageLink = bannerObject.getString("imageLink");
                    String link = bannerObject.getString("link");
                    String isVisible = bannerObject.getString("isVisible");

                    // "YES" means: load the server image, and on tap record the click and open
                    // this item's own link.
                    if (isVisible.equals("YES")) {

                        // Picasso loads the image asynchronously; banner_f is shown until the
                        // image arrives.
                        RequestCreator picasso = Picasso.get().load(imageLink);
                        picasso.placeholder(R.mipmap.banner_f);
                        // No callback is given, so neither the success nor the failure of the load
                        // is observed here.
                        picasso.into(imageView, null);

                        // The lambda captures this item's link, so a later item that also sets a
                        // listener replaces the link with its own.
                        imageView.setOnClickListener(view -> openSelectedBannerLink(link, view));

                    }

                    // "NO" means: show one of thirteen bundled banners chosen at random, and map
                    // its index to one of three fixed game URLs.
                    if (isVisible.equals("NO")) {

                        // The list order matters, because the switch below maps positions in this
                        // list to URLs.
                        List<Integer> listRand = Arrays.asList(R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m);
                        Random rand1 = new Random();
                        int index = rand1.nextInt(listRand.size());
                        imageView.setImageResource(listRand.get(index));

                        String link2;
                        // Index ranges: 0..6 (banner_a..banner_g) give the first URL, 7..11
                        // (banner_h..banner_l) the second, and 12 (banner_m) falls to the default,
                        // the third. For example, nextInt(13) returning 9 shows banner_j and opens
                        // the second URL.
                        switch (index) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                link2 = "https://YOUR_QUREKA_ID.win.qureka.com";
                                break;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                link2 = "http://www.atmegame.com/?utm_source=SampleApp&utm_medium=SampleApp";
                                break;
                            default:
                                link2 = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                break;
                        }

                        // The URL picked by the switch is captured, so the tap opens the site that
                        // matches the banner shown.
                        imageView.setOnClickListener(view -> openRandomGameLink(link2, view));

                    }

                }
            }

            // "No Banner" means: pick one of the first seven bundled banners, since nextInt(7)
            // gives 0..6, and on tap call openQurekaLink, which has its own fixed link. A message
            // that is neither "Banner" nor "No Banner" changes nothing.
            if (code.equals("No Banner")) {

                // This shorter list has only the first seven drawables, so banner_h..banner_m
                // never appear on this path.
                List<Integer> listRand = Arrays.asList(R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g);
                Random rand = new Random();
                int index = rand.nextInt(listRand.size());
                imageView.setImageResource(listRand.get(index));

                // The method reference matches View.OnClickListener because openQurekaLink takes a
                // single View.
                imageView.setOnClickListener(this::openQurekaLink);

            }

        } catch (final JSONException e) {
            // Malformed JSON or a missing key ends here; the exception is only printed, and the
            // banner keeps whatever it last showed.
            e.printStackTrace();
        }
    }

    /**
     * Records a click, then opens link. If a Custom Tabs provider is found, the link opens there
     * with the extras prepared below. Otherwise a plain VIEW intent tries a fixed browser package
     * and then any app. If no app handles the link at all, the second startActivity throws
     * ActivityNotFoundException out of this method.
     */
    public void openSelectedBannerLink(String link, View view) {

        // Queued before the browser starts, so the click request is sent whether or not opening
        // succeeds.
        postClaimRequest("2");

        // Custom Tabs intent built by hand: share item, title, session, instant apps, toolbar color, share state
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The extras use Custom Tabs key strings directly instead of a builder class, so each key
        // must match exactly what the browser expects.
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        int colorInt = getResources().getColor(R.color.colorPrimaryDark);
        // OR-ing with 0xff000000 sets the alpha byte to 255; for example, 0x80336699 becomes
        // 0xff336699, so the toolbar colour extra is always fully opaque.
        colorInt = 0xff000000 | colorInt;
        // A value of 1 for this extra asks the browser to show the page title.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The SESSION extra is what marks a VIEW intent as a Custom Tabs launch. A newly created
        // intent never has it, so it is always added here, with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        // AppUtils.putBooleanExtra returns a Bundle that then receives the toolbar colour; that
        // bundle is passed into buildUriIntent on the next line.
        Bundle bundle = AppUtils.putBooleanExtra(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        // buildUriIntent receives the intent, the bundle, the share-state key with value 1 and the
        // link, and returns the Uri that is set as the intent's data below.
        Uri uri = AppUtils.buildUriIntent(intent, bundle, "androidx.browser.customtabs.extra.SHARE_STATE", 1, link);
        // A null package means no Custom Tabs provider was found, and the fallback path runs.
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // First a fixed browser package is tried; if it is not installed, the catch clears the
            // package so the system can pick any app that handles the link.
            i.setPackage("com.android.chrome");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException ex) {
                // Without a package the intent goes through normal resolution, which can show a
                // chooser when several apps handle the link.
                i.setPackage(null);
                startActivity(i);
            }
        } else {
            // With a provider, the intent is pinned to that package and its data is the Uri from
            // buildUriIntent, not the raw link.
            intent.setPackage(packageName);
            intent.setData(uri);
            ContextCompat.startActivity(this, intent, null);
        }

    }

    /**
     * Same flow as openSelectedBannerLink, used for links chosen from the bundled-banner table. It
     * posts the same id "2", so the request itself carries nothing that tells the two paths apart.
     */
    public void openRandomGameLink(String link, View view) {

        // The click is queued first, so it is sent even if no app opens the game link.
        postClaimRequest("2");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        int colorInt = getResources().getColor(R.color.colorPrimaryDark);
        colorInt = 0xff000000 | colorInt;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        Bundle bundle = AppUtils.putBooleanExtra(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        // The link comes from the switch in loadBannerAds, so it is always one of the three fixed
        // URLs there.
        Uri uri = AppUtils.buildUriIntent(intent, bundle, "androidx.browser.customtabs.extra.SHARE_STATE", 1, link);
        // The provider lookup is repeated on every tap rather than cached, so installing or
        // removing a browser takes effect on the next tap.
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            i.setPackage("com.android.chrome");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException ex) {
                i.setPackage(null);
                startActivity(i);
            }
        } else {
            intent.setPackage(packageName);
            intent.setData(uri);
            ContextCompat.startActivity(this, intent, null);
        }
    }

    /**
     * Same flow with a fixed URL in place of a parameter, used by the "No Banner" case. The Custom
     * Tabs path passes the URL without a trailing slash, while the fallback parses it with one.
     */
    public void openQurekaLink(View view) {

        // As in the other two openers, the click is recorded with id "2" before the browser opens.
        postClaimRequest("2");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        int colorInt = getResources().getColor(R.color.colorPrimaryDark);
        colorInt = 0xff000000 | colorInt;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        Bundle bundle = AppUtils.putBooleanExtra(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        // This fixed string is the address opened on the Custom Tabs path.
        Uri uri = AppUtils.buildUriIntent(intent, bundle, "androidx.browser.customtabs.extra.SHARE_STATE", 1,
                "https://YOUR_QUREKA_ID.win.qureka.com");
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            // The fallback builds its own Uri from the same host plus a trailing slash.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://YOUR_QUREKA_ID.win.qureka.com/"));
            i.setPackage("com.android.chrome");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException ex) {
                i.setPackage(null);
                startActivity(i);
            }
        } else {
            intent.setPackage(packageName);
            intent.setData(uri);
            ContextCompat.startActivity(this, intent, null);
        }

    }

    /**
     * Builds the screen: starts a user-id post and ad loads, shows the stored coin total, draws an
     * amount for every slot, binds all slot views and claim handlers, then requests the banner
     * description. onStart runs afterwards and needs every field set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which searches this layout.
        setContentView(R.layout.collect_reward);

        // Runs on a new single-thread executor, so the network work does not block onCreate;
        // nothing here waits for its result.
        Executors.newSingleThreadExecutor().execute(() -> {

            UserIdSender idSender = new UserIdSender(CollectReward.this);
            idSender.postUserId("collect");
        });

        // getSupportActionBar can return null when the theme has no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The ad object is stored in the field before loading, because onAdLoaded compares the
        // loaded ad with this field.
        nativeBannerAd = new NativeBannerAd(CollectReward.this, "YOUR_PLACEMENT_ID");
        // Only onAdLoaded acts; the other callbacks are empty, so a failed load simply leaves the
        // ad container empty.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only handle the ad that was requested here
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // load the ad
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        // Debug mode is switched off after loadAd has already been called.
        AdSettings.setDebugBuild(false);

        // MediaPlayer.create returns a prepared player, so each claim can call start() on it
        // directly.
        clickSound = MediaPlayer.create(this, R.raw.cc);
        totalCoinsText = findViewById(R.id.totalCoins);

        // The third argument, false, turns off Unity Ads test mode. showUnityVideo depends on this
        // initialisation having run.
        UnityAds.initialize(CollectReward.this, "YOUR_GAME_ID", false);

        // All listener callbacks are empty; readiness is instead checked with UnityAds.isReady in
        // showUnityVideo.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });

        TextView textView;
        // Finds the same view as totalCoinsText and shows the stored coin total.
        textView = findViewById(R.id.totalCoins);
        SharedPreferences coinSet = getSharedPreferences("hold", Context.MODE_PRIVATE);
        // A new install has no "coins" key and shows 0; claims create the key.
        int coins = coinSet.getInt("coins", 0);
        textView.setText(String.valueOf(coins));

        // Amounts are drawn before the views are bound, and shown below. They are not saved in
        // onPause, so every onCreate shows fresh amounts for unlocked slots.
        rewardRandom = new Random();
        rewardAmount1 = rewardRandom.nextInt(99) + 1;
        rewardAmount2 = rewardRandom.nextInt(99) + 1;
        rewardAmount3 = rewardRandom.nextInt(99) + 1;
        rewardAmount4 = rewardRandom.nextInt(99) + 1;
        rewardAmount5 = rewardRandom.nextInt(99) + 1;
        rewardAmount6 = rewardRandom.nextInt(99) + 1;
        rewardAmount7 = rewardRandom.nextInt(99) + 1;
        rewardAmount8 = rewardRandom.nextInt(99) + 1;
        rewardAmount9 = rewardRandom.nextInt(99) + 1;
        rewardAmount10 = rewardRandom.nextInt(99) + 1;
        rewardAmount11 = rewardRandom.nextInt(99) + 1;
        rewardAmount12 = rewardRandom.nextInt(99) + 1;
        rewardAmount13 = rewardRandom.nextInt(99) + 1;
        rewardAmount14 = rewardRandom.nextInt(99) + 1;
        rewardAmount15 = rewardRandom.nextInt(99) + 1;
        rewardAmount16 = rewardRandom.nextInt(99) + 1;
        rewardAmount17 = rewardRandom.nextInt(99) + 1;
        rewardAmount18 = rewardRandom.nextInt(99) + 1;
        rewardAmount19 = rewardRandom.nextInt(99) + 1;
        rewardAmount20 = rewardRandom.nextInt(99) + 1;

        // Each slot's views are looked up by numbered ids; a cast throws ClassCastException if the
        // layout uses another view type for that id.
        rewardButton1 = (LinearLayout) findViewById(R.id.r1);
        rewardButton2 = (LinearLayout) findViewById(R.id.r2);
        rewardButton3 = (LinearLayout) findViewById(R.id.r3);
        rewardButton4 = (LinearLayout) findViewById(R.id.r4);
        rewardButton5 = (LinearLayout) findViewById(R.id.r5);
        rewardButton6 = (LinearLayout) findViewById(R.id.r6);
        rewardButton7 = (LinearLayout) findViewById(R.id.r7);
        rewardButton8 = (LinearLayout) findViewById(R.id.r8);
        rewardButton9 = (LinearLayout) findViewById(R.id.r9);
        rewardButton10 = (LinearLayout) findViewById(R.id.r10);
        rewardButton11 = (LinearLayout) findViewById(R.id.r11);
        rewardButton12 = (LinearLayout) findViewById(R.id.r12);
        rewardButton13 = (LinearLayout) findViewById(R.id.r13);
        rewardButton14 = (LinearLayout) findViewById(R.id.r14);
        rewardButton15 = (LinearLayout) findViewById(R.id.r15);
        rewardButton16 = (LinearLayout) findViewById(R.id.r16);
        rewardButton17 = (LinearLayout) findViewById(R.id.r17);
        rewardButton18 = (LinearLayout) findViewById(R.id.r18);
        rewardButton19 = (LinearLayout) findViewById(R.id.r19);
        rewardButton20 = (LinearLayout) findViewById(R.id.r20);

        // Count texts p1..p20 receive the drawn amounts further down.
        rewardCountText1 = (TextView) findViewById(R.id.p1);
        rewardCountText2 = (TextView) findViewById(R.id.p2);
        rewardCountText3 = (TextView) findViewById(R.id.p3);
        rewardCountText4 = (TextView) findViewById(R.id.p4);
        rewardCountText5 = (TextView) findViewById(R.id.p5);
        rewardCountText6 = (TextView) findViewById(R.id.p6);
        rewardCountText7 = (TextView) findViewById(R.id.p7);
        rewardCountText8 = (TextView) findViewById(R.id.p8);
        rewardCountText9 = (TextView) findViewById(R.id.p9);
        rewardCountText10 = (TextView) findViewById(R.id.p10);
        rewardCountText11 = (TextView) findViewById(R.id.p11);
        rewardCountText12 = (TextView) findViewById(R.id.p12);
        rewardCountText13 = (TextView) findViewById(R.id.p13);
        rewardCountText14 = (TextView) findViewById(R.id.p14);
        rewardCountText15 = (TextView) findViewById(R.id.p15);
        rewardCountText16 = (TextView) findViewById(R.id.p16);
        rewardCountText17 = (TextView) findViewById(R.id.p17);
        rewardCountText18 = (TextView) findViewById(R.id.p18);
        rewardCountText19 = (TextView) findViewById(R.id.p19);
        rewardCountText20 = (TextView) findViewById(R.id.p20);

        // Label texts pts_1..pts_20 are hidden and shown together with the counts.
        rewardPointsText1 = (TextView) findViewById(R.id.pts_1);
        rewardPointsText2 = (TextView) findViewById(R.id.pts_2);
        rewardPointsText3 = (TextView) findViewById(R.id.pts_3);
        rewardPointsText4 = (TextView) findViewById(R.id.pts_4);
        rewardPointsText5 = (TextView) findViewById(R.id.pts_5);
        rewardPointsText6 = (TextView) findViewById(R.id.pts_6);
        rewardPointsText7 = (TextView) findViewById(R.id.pts_7);
        rewardPointsText8 = (TextView) findViewById(R.id.pts_8);
        rewardPointsText9 = (TextView) findViewById(R.id.pts_9);
        rewardPointsText10 = (TextView) findViewById(R.id.pts_10);
        rewardPointsText11 = (TextView) findViewById(R.id.pts_11);
        rewardPointsText12 = (TextView) findViewById(R.id.pts_12);
        rewardPointsText13 = (TextView) findViewById(R.id.pts_13);
        rewardPointsText14 = (TextView) findViewById(R.id.pts_14);
        rewardPointsText15 = (TextView) findViewById(R.id.pts_15);
        rewardPointsText16 = (TextView) findViewById(R.id.pts_16);
        rewardPointsText17 = (TextView) findViewById(R.id.pts_17);
        rewardPointsText18 = (TextView) findViewById(R.id.pts_18);
        rewardPointsText19 = (TextView) findViewById(R.id.pts_19);
        rewardPointsText20 = (TextView) findViewById(R.id.pts_20);

        // Lock images pi1..pi20 become visible only while a slot is locked.
        rewardImage1 = (ImageView) findViewById(R.id.pi1);
        rewardImage2 = (ImageView) findViewById(R.id.pi2);
        rewardImage3 = (ImageView) findViewById(R.id.pi3);
        rewardImage4 = (ImageView) findViewById(R.id.pi4);
        rewardImage5 = (ImageView) findViewById(R.id.pi5);
        rewardImage6 = (ImageView) findViewById(R.id.pi6);
        rewardImage7 = (ImageView) findViewById(R.id.pi7);
        rewardImage8 = (ImageView) findViewById(R.id.pi8);
        rewardImage9 = (ImageView) findViewById(R.id.pi9);
        rewardImage10 = (ImageView) findViewById(R.id.pi10);
        rewardImage11 = (ImageView) findViewById(R.id.pi11);
        rewardImage12 = (ImageView) findViewById(R.id.pi12);
        rewardImage13 = (ImageView) findViewById(R.id.pi13);
        rewardImage14 = (ImageView) findViewById(R.id.pi14);
        rewardImage15 = (ImageView) findViewById(R.id.pi15);
        rewardImage16 = (ImageView) findViewById(R.id.pi16);
        rewardImage17 = (ImageView) findViewById(R.id.pi17);
        rewardImage18 = (ImageView) findViewById(R.id.pi18);
        rewardImage19 = (ImageView) findViewById(R.id.pi19);
        rewardImage20 = (ImageView) findViewById(R.id.pi20);

        // Slot containers r_1..r_20 get their background swapped on lock and unlock.
        rewardLayout1 = (RelativeLayout) findViewById(R.id.r_1);
        rewardLayout2 = (RelativeLayout) findViewById(R.id.r_2);
        rewardLayout3 = (RelativeLayout) findViewById(R.id.r_3);
        rewardLayout4 = (RelativeLayout) findViewById(R.id.r_4);
        rewardLayout5 = (RelativeLayout) findViewById(R.id.r_5);
        rewardLayout6 = (RelativeLayout) findViewById(R.id.r_6);
        rewardLayout7 = (RelativeLayout) findViewById(R.id.r_7);
        rewardLayout8 = (RelativeLayout) findViewById(R.id.r_8);
        rewardLayout9 = (RelativeLayout) findViewById(R.id.r_9);
        rewardLayout10 = (RelativeLayout) findViewById(R.id.r_10);
        rewardLayout11 = (RelativeLayout) findViewById(R.id.r_11);
        rewardLayout12 = (RelativeLayout) findViewById(R.id.r_12);
        rewardLayout13 = (RelativeLayout) findViewById(R.id.r_13);
        rewardLayout14 = (RelativeLayout) findViewById(R.id.r_14);
        rewardLayout15 = (RelativeLayout) findViewById(R.id.r_15);
        rewardLayout16 = (RelativeLayout) findViewById(R.id.r_16);
        rewardLayout17 = (RelativeLayout) findViewById(R.id.r_17);
        rewardLayout18 = (RelativeLayout) findViewById(R.id.r_18);
        rewardLayout19 = (RelativeLayout) findViewById(R.id.r_19);
        rewardLayout20 = (RelativeLayout) findViewById(R.id.r_20);

        // Shows each drawn amount. onStart runs after onCreate and hides it again for slots that
        // are still locked.
        rewardCountText1.setText(String.valueOf(rewardAmount1));
        rewardCountText2.setText(String.valueOf(rewardAmount2));
        rewardCountText3.setText(String.valueOf(rewardAmount3));
        rewardCountText4.setText(String.valueOf(rewardAmount4));
        rewardCountText5.setText(String.valueOf(rewardAmount5));
        rewardCountText6.setText(String.valueOf(rewardAmount6));
        rewardCountText7.setText(String.valueOf(rewardAmount7));
        rewardCountText8.setText(String.valueOf(rewardAmount8));
        rewardCountText9.setText(String.valueOf(rewardAmount9));
        rewardCountText10.setText(String.valueOf(rewardAmount10));
        rewardCountText11.setText(String.valueOf(rewardAmount11));
        rewardCountText12.setText(String.valueOf(rewardAmount12));
        rewardCountText13.setText(String.valueOf(rewardAmount13));
        rewardCountText14.setText(String.valueOf(rewardAmount14));
        rewardCountText15.setText(String.valueOf(rewardAmount15));
        rewardCountText16.setText(String.valueOf(rewardAmount16));
        rewardCountText17.setText(String.valueOf(rewardAmount17));
        rewardCountText18.setText(String.valueOf(rewardAmount18));
        rewardCountText19.setText(String.valueOf(rewardAmount19));
        rewardCountText20.setText(String.valueOf(rewardAmount20));

        // Claim for slot 1. A locked slot ignores the tap. Otherwise the flag is set at once, a
        // dialog shows for 2000 ms, and then the delayed task locks the slot with a new cooldown,
        // pays the amount and updates the total.
        rewardButton1.setOnClickListener(view -> {

            // This guard is the only lock against a repeat claim; it reads the field that
            // startRewardTimer1 and onStart also maintain.
            if (!rewardTimerRunning1) {

                // Set before the delay, so taps during the two seconds find the slot already
                // taken.
                rewardTimerRunning1 = true;

                // The dialog is stored in the shared field, which the delayed task and onDestroy
                // read.
                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage("Ad Loading");
                // The dialog cannot be dismissed by the user, so it stays until the delayed task
                // or onDestroy closes it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // The dialog is modal and cannot be cancelled, so it blocks taps on other slots
                // until the delayed task closes it.
                progressDialog.show();

                // The no-argument Handler binds to the Looper of the thread running the click,
                // which is the main thread, so the delayed task can change views directly.
                new Handler().postDelayed(() -> {
                    // AppUtils.dismissAndEditPrefs receives the dialog, this context, the name
                    // "TimePrefs" and mode 0, which is Context.MODE_PRIVATE, and returns an
                    // editor. The progressDialog field is read when the task runs, so it is the
                    // dialog this tap showed.
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    // The flag is written under "TimePrefs"; onStart restores slots only from
                    // "TimePrefs2", which onPause fills from the fields.
                    TimeRun.putBoolean("isTimeRunning1", true);
                    // Cooldown: nextInt(21,600,000 − 1,800,000) + 1,800,000, that is
                    // nextInt(19,800,000) + 1,800,000, giving 1,800,000..21,599,999 ms, 30 minutes
                    // up to just under 6 hours. A draw of 0 gives exactly 30 minutes; a draw of
                    // 7,200,000 gives 9,000,000 ms, 2.5 hours.
                    rewardMillisLeft1 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    // Must follow the draw, because startRewardTimer1 turns rewardMillisLeft1 into
                    // the end time.
                    startRewardTimer1();
                    // Locked look: na_rewards background, amount and label hidden, lock image
                    // shown. onStart applies the same look to slots still locked after a restart.
                    rewardLayout1.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText1.setVisibility(View.GONE);
                    rewardPointsText1.setVisibility(View.GONE);
                    rewardImage1.setVisibility(View.VISIBLE);
                    // Played after the slot is locked, but before the coin totals are written.
                    clickSound.start();

                    // The totals are read fresh from storage rather than from the screen, so
                    // payouts made elsewhere since onCreate are included.
                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    // A missing key counts as 0, so the first claim on a new install stores just
                    // the amount.
                    int score = datP.getInt("coins", 0);
                    // "lte" grows by the same amount as "coins".
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    // The same amount is added to both counters. rewardAmount1 is the value last
                    // drawn (in onCreate or when the slot was freed) and shown on the slot.
                    editor1.putInt("coins", score + rewardAmount1);
                    editor1.putInt("lte", score1 + rewardAmount1);
                    // apply() writes to disk asynchronously, but the in-memory values change at
                    // once, so the next claim reads the new totals. The sums are plain int
                    // additions with no upper limit.
                    editor1.apply();

                    // Shows the new coin total; for example, a stored 150 plus an amount of 37
                    // displays 187, while an "lte" of 400 becomes 437 without being shown.
                    AppUtils.setNumberText("", score + rewardAmount1, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 2 claim, the same sequence as slot 1 with its own flag, its preference key
        // "isTimeRunning2", its views and rewardAmount2.
        rewardButton2.setOnClickListener(view -> {

            if (!rewardTimerRunning2) {

                // Taken before the dialog appears, so a fast second tap on slot 2 finds the flag
                // already true.
                rewardTimerRunning2 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage("Ad Loading");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    // The editor targets "TimePrefs" and receives the slot 2 key next.
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning2", true);
                    // Example for this slot: a draw of 19,799,999 gives the maximum, 21,599,999
                    // ms, one millisecond under six hours.
                    rewardMillisLeft2 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer2();
                    rewardLayout2.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText2.setVisibility(View.GONE);
                    rewardPointsText2.setVisibility(View.GONE);
                    rewardImage2.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    // Example: coins 0 and an amount of 55 store 55; "lte" at 1,000 becomes 1,055.
                    editor1.putInt("coins", score + rewardAmount2);
                    editor1.putInt("lte", score1 + rewardAmount2);
                    editor1.apply();

                    // The empty first argument is passed unchanged to AppUtils.setNumberText along
                    // with the sum.
                    AppUtils.setNumberText("", score + rewardAmount2, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 3 claim; only the numbered fields and the key "isTimeRunning3" differ from slot 1.
        rewardButton3.setOnClickListener(view -> {

            if (!rewardTimerRunning3) {

                rewardTimerRunning3 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage("Ad Loading");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning3", true);
                    // Example: a draw of 1,800,000 gives 3,600,000 ms, so slot 3 stays locked for
                    // one hour.
                    rewardMillisLeft3 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer3();
                    rewardLayout3.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText3.setVisibility(View.GONE);
                    rewardPointsText3.setVisibility(View.GONE);
                    rewardImage3.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount3);
                    // The same rewardAmount3 that the slot shows is added to "lte".
                    editor1.putInt("lte", score1 + rewardAmount3);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount3, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 4 claim, following the slot 1 sequence.
        rewardButton4.setOnClickListener(view -> {

            if (!rewardTimerRunning4) {

                rewardTimerRunning4 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                // The setter order differs from other slots but has no effect, because all setters
                // run before show().
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("Ad Loading");
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning4", true);
                    // Example: a draw of 5,400,000 gives 7,200,000 ms, a two-hour lock.
                    rewardMillisLeft4 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer4();
                    rewardLayout4.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText4.setVisibility(View.GONE);
                    rewardPointsText4.setVisibility(View.GONE);
                    rewardImage4.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount4);
                    editor1.putInt("lte", score1 + rewardAmount4);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount4, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 5 claim; the flag check and the 2000 ms delay work as for slot 1.
        rewardButton5.setOnClickListener(view -> {

            if (!rewardTimerRunning5) {

                rewardTimerRunning5 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage("Ad Loading");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning5", true);
                    // Example: a draw of 12,600,000 gives 14,400,000 ms, four hours.
                    rewardMillisLeft5 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer5();
                    rewardLayout5.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText5.setVisibility(View.GONE);
                    rewardPointsText5.setVisibility(View.GONE);
                    rewardImage5.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    // Example: coins 990 plus an amount of 99, the largest possible, store 1,089.
                    editor1.putInt("coins", score + rewardAmount5);
                    editor1.putInt("lte", score1 + rewardAmount5);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount5, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 6 claim, following the same sequence.
        rewardButton6.setOnClickListener(view -> {

            if (!rewardTimerRunning6) {

                rewardTimerRunning6 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                // From slot 6 on, the dialog text comes from R.string.adloading instead of a
                // literal, so it follows the app's string resources.
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning6", true);
                    // Example: a draw of 900,000 gives 2,700,000 ms, 45 minutes.
                    rewardMillisLeft6 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer6();
                    rewardLayout6.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText6.setVisibility(View.GONE);
                    rewardPointsText6.setVisibility(View.GONE);
                    rewardImage6.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount6);
                    editor1.putInt("lte", score1 + rewardAmount6);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount6, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 7 claim, following the same sequence.
        rewardButton7.setOnClickListener(view -> {

            if (!rewardTimerRunning7) {

                rewardTimerRunning7 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning7", true);
                    rewardMillisLeft7 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    // Example: a draw of 16,200,000 gives 18,000,000 ms, five hours, so
                    // rewardEndTime7 lands five hours after this moment.
                    startRewardTimer7();

                    // Applied after the timer has started, so the screen shows the lock only once
                    // the cooldown is running.
                    rewardLayout7.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText7.setVisibility(View.GONE);
                    rewardPointsText7.setVisibility(View.GONE);
                    rewardImage7.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount7);
                    editor1.putInt("lte", score1 + rewardAmount7);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount7, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 8 claim, following the same sequence.
        rewardButton8.setOnClickListener(view -> {

            if (!rewardTimerRunning8) {

                rewardTimerRunning8 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning8", true);
                    // Example: a draw of 3,600,000 gives 5,400,000 ms, an hour and a half.
                    rewardMillisLeft8 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer8();
                    rewardLayout8.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText8.setVisibility(View.GONE);
                    rewardPointsText8.setVisibility(View.GONE);
                    rewardImage8.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount8);
                    editor1.putInt("lte", score1 + rewardAmount8);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount8, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 9 claim, following the same sequence.
        rewardButton9.setOnClickListener(view -> {

            if (!rewardTimerRunning9) {

                rewardTimerRunning9 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning9", true);
                    // Example: a draw of 10,800,000 gives 12,600,000 ms, three and a half hours.
                    rewardMillisLeft9 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer9();
                    rewardLayout9.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText9.setVisibility(View.GONE);
                    rewardPointsText9.setVisibility(View.GONE);
                    rewardImage9.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount9);
                    editor1.putInt("lte", score1 + rewardAmount9);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount9, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 10 claim, following the same sequence.
        rewardButton10.setOnClickListener(view -> {

            if (!rewardTimerRunning10) {

                rewardTimerRunning10 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning10", true);
                    // Example: a draw of 19,799,999 gives 21,599,999 ms, the same upper bound as
                    // every other slot.
                    rewardMillisLeft10 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer10();
                    rewardLayout10.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText10.setVisibility(View.GONE);
                    rewardPointsText10.setVisibility(View.GONE);
                    rewardImage10.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount10);
                    editor1.putInt("lte", score1 + rewardAmount10);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount10, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 11 claim, following the same sequence.
        rewardButton11.setOnClickListener(view -> {

            if (!rewardTimerRunning11) {

                rewardTimerRunning11 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning11", true);
                    // Example: a draw of 0 gives the minimum of 1,800,000 ms, exactly 30 minutes.
                    rewardMillisLeft11 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer11();
                    rewardLayout11.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText11.setVisibility(View.GONE);
                    rewardPointsText11.setVisibility(View.GONE);
                    rewardImage11.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount11);
                    editor1.putInt("lte", score1 + rewardAmount11);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount11, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 12 claim, following the same sequence.
        rewardButton12.setOnClickListener(view -> {

            if (!rewardTimerRunning12) {

                rewardTimerRunning12 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning12", true);
                    // Example: a draw of 7,200,000 gives 9,000,000 ms, two and a half hours.
                    rewardMillisLeft12 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer12();
                    rewardLayout12.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText12.setVisibility(View.GONE);
                    rewardPointsText12.setVisibility(View.GONE);
                    rewardImage12.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount12);
                    editor1.putInt("lte", score1 + rewardAmount12);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount12, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 13 claim, following the same sequence.
        rewardButton13.setOnClickListener(view -> {

            if (!rewardTimerRunning13) {

                rewardTimerRunning13 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning13", true);
                    // Example: a draw of 14,400,000 gives 16,200,000 ms, four and a half hours.
                    rewardMillisLeft13 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer13();
                    rewardLayout13.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText13.setVisibility(View.GONE);
                    rewardPointsText13.setVisibility(View.GONE);
                    rewardImage13.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount13);
                    editor1.putInt("lte", score1 + rewardAmount13);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount13, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 14 claim, following the same sequence.
        rewardButton14.setOnClickListener(view -> {

            if (!rewardTimerRunning14) {

                rewardTimerRunning14 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning14", true);
                    // Example: a draw of 1,200,000 gives 3,000,000 ms, 50 minutes.
                    rewardMillisLeft14 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer14();
                    rewardLayout14.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText14.setVisibility(View.GONE);
                    rewardPointsText14.setVisibility(View.GONE);
                    rewardImage14.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount14);
                    editor1.putInt("lte", score1 + rewardAmount14);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount14, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 15 claim, following the same sequence.
        rewardButton15.setOnClickListener(view -> {

            if (!rewardTimerRunning15) {

                rewardTimerRunning15 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning15", true);
                    // Example: a draw of 9,000,000 gives 10,800,000 ms, three hours.
                    rewardMillisLeft15 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer15();
                    rewardLayout15.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText15.setVisibility(View.GONE);
                    rewardPointsText15.setVisibility(View.GONE);
                    rewardImage15.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount15);
                    editor1.putInt("lte", score1 + rewardAmount15);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount15, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 16 claim, following the same sequence.
        rewardButton16.setOnClickListener(view -> {

            if (!rewardTimerRunning16) {

                rewardTimerRunning16 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning16", true);
                    // Example: a draw of 18,000,000 gives 19,800,000 ms, five and a half hours.
                    rewardMillisLeft16 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer16();
                    rewardLayout16.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText16.setVisibility(View.GONE);
                    rewardPointsText16.setVisibility(View.GONE);
                    rewardImage16.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount16);
                    editor1.putInt("lte", score1 + rewardAmount16);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount16, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 17 claim, following the same sequence.
        rewardButton17.setOnClickListener(view -> {

            if (!rewardTimerRunning17) {

                rewardTimerRunning17 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning17", true);
                    // Example: a draw of 2,700,000 gives 4,500,000 ms, an hour and a quarter.
                    rewardMillisLeft17 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer17();
                    rewardLayout17.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText17.setVisibility(View.GONE);
                    rewardPointsText17.setVisibility(View.GONE);
                    rewardImage17.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount17);
                    editor1.putInt("lte", score1 + rewardAmount17);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount17, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 18 claim, following the same sequence.
        rewardButton18.setOnClickListener(view -> {

            if (!rewardTimerRunning18) {

                rewardTimerRunning18 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning18", true);
                    // Example: a draw of 6,300,000 gives 8,100,000 ms, two and a quarter hours.
                    rewardMillisLeft18 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer18();
                    rewardLayout18.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText18.setVisibility(View.GONE);
                    rewardPointsText18.setVisibility(View.GONE);
                    rewardImage18.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount18);
                    editor1.putInt("lte", score1 + rewardAmount18);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount18, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 19 claim, following the same sequence.
        rewardButton19.setOnClickListener(view -> {

            if (!rewardTimerRunning19) {

                rewardTimerRunning19 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning19", true);
                    // Example: a draw of 11,700,000 gives 13,500,000 ms, three and three quarter
                    // hours.
                    rewardMillisLeft19 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer19();
                    rewardLayout19.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText19.setVisibility(View.GONE);
                    rewardPointsText19.setVisibility(View.GONE);
                    rewardImage19.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount19);
                    editor1.putInt("lte", score1 + rewardAmount19);
                    editor1.apply();

                    AppUtils.setNumberText("", score + rewardAmount19, totalCoinsText);

                }, 2000);
            }
        });

        // Slot 20 claim, the last of the twenty numbered handlers.
        rewardButton20.setOnClickListener(view -> {

            if (!rewardTimerRunning20) {

                rewardTimerRunning20 = true;

                progressDialog = new ProgressDialog(CollectReward.this);
                progressDialog.setMessage(getString(R.string.adloading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                new Handler().postDelayed(() -> {
                    SharedPreferences.Editor TimeRun = AppUtils.dismissAndEditPrefs(progressDialog, CollectReward.this, "TimePrefs", 0);
                    TimeRun.putBoolean("isTimeRunning20", true);
                    // Example: a draw of 450,000 gives 2,250,000 ms, 37.5 minutes.
                    rewardMillisLeft20 = rewardRandom.nextInt(((6 * 60) * 60 * 1000) - ((1000 * 60) * 30)) + (1000 * 60) * 30;
                    startRewardTimer20();
                    rewardLayout20.setBackgroundResource(R.drawable.na_rewards);

                    rewardCountText20.setVisibility(View.GONE);
                    rewardPointsText20.setVisibility(View.GONE);
                    rewardImage20.setVisibility(View.VISIBLE);
                    clickSound.start();

                    SharedPreferences datP = getSharedPreferences("hold", Context.MODE_PRIVATE);

                    int score = datP.getInt("coins", 0);
                    int score1 = datP.getInt("lte", 0);

                    SharedPreferences.Editor editor1 = datP.edit();
                    editor1.putInt("coins", score + rewardAmount20);
                    editor1.putInt("lte", score1 + rewardAmount20);
                    editor1.apply();

                    // The total on screen is the sum just stored, so it matches "coins" without
                    // reading it back.
                    AppUtils.setNumberText("", score + rewardAmount20, totalCoinsText);

                }, 2000);


            }
        });

        // The quiz banner is shown. The error callback hides it, and the success path sets its
        // image and click target.
        ImageView quiz_a = (ImageView) findViewById(R.id.quiz_6);
        // Made visible before the request is sent; a failed request hides it again.
        quiz_a.setVisibility(View.VISIBLE);

        // A separate queue from the ones postClaimRequest creates.
        RequestQueue queue = AppHelper.newRequestQueue(this);

        // CollectRewardRequest is built with this context, POST, ApiEndpoints.bannerUrl and two
        // callbacks: a success hands the raw body to loadBannerAds for quiz_a, and a failure hides
        // quiz_a.
        CollectRewardRequest stringRequest = new CollectRewardRequest(this, Request.Method.POST, ApiEndpoints.bannerUrl,
                (Response.Listener<String>) response -> loadBannerAds(quiz_a, response),
                error -> quiz_a.setVisibility(View.GONE));

        // Clearing the cache before queuing means the banner description is fetched from the
        // server rather than from a stored copy; the cast has the same DiskBasedCache assumption
        // as in postClaimRequest.
        DiskBasedCache diskBasedCache = (DiskBasedCache) queue.getCache();
        diskBasedCache.clear();
        // The callbacks arrive later, after onCreate and onStart have returned.
        queue.add(stringRequest);

    }

    /**
     * Builds the visible native banner from a loaded ad; it is called from onAdLoaded only for the
     * ad held in nativeBannerAd. Each call adds a new view to the container, so a second call
     * would add a second ad view.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration before the new view is registered at the end.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(CollectReward.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad, bannerAdContainer, false);
        // The view is inflated with attachToRoot false and then added explicitly, so the
        // container's layout parameters apply.
        bannerAdContainer.addView(nativeAdView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The options view is given the outer container; the next two lines clear its holder and
        // put it at index 0, so the holder keeps exactly one such view.
        AdOptionsView adOptionsView = new AdOptionsView(CollectReward.this, nativeBannerAd, bannerAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title shows the advertiser name rather than an ad headline.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The title and the call-to-action button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view is passed in the media view position; only the title and the button are
        // registered as clickable.
        nativeBannerAd.registerViewForInteraction(
                nativeAdView,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * Saves every slot's flag, remaining millis and end time to "TimePrefs2" under numbered keys,
     * before the activity leaves the foreground; onStart reads back the same keys. A slot that was
     * never claimed is saved as false, 0, 0. Coin amounts are not saved.
     */
    @Override
    public void onPause() {

        // "TimePrefs2" is the only store onStart restores slot state from.
        SharedPreferences.Editor TimeRun1 = getSharedPreferences("TimePrefs2", Context.MODE_PRIVATE).edit();

        // A slot tapped less than two seconds before the pause is saved as running, with an end
        // time that its claim task has not yet set.
        TimeRun1.putBoolean("isTimeRunning1", rewardTimerRunning1);
        TimeRun1.putLong("millisLeft1", rewardMillisLeft1);
        TimeRun1.putLong("endTime1", rewardEndTime1);

        TimeRun1.putBoolean("isTimeRunning2", rewardTimerRunning2);
        TimeRun1.putLong("millisLeft2", rewardMillisLeft2);
        TimeRun1.putLong("endTime2", rewardEndTime2);

        TimeRun1.putBoolean("isTimeRunning3", rewardTimerRunning3);
        TimeRun1.putLong("millisLeft3", rewardMillisLeft3);
        TimeRun1.putLong("endTime3", rewardEndTime3);

        TimeRun1.putBoolean("isTimeRunning4", rewardTimerRunning4);
        TimeRun1.putLong("millisLeft4", rewardMillisLeft4);
        TimeRun1.putLong("endTime4", rewardEndTime4);

        TimeRun1.putBoolean("isTimeRunning5", rewardTimerRunning5);
        TimeRun1.putLong("millisLeft5", rewardMillisLeft5);
        TimeRun1.putLong("endTime5", rewardEndTime5);

        TimeRun1.putBoolean("isTimeRunning6", rewardTimerRunning6);
        TimeRun1.putLong("millisLeft6", rewardMillisLeft6);
        TimeRun1.putLong("endTime6", rewardEndTime6);

        TimeRun1.putBoolean("isTimeRunning7", rewardTimerRunning7);
        TimeRun1.putLong("millisLeft7", rewardMillisLeft7);
        TimeRun1.putLong("endTime7", rewardEndTime7);

        TimeRun1.putBoolean("isTimeRunning8", rewardTimerRunning8);
        TimeRun1.putLong("millisLeft8", rewardMillisLeft8);
        TimeRun1.putLong("endTime8", rewardEndTime8);

        TimeRun1.putBoolean("isTimeRunning9", rewardTimerRunning9);
        TimeRun1.putLong("millisLeft9", rewardMillisLeft9);
        TimeRun1.putLong("endTime9", rewardEndTime9);

        TimeRun1.putBoolean("isTimeRunning10", rewardTimerRunning10);
        TimeRun1.putLong("millisLeft10", rewardMillisLeft10);
        TimeRun1.putLong("endTime10", rewardEndTime10);

        TimeRun1.putBoolean("isTimeRunning11", rewardTimerRunning11);
        TimeRun1.putLong("millisLeft11", rewardMillisLeft11);
        TimeRun1.putLong("endTime11", rewardEndTime11);

        TimeRun1.putBoolean("isTimeRunning12", rewardTimerRunning12);
        TimeRun1.putLong("millisLeft12", rewardMillisLeft12);
        TimeRun1.putLong("endTime12", rewardEndTime12);

        TimeRun1.putBoolean("isTimeRunning13", rewardTimerRunning13);
        TimeRun1.putLong("millisLeft13", rewardMillisLeft13);
        TimeRun1.putLong("endTime13", rewardEndTime13);

        TimeRun1.putBoolean("isTimeRunning14", rewardTimerRunning14);
        TimeRun1.putLong("millisLeft14", rewardMillisLeft14);
        TimeRun1.putLong("endTime14", rewardEndTime14);

        TimeRun1.putBoolean("isTimeRunning15", rewardTimerRunning15);
        TimeRun1.putLong("millisLeft15", rewardMillisLeft15);
        TimeRun1.putLong("endTime15", rewardEndTime15);

        TimeRun1.putBoolean("isTimeRunning16", rewardTimerRunning16);
        TimeRun1.putLong("millisLeft16", rewardMillisLeft16);
        TimeRun1.putLong("endTime16", rewardEndTime16);

        TimeRun1.putBoolean("isTimeRunning17", rewardTimerRunning17);
        TimeRun1.putLong("millisLeft17", rewardMillisLeft17);
        TimeRun1.putLong("endTime17", rewardEndTime17);

        TimeRun1.putBoolean("isTimeRunning18", rewardTimerRunning18);
        TimeRun1.putLong("millisLeft18", rewardMillisLeft18);
        TimeRun1.putLong("endTime18", rewardEndTime18);

        TimeRun1.putBoolean("isTimeRunning19", rewardTimerRunning19);
        TimeRun1.putLong("millisLeft19", rewardMillisLeft19);
        TimeRun1.putLong("endTime19", rewardEndTime19);

        TimeRun1.putBoolean("isTimeRunning20", rewardTimerRunning20);
        TimeRun1.putLong("millisLeft20", rewardMillisLeft20);
        TimeRun1.putLong("endTime20", rewardEndTime20);
        // apply() writes asynchronously, but the in-memory preferences are updated at once, so an
        // onStart that follows reads these values.
        TimeRun1.apply();

        // Called after the save; moving the save below this call would not change what is stored.
        super.onPause();
    }

    /**
     * Closes the claim dialog if one is open and cancels every stored timer before the activity
     * goes away.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        // Entries that are still null, such as index 0 and unclaimed slots, are skipped.
        for (CountDownTimer timer : rewardTimers) {
            if (timer != null) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

    /**
     * Restores slot state after onCreate or on return to the screen. Flags load with default
     * false, and remaining millis with the field's current value as default. Then each slot marked
     * running has its remaining time recomputed from the saved end time: past end times free the
     * slot, the others restart the countdown.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Reads the store that onPause writes.
        SharedPreferences TimeRun1 = getSharedPreferences("TimePrefs2", Context.MODE_PRIVATE);

        // All flags are loaded before any slot is handled, so the blocks below see the saved state
        // of every slot.
        rewardTimerRunning1 = TimeRun1.getBoolean("isTimeRunning1", false);
        rewardTimerRunning2 = TimeRun1.getBoolean("isTimeRunning2", false);
        rewardTimerRunning3 = TimeRun1.getBoolean("isTimeRunning3", false);
        rewardTimerRunning4 = TimeRun1.getBoolean("isTimeRunning4", false);
        rewardTimerRunning5 = TimeRun1.getBoolean("isTimeRunning5", false);
        rewardTimerRunning6 = TimeRun1.getBoolean("isTimeRunning6", false);
        rewardTimerRunning7 = TimeRun1.getBoolean("isTimeRunning7", false);
        rewardTimerRunning8 = TimeRun1.getBoolean("isTimeRunning8", false);
        rewardTimerRunning9 = TimeRun1.getBoolean("isTimeRunning9", false);
        rewardTimerRunning10 = TimeRun1.getBoolean("isTimeRunning10", false);
        rewardTimerRunning11 = TimeRun1.getBoolean("isTimeRunning11", false);
        rewardTimerRunning12 = TimeRun1.getBoolean("isTimeRunning12", false);
        rewardTimerRunning13 = TimeRun1.getBoolean("isTimeRunning13", false);
        rewardTimerRunning14 = TimeRun1.getBoolean("isTimeRunning14", false);
        rewardTimerRunning15 = TimeRun1.getBoolean("isTimeRunning15", false);
        rewardTimerRunning16 = TimeRun1.getBoolean("isTimeRunning16", false);
        rewardTimerRunning17 = TimeRun1.getBoolean("isTimeRunning17", false);
        rewardTimerRunning18 = TimeRun1.getBoolean("isTimeRunning18", false);
        rewardTimerRunning19 = TimeRun1.getBoolean("isTimeRunning19", false);
        rewardTimerRunning20 = TimeRun1.getBoolean("isTimeRunning20", false);

        // These values are overwritten below for running slots, so a loaded value stays in effect
        // only for a slot that is not running.
        rewardMillisLeft1 = TimeRun1.getLong("millisLeft1", rewardMillisLeft1);
        rewardMillisLeft2 = TimeRun1.getLong("millisLeft2", rewardMillisLeft2);
        rewardMillisLeft3 = TimeRun1.getLong("millisLeft3", rewardMillisLeft3);
        rewardMillisLeft4 = TimeRun1.getLong("millisLeft4", rewardMillisLeft4);
        rewardMillisLeft5 = TimeRun1.getLong("millisLeft5", rewardMillisLeft5);
        rewardMillisLeft6 = TimeRun1.getLong("millisLeft6", rewardMillisLeft6);
        rewardMillisLeft7 = TimeRun1.getLong("millisLeft7", rewardMillisLeft7);
        rewardMillisLeft8 = TimeRun1.getLong("millisLeft8", rewardMillisLeft8);
        rewardMillisLeft9 = TimeRun1.getLong("millisLeft9", rewardMillisLeft9);
        rewardMillisLeft10 = TimeRun1.getLong("millisLeft10", rewardMillisLeft10);
        rewardMillisLeft11 = TimeRun1.getLong("millisLeft11", rewardMillisLeft11);
        rewardMillisLeft12 = TimeRun1.getLong("millisLeft12", rewardMillisLeft12);
        rewardMillisLeft13 = TimeRun1.getLong("millisLeft13", rewardMillisLeft13);
        rewardMillisLeft14 = TimeRun1.getLong("millisLeft14", rewardMillisLeft14);
        rewardMillisLeft15 = TimeRun1.getLong("millisLeft15", rewardMillisLeft15);
        rewardMillisLeft16 = TimeRun1.getLong("millisLeft16", rewardMillisLeft16);
        rewardMillisLeft17 = TimeRun1.getLong("millisLeft17", rewardMillisLeft17);
        rewardMillisLeft18 = TimeRun1.getLong("millisLeft18", rewardMillisLeft18);
        rewardMillisLeft19 = TimeRun1.getLong("millisLeft19", rewardMillisLeft19);
        rewardMillisLeft20 = TimeRun1.getLong("millisLeft20", rewardMillisLeft20);

        // Only slots saved as running need work; free slots keep the look and amount set in
        // onCreate.
        if (rewardTimerRunning1) {
            // The saved end time; the current field is used only if the key is absent.
            rewardEndTime1 = TimeRun1.getLong("endTime1", rewardEndTime1);
            // Example: end 6,800,000 with clock 7,000,000 gives −200,000, so the slot is freed;
            // with clock 6,000,000 it gives 800,000, and the countdown resumes.
            rewardMillisLeft1 = rewardEndTime1 - System.currentTimeMillis();

            // The test is strictly below zero: an end time equal to the clock gives 0 and takes
            // the else branch, which restarts a zero-length timer and leaves the slot locked.
            if (rewardMillisLeft1 < 0) {
                rewardMillisLeft1 = 0;
                rewardTimerRunning1 = false;
                // Freed look: fifteen_rewards background, lock image hidden, amount and label
                // visible again.
                rewardLayout1.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage1.setVisibility(View.GONE);
                // A freed slot draws a fresh amount (1..99), which is both shown and paid by the
                // next claim.
                rewardAmount1 = rewardRandom.nextInt(99) + 1;
                rewardCountText1.setText(String.valueOf(rewardAmount1));
                rewardCountText1.setVisibility(View.VISIBLE);
                rewardPointsText1.setVisibility(View.VISIBLE);
            } else {
                // Still locked: apply the locked look, which onCreate does not set, then start a
                // new timer for the remaining time.
                rewardLayout1.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText1.setVisibility(View.GONE);
                rewardPointsText1.setVisibility(View.GONE);
                rewardImage1.setVisibility(View.VISIBLE);
                // startRewardTimer1 rebuilds the end time from the remainder just computed, giving
                // back nearly the same value as the saved one.
                startRewardTimer1();
            }
        }

        // Slot 2 restore, with the same branches as slot 1.
        if (rewardTimerRunning2) {
            rewardEndTime2 = TimeRun1.getLong("endTime2", rewardEndTime2);
            // Example: end 12,000,000 with clock 11,999,000 gives 1,000 ms left, so slot 2 stays
            // locked for one more second.
            rewardMillisLeft2 = rewardEndTime2 - System.currentTimeMillis();

            // A freed slot 2 gets a new amount; it differs from the one drawn in onCreate.
            if (rewardMillisLeft2 < 0) {
                rewardMillisLeft2 = 0;
                rewardTimerRunning2 = false;
                rewardLayout2.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage2.setVisibility(View.GONE);
                rewardAmount2 = rewardRandom.nextInt(99) + 1;
                rewardCountText2.setText(String.valueOf(rewardAmount2));
                rewardCountText2.setVisibility(View.VISIBLE);
                rewardPointsText2.setVisibility(View.VISIBLE);
            } else {
                rewardLayout2.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText2.setVisibility(View.GONE);
                rewardPointsText2.setVisibility(View.GONE);
                rewardImage2.setVisibility(View.VISIBLE);
                // The restarted timer replaces any slot 2 timer from an earlier onStart.
                startRewardTimer2();
            }
        }

        // Slot 3 restore, with the same branches.
        if (rewardTimerRunning3) {
            rewardEndTime3 = TimeRun1.getLong("endTime3", rewardEndTime3);
            // Example: end 4,000,000 with clock 4,000,001 gives −1, which is enough to free slot
            // 3.
            rewardMillisLeft3 = rewardEndTime3 - System.currentTimeMillis();

            if (rewardMillisLeft3 < 0) {
                rewardMillisLeft3 = 0;
                rewardTimerRunning3 = false;
                rewardLayout3.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage3.setVisibility(View.GONE);
                rewardAmount3 = rewardRandom.nextInt(99) + 1;
                rewardCountText3.setText(String.valueOf(rewardAmount3));
                rewardCountText3.setVisibility(View.VISIBLE);
                rewardPointsText3.setVisibility(View.VISIBLE);
            } else {
                rewardLayout3.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText3.setVisibility(View.GONE);
                rewardPointsText3.setVisibility(View.GONE);
                rewardImage3.setVisibility(View.VISIBLE);
                startRewardTimer3();
            }
        }

        // Slot 4 restore, with the same branches.
        if (rewardTimerRunning4) {
            rewardEndTime4 = TimeRun1.getLong("endTime4", rewardEndTime4);
            // Example: a saved end of 0, as for a slot tapped just before a pause, gives a large
            // negative remainder, and slot 4 is freed.
            rewardMillisLeft4 = rewardEndTime4 - System.currentTimeMillis();

            if (rewardMillisLeft4 < 0) {
                rewardMillisLeft4 = 0;
                rewardTimerRunning4 = false;
                rewardLayout4.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage4.setVisibility(View.GONE);
                rewardAmount4 = rewardRandom.nextInt(99) + 1;
                rewardCountText4.setText(String.valueOf(rewardAmount4));
                rewardCountText4.setVisibility(View.VISIBLE);
                rewardPointsText4.setVisibility(View.VISIBLE);
            } else {
                rewardLayout4.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText4.setVisibility(View.GONE);
                rewardPointsText4.setVisibility(View.GONE);
                rewardImage4.setVisibility(View.VISIBLE);
                startRewardTimer4();
            }
        }

        // Slot 5 restore; a freed slot gets a fresh amount from rewardRandom.
        if (rewardTimerRunning5) {
            rewardEndTime5 = TimeRun1.getLong("endTime5", rewardEndTime5);
            rewardMillisLeft5 = rewardEndTime5 - System.currentTimeMillis();

            if (rewardMillisLeft5 < 0) {
                rewardMillisLeft5 = 0;
                rewardTimerRunning5 = false;
                rewardLayout5.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage5.setVisibility(View.GONE);
                rewardAmount5 = rewardRandom.nextInt(99) + 1;
                rewardCountText5.setText(String.valueOf(rewardAmount5));
                rewardCountText5.setVisibility(View.VISIBLE);
                rewardPointsText5.setVisibility(View.VISIBLE);
            } else {
                rewardLayout5.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText5.setVisibility(View.GONE);
                rewardPointsText5.setVisibility(View.GONE);
                rewardImage5.setVisibility(View.VISIBLE);
                startRewardTimer5();
            }
        }

        // Slot 6 restore, with the same branches.
        if (rewardTimerRunning6) {
            rewardEndTime6 = TimeRun1.getLong("endTime6", rewardEndTime6);
            rewardMillisLeft6 = rewardEndTime6 - System.currentTimeMillis();

            if (rewardMillisLeft6 < 0) {
                rewardMillisLeft6 = 0;
                rewardTimerRunning6 = false;
                rewardLayout6.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage6.setVisibility(View.GONE);
                rewardAmount6 = rewardRandom.nextInt(99) + 1;
                rewardCountText6.setText(String.valueOf(rewardAmount6));
                rewardCountText6.setVisibility(View.VISIBLE);
                rewardPointsText6.setVisibility(View.VISIBLE);
            } else {
                rewardLayout6.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText6.setVisibility(View.GONE);
                rewardPointsText6.setVisibility(View.GONE);
                rewardImage6.setVisibility(View.VISIBLE);
                startRewardTimer6();
            }
        }

        // Slot 7 restore; a slot still locked gets the na_rewards look here, because onCreate only
        // ever shows the free look.
        if (rewardTimerRunning7) {
            rewardEndTime7 = TimeRun1.getLong("endTime7", rewardEndTime7);
            rewardMillisLeft7 = rewardEndTime7 - System.currentTimeMillis();

            if (rewardMillisLeft7 < 0) {
                rewardMillisLeft7 = 0;
                rewardTimerRunning7 = false;
                rewardLayout7.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage7.setVisibility(View.GONE);
                rewardAmount7 = rewardRandom.nextInt(99) + 1;
                rewardCountText7.setText(String.valueOf(rewardAmount7));
                rewardCountText7.setVisibility(View.VISIBLE);
                rewardPointsText7.setVisibility(View.VISIBLE);
            } else {
                rewardLayout7.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText7.setVisibility(View.GONE);
                rewardPointsText7.setVisibility(View.GONE);
                rewardImage7.setVisibility(View.VISIBLE);
                startRewardTimer7();
            }
        }

        // Slot 8 restore, with the same branches.
        if (rewardTimerRunning8) {
            rewardEndTime8 = TimeRun1.getLong("endTime8", rewardEndTime8);
            rewardMillisLeft8 = rewardEndTime8 - System.currentTimeMillis();

            if (rewardMillisLeft8 < 0) {
                rewardMillisLeft8 = 0;
                rewardTimerRunning8 = false;
                rewardLayout8.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage8.setVisibility(View.GONE);
                rewardAmount8 = rewardRandom.nextInt(99) + 1;
                rewardCountText8.setText(String.valueOf(rewardAmount8));
                rewardCountText8.setVisibility(View.VISIBLE);
                rewardPointsText8.setVisibility(View.VISIBLE);
            } else {
                rewardLayout8.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText8.setVisibility(View.GONE);
                rewardPointsText8.setVisibility(View.GONE);
                rewardImage8.setVisibility(View.VISIBLE);
                startRewardTimer8();
            }
        }

        // Slot 9 restore, with the same branches.
        if (rewardTimerRunning9) {
            rewardEndTime9 = TimeRun1.getLong("endTime9", rewardEndTime9);
            rewardMillisLeft9 = rewardEndTime9 - System.currentTimeMillis();

            if (rewardMillisLeft9 < 0) {
                rewardMillisLeft9 = 0;
                rewardTimerRunning9 = false;
                rewardLayout9.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage9.setVisibility(View.GONE);
                rewardAmount9 = rewardRandom.nextInt(99) + 1;
                rewardCountText9.setText(String.valueOf(rewardAmount9));
                rewardCountText9.setVisibility(View.VISIBLE);
                rewardPointsText9.setVisibility(View.VISIBLE);
            } else {
                rewardLayout9.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText9.setVisibility(View.GONE);
                rewardPointsText9.setVisibility(View.GONE);
                rewardImage9.setVisibility(View.VISIBLE);
                startRewardTimer9();
            }
        }

        // Slot 10 restore, with the same branches.
        if (rewardTimerRunning10) {
            rewardEndTime10 = TimeRun1.getLong("endTime10", rewardEndTime10);
            rewardMillisLeft10 = rewardEndTime10 - System.currentTimeMillis();

            if (rewardMillisLeft10 < 0) {
                rewardMillisLeft10 = 0;
                rewardTimerRunning10 = false;
                rewardLayout10.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage10.setVisibility(View.GONE);
                rewardAmount10 = rewardRandom.nextInt(99) + 1;
                rewardCountText10.setText(String.valueOf(rewardAmount10));
                rewardCountText10.setVisibility(View.VISIBLE);
                rewardPointsText10.setVisibility(View.VISIBLE);
            } else {
                rewardLayout10.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText10.setVisibility(View.GONE);
                rewardPointsText10.setVisibility(View.GONE);
                rewardImage10.setVisibility(View.VISIBLE);
                startRewardTimer10();
            }
        }

        // Slot 11 restore; the freed branch writes 0 into the remaining millis, which the next
        // onPause saves.
        if (rewardTimerRunning11) {
            rewardEndTime11 = TimeRun1.getLong("endTime11", rewardEndTime11);
            rewardMillisLeft11 = rewardEndTime11 - System.currentTimeMillis();

            if (rewardMillisLeft11 < 0) {
                rewardMillisLeft11 = 0;
                rewardTimerRunning11 = false;
                rewardLayout11.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage11.setVisibility(View.GONE);
                rewardAmount11 = rewardRandom.nextInt(99) + 1;
                rewardCountText11.setText(String.valueOf(rewardAmount11));
                rewardCountText11.setVisibility(View.VISIBLE);
                rewardPointsText11.setVisibility(View.VISIBLE);
            } else {
                rewardLayout11.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText11.setVisibility(View.GONE);
                rewardPointsText11.setVisibility(View.GONE);
                rewardImage11.setVisibility(View.VISIBLE);
                startRewardTimer11();
            }
        }

        // Slot 12 restore, with the same branches.
        if (rewardTimerRunning12) {
            rewardEndTime12 = TimeRun1.getLong("endTime12", rewardEndTime12);
            rewardMillisLeft12 = rewardEndTime12 - System.currentTimeMillis();

            if (rewardMillisLeft12 < 0) {
                rewardMillisLeft12 = 0;
                rewardTimerRunning12 = false;
                rewardLayout12.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage12.setVisibility(View.GONE);
                rewardAmount12 = rewardRandom.nextInt(99) + 1;
                rewardCountText12.setText(String.valueOf(rewardAmount12));
                rewardCountText12.setVisibility(View.VISIBLE);
                rewardPointsText12.setVisibility(View.VISIBLE);
            } else {
                rewardLayout12.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText12.setVisibility(View.GONE);
                rewardPointsText12.setVisibility(View.GONE);
                rewardImage12.setVisibility(View.VISIBLE);
                startRewardTimer12();
            }
        }

        // Slot 13 restore, with the same branches.
        if (rewardTimerRunning13) {
            rewardEndTime13 = TimeRun1.getLong("endTime13", rewardEndTime13);
            rewardMillisLeft13 = rewardEndTime13 - System.currentTimeMillis();

            if (rewardMillisLeft13 < 0) {
                rewardMillisLeft13 = 0;
                rewardTimerRunning13 = false;
                rewardLayout13.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage13.setVisibility(View.GONE);
                rewardAmount13 = rewardRandom.nextInt(99) + 1;
                rewardCountText13.setText(String.valueOf(rewardAmount13));
                rewardCountText13.setVisibility(View.VISIBLE);
                rewardPointsText13.setVisibility(View.VISIBLE);
            } else {
                rewardLayout13.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText13.setVisibility(View.GONE);
                rewardPointsText13.setVisibility(View.GONE);
                rewardImage13.setVisibility(View.VISIBLE);
                startRewardTimer13();
            }
        }

        // Slot 14 restore, with the same branches.
        if (rewardTimerRunning14) {
            rewardEndTime14 = TimeRun1.getLong("endTime14", rewardEndTime14);
            rewardMillisLeft14 = rewardEndTime14 - System.currentTimeMillis();

            if (rewardMillisLeft14 < 0) {
                rewardMillisLeft14 = 0;
                rewardTimerRunning14 = false;
                rewardLayout14.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage14.setVisibility(View.GONE);
                rewardAmount14 = rewardRandom.nextInt(99) + 1;
                rewardCountText14.setText(String.valueOf(rewardAmount14));
                rewardCountText14.setVisibility(View.VISIBLE);
                rewardPointsText14.setVisibility(View.VISIBLE);
            } else {
                rewardLayout14.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText14.setVisibility(View.GONE);
                rewardPointsText14.setVisibility(View.GONE);
                rewardImage14.setVisibility(View.VISIBLE);
                startRewardTimer14();
            }
        }

        // Slot 15 restore, reading "endTime15" as the lower slots read theirs.
        if (rewardTimerRunning15) {
            rewardEndTime15 = TimeRun1.getLong("endTime15", rewardEndTime15);
            rewardMillisLeft15 = rewardEndTime15 - System.currentTimeMillis();

            if (rewardMillisLeft15 < 0) {
                rewardMillisLeft15 = 0;
                rewardTimerRunning15 = false;
                rewardLayout15.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage15.setVisibility(View.GONE);
                rewardAmount15 = rewardRandom.nextInt(99) + 1;
                rewardCountText15.setText(String.valueOf(rewardAmount15));
                rewardCountText15.setVisibility(View.VISIBLE);
                rewardPointsText15.setVisibility(View.VISIBLE);
            } else {
                rewardLayout15.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText15.setVisibility(View.GONE);
                rewardPointsText15.setVisibility(View.GONE);
                rewardImage15.setVisibility(View.VISIBLE);
                startRewardTimer15();
            }
        }

        // Slot 16 restore, with the same branches.
        if (rewardTimerRunning16) {
            rewardEndTime16 = TimeRun1.getLong("endTime16", rewardEndTime16);
            rewardMillisLeft16 = rewardEndTime16 - System.currentTimeMillis();

            if (rewardMillisLeft16 < 0) {
                rewardMillisLeft16 = 0;
                rewardTimerRunning16 = false;
                rewardLayout16.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage16.setVisibility(View.GONE);
                rewardAmount16 = rewardRandom.nextInt(99) + 1;
                rewardCountText16.setText(String.valueOf(rewardAmount16));
                rewardCountText16.setVisibility(View.VISIBLE);
                rewardPointsText16.setVisibility(View.VISIBLE);
            } else {
                rewardLayout16.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText16.setVisibility(View.GONE);
                rewardPointsText16.setVisibility(View.GONE);
                rewardImage16.setVisibility(View.VISIBLE);
                startRewardTimer16();
            }
        }

        // Slot 17 restore, with the same branches.
        if (rewardTimerRunning17) {
            rewardEndTime17 = TimeRun1.getLong("endTime17", rewardEndTime17);
            rewardMillisLeft17 = rewardEndTime17 - System.currentTimeMillis();

            if (rewardMillisLeft17 < 0) {
                rewardMillisLeft17 = 0;
                rewardTimerRunning17 = false;
                rewardLayout17.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage17.setVisibility(View.GONE);
                rewardAmount17 = rewardRandom.nextInt(99) + 1;
                rewardCountText17.setText(String.valueOf(rewardAmount17));
                rewardCountText17.setVisibility(View.VISIBLE);
                rewardPointsText17.setVisibility(View.VISIBLE);
            } else {
                rewardLayout17.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText17.setVisibility(View.GONE);
                rewardPointsText17.setVisibility(View.GONE);
                rewardImage17.setVisibility(View.VISIBLE);
                startRewardTimer17();
            }
        }

        // Slot 18 restore, with the same branches.
        if (rewardTimerRunning18) {
            rewardEndTime18 = TimeRun1.getLong("endTime18", rewardEndTime18);
            rewardMillisLeft18 = rewardEndTime18 - System.currentTimeMillis();

            if (rewardMillisLeft18 < 0) {
                rewardMillisLeft18 = 0;
                rewardTimerRunning18 = false;
                rewardLayout18.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage18.setVisibility(View.GONE);
                rewardAmount18 = rewardRandom.nextInt(99) + 1;
                rewardCountText18.setText(String.valueOf(rewardAmount18));
                rewardCountText18.setVisibility(View.VISIBLE);
                rewardPointsText18.setVisibility(View.VISIBLE);
            } else {
                rewardLayout18.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText18.setVisibility(View.GONE);
                rewardPointsText18.setVisibility(View.GONE);
                rewardImage18.setVisibility(View.VISIBLE);
                startRewardTimer18();
            }
        }

        // Slot 19 restore, with the same branches.
        if (rewardTimerRunning19) {
            rewardEndTime19 = TimeRun1.getLong("endTime19", rewardEndTime19);
            rewardMillisLeft19 = rewardEndTime19 - System.currentTimeMillis();

            if (rewardMillisLeft19 < 0) {
                rewardMillisLeft19 = 0;
                rewardTimerRunning19 = false;
                rewardLayout19.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage19.setVisibility(View.GONE);
                rewardAmount19 = rewardRandom.nextInt(99) + 1;
                rewardCountText19.setText(String.valueOf(rewardAmount19));
                rewardCountText19.setVisibility(View.VISIBLE);
                rewardPointsText19.setVisibility(View.VISIBLE);
            } else {
                rewardLayout19.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText19.setVisibility(View.GONE);
                rewardPointsText19.setVisibility(View.GONE);
                rewardImage19.setVisibility(View.VISIBLE);
                startRewardTimer19();
            }
        }

        // Slot 20 restore, the last block; the order of the blocks has no effect, because each
        // touches only its own slot.
        if (rewardTimerRunning20) {
            rewardEndTime20 = TimeRun1.getLong("endTime20", rewardEndTime20);
            rewardMillisLeft20 = rewardEndTime20 - System.currentTimeMillis();

            if (rewardMillisLeft20 < 0) {
                rewardMillisLeft20 = 0;
                rewardTimerRunning20 = false;
                rewardLayout20.setBackgroundResource(R.drawable.fifteen_rewards);

                rewardImage20.setVisibility(View.GONE);
                rewardAmount20 = rewardRandom.nextInt(99) + 1;
                rewardCountText20.setText(String.valueOf(rewardAmount20));
                rewardCountText20.setVisibility(View.VISIBLE);
                rewardPointsText20.setVisibility(View.VISIBLE);
            } else {
                rewardLayout20.setBackgroundResource(R.drawable.na_rewards);

                rewardCountText20.setVisibility(View.GONE);
                rewardPointsText20.setVisibility(View.GONE);
                rewardImage20.setVisibility(View.VISIBLE);
                // Slot 20's timer goes into the last entry of the timer array.
                startRewardTimer20();
            }
        }

    }


    /**
     * Shows the "video" placement only when the SDK reports it ready; otherwise it returns without
     * showing anything or retrying. It relies on the UnityAds.initialize call in onCreate.
     */
    public final void showUnityVideo() {
        // The placement id must match the one checked for readiness, or a ready ad would not be
        // shown.
        if (UnityAds.isReady("video")) {
            UnityAds.show(CollectReward.this, "video");
        }
    }

}
