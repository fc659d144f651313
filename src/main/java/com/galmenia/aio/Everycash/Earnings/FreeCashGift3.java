/*
 * Runs a gift reward screen that adds ten times the intent's winningCoins to a coin balance stored
 * on the device, then locks the collect button behind a 15-minute countdown. onCreate starts a
 * background POST through ClaimRewardTask, loads ad placements, fills the texts from intent extras
 * and, after one second, arms collectListener. Pressing collect shows a rewarded ad if one is
 * ready, starts the countdown and writes the new totals to the "hold" preferences. The countdown
 * state in millisLeft, endTime and timerRunning is saved by onStop and restored by onStart, so the
 * lock outlasts leaving the screen.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.auth.ApiEndpoints;
import app.gift.FreeCashGift3Request;

public class FreeCashGift3 extends AppCompatActivity {
    /**
     * Remaining countdown length in milliseconds; 900000 ms is 15 minutes. onStart also uses this
     * value as the fallback when nothing is saved yet.
     */
    long millisLeft = 900000;
    /**
     * Wall-clock time, in epoch milliseconds, at which the current countdown ends. onStop saves it
     * so that onStart can work out how much time passed while the screen was away.
     */
    long endTime;
    /**
     * True from startCountdown until onFinish. It decides whether the delayed setup in onCreate
     * attaches collectListener or leaves the button locked.
     */
    boolean timerRunning;
    private CountDownTimer countDownTimer;
    /**
     * Built in the delayed runnable in onCreate. onFinish re-attaches it so collecting works again
     * after the countdown.
     */
    private View.OnClickListener collectListener;
    private TextView winCoinsText, timerText, collectText;
    /**
     * Read from the intent and always credited and shown multiplied by ten.
     */
    private int winningCoins;
    private RelativeLayout collectButton;
    private ConnectivityManager connectivityManager;
    private Dialog noConnectionDialog;
    private Dialog exitDialog;
    private ProgressDialog loadingDialog;

    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Pins the font scale to 1.0 and sets scaledDensity equal to density, so the system
        // font-size setting does not enlarge this layout's text.
        final Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(R.layout.gifts_earning);

        // Fires the server request each time the activity is created, before the ads are set up or
        // any collect tap.
        new ClaimRewardTask().execute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The false argument turns off test mode. The listener below has empty callbacks, so an
        // ad's result never affects the reward.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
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
        // Preloads both placements: "rewardedVideo" is shown on collect and "video" on exit.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        loadingDialog = new ProgressDialog(FreeCashGift3.this);
        loadingDialog.setMessage("Preparing.....");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The dialog can't be cancelled by the user; the posted runnable dismisses it on the main
        // thread after 2500 ms.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2500);

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(this, R.raw.cc);


        // Reads the "hold" balance here only for display; collectListener re-reads it before
        // crediting.
        SharedPreferences mCoins = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int coins = mCoins.getInt("coins", 0);
        final TextView totalCoinsText = findViewById(R.id.totalCoins);
        totalCoinsText.setText(String.valueOf(coins));


        // get intents
        Intent intent = getIntent();
        String NOTE1 = intent.getStringExtra("note1");
        String NOTE2 = intent.getStringExtra("note2");
        String NOTE3 = intent.getStringExtra("note3");
        String NOTE4 = intent.getStringExtra("note4");
        String NOTE5 = intent.getStringExtra("note5");
        final TextView titleName = findViewById(R.id.titleName);
        String titleNameString = intent.getStringExtra("titleName");
        titleName.setText(titleNameString);
        // Defaults to 0 when the extra is missing. For example, 5 shows "You have won 50 coins"
        // and credits 50.
        winningCoins = intent.getIntExtra("winningCoins",0);

        // text view
        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");

        timerText = findViewById(R.id.timer);

        final TextView note1 = findViewById(R.id.note1);
        TextView note2 = findViewById(R.id.note2);
        TextView note3 = findViewById(R.id.note3);
        TextView note4 = findViewById(R.id.note4);
        TextView note5 = findViewById(R.id.note5);
        note1.setText(NOTE1);
        note2.setText(NOTE2);
        note3.setText(NOTE3);
        note4.setText(NOTE4);
        note5.setText(NOTE5);


        final ImageView trophy = findViewById(R.id.trophy);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animation);

        // Used both by collectListener and by onResume to decide whether to show the no-connection
        // dialog.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);

        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final RelativeLayout ok = noConnectionDialog.findViewById(R.id.ok);
        // The dialog's only action closes the activity.
        ok.setOnClickListener(v -> finish());


        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showExitDialog();
            }
        });



        // Enables collecting only after a 1000 ms delay. This runnable runs after onStart, so
        // timerRunning already reflects any restored countdown.
        new Handler().postDelayed(() -> {

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = v -> {

                // The coin credit and the countdown happen only while a connected active network
                // exists; otherwise the dialog is shown and nothing changes.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

                    UnityAds.load("rewardedVideo");
                    // Check if ready() to avoid PLACEMENT_NOT_READY errors
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(FreeCashGift3.this,"rewardedVideo");
                    }

                    // Every collect restarts from a full 15 minutes, whatever value was saved
                    // earlier.
                    millisLeft = 900000;
                    startCountdown();

                    // Adds the same amount to both "coins" and "lte" in one editor. For example,
                    // coins 120, lte 300 and winningCoins 5 become 170 and 350; apply writes in
                    // the background.
                    SharedPreferences mCoins1 = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int coins1 = mCoins1.getInt("coins", 0);
                    int temp = mCoins1.getInt("lte", 0);
                    int won = coins1 + (winningCoins*10);
                    SharedPreferences.Editor editor = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    editor.putInt("coins", won);
                    editor.putInt("lte", temp + (winningCoins*10)).apply();
                    totalCoinsText.setText(String.valueOf(won));

                }
                else noConnectionDialog.show();

            };
            // When onStart restored a running countdown, the button stays on the countdown's no-op
            // listener, and onFinish attaches collectListener later.
            if (!timerRunning) collectButton.setOnClickListener(collectListener);
        }, 1000);
    }

    public void onBackPressed() {

        showExitDialog();
    }

    /**
     * Shows the dialog right away but attaches the exit and cancel actions only after 1000 ms, so
     * early taps on the first showing do nothing. Each call attaches them again.
     */
    private void showExitDialog() {
        final  RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final  RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the "video" placement if it is ready, then closes the activity
                        // without waiting for the ad.
                        showVideoAd();
                        finish();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1000);


        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        // Stops the ticks so they no longer update this screen's views after it is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();

        if (exitDialog != null || exitDialog.isShowing()) {
            exitDialog.cancel();
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sends one POST to ApiEndpoints.updateLikesUrl through FreeCashGift3Request, with empty
     * success and error handlers. doInBackground only enqueues the request; Volley runs it on its
     * own threads, so the task ends before any reply.
     */
    public class ClaimRewardTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            StringRequest stringRequest = new FreeCashGift3Request(this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {


            }, error -> {

            });
            RequestQueue requestQueue = Volley.newRequestQueue(FreeCashGift3.this);
            // Turns off response caching and clears the new queue's cache, so a stored reply is
            // never served in place of a network call.
            stringRequest.setShouldCache(false);
            requestQueue.getCache().clear();
            requestQueue.add(stringRequest);
            return null;
        }
    }

    @Override
    public void onPause() {


        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    private void startCountdown() {
        // Records the absolute end before starting, because CountDownTimer itself keeps only a
        // relative length.
        endTime = System.currentTimeMillis() + millisLeft;


        // Cancels any earlier timer so two timers never drive the same views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long l) {

                // Splits the remaining milliseconds into parts padded to two digits. For example,
                // l = 754000 gives 12 min 34 s, shown as "00 : 12 : 34".
                long sec = (l / 1000) % 60;
                long min = (l / (1000 * 60)) % 60;
                long hrs = (l / (1000 * 60 * 60)) % 60;

                String sec2 = String.valueOf(sec);
                String min2 = String.valueOf(min);
                String hrs2 = String.valueOf(hrs);

                if (sec < 10) sec2 = "0" + sec;
                if (min < 10) min2 = "0" + min;
                if (hrs < 10) hrs2 = "0" + hrs;

                timerText.setText(hrs2 + " : " + min2 + " : " + sec2);

                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                // While counting down, each tick replaces the button's listener with one that does
                // nothing, which blocks collecting again.
                collectButton.setOnClickListener(v -> {

                });
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                timerRunning = false;
                // Unlocks the button by re-attaching the real collect action.
                collectButton.setOnClickListener(collectListener);

            }
        }.start();
        // Set after start() so that onStop saves the countdown as running.
        timerRunning = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checks again on every resume: the dialog is dismissed once a network is back and shown
        // while none is active.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();

        } else noConnectionDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Keys ending in the class name keep this screen's countdown separate in the shared
        // "prefs" file.
        millisLeft = prefs.getLong("millisLeftFreeCashGift3", millisLeft);
        timerRunning = prefs.getBoolean("isTimeRunningFreeCashGift3", false);

        if (timerRunning) {
            // Recomputes the time left from the saved end time, so time spent away counts. For
            // example, an end saved 300000 ms after now restarts a five-minute countdown.
            endTime = prefs.getLong("endTimeFreeCashGift3", endTime);
            millisLeft = endTime - System.currentTimeMillis();

            // The end has already passed, so the button is left unlocked; the delayed setup in
            // onCreate then attaches collectListener.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
            } else startCountdown();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Saves all three values. endTime is the one onStart needs to subtract the time spent
        // away.
        editor.putBoolean("isTimeRunningFreeCashGift3", timerRunning);
        editor.putLong("millisLeftFreeCashGift3", millisLeft);
        editor.putLong("endTimeFreeCashGift3", endTime);
        editor.apply();
    }

    /**
     * Shows the "video" placement only if it is ready; otherwise nothing is shown.
     */
    private void showVideoAd() {


        if (UnityAds.isReady("video")) {
            UnityAds.show(FreeCashGift3.this,"video");
        }
    }
}
