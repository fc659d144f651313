/*
 * Shows a gift reward screen that adds coins to totals stored on the device and then blocks
 * further collection for a 15-minute countdown that outlasts the activity being stopped. onCreate
 * fills the views from intent extras, starts a background network request, prepares ads and
 * dialogs, and after one second arms the collect button. A collect click made while a network is
 * connected adds winningCoins * 10 to the "coins" and "lte" values in the "hold" preferences and
 * then calls startCountdown. onStop writes the timer state under keys ending in OpenGift5, and
 * onStart reads it back and resumes the countdown from the stored end time.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.ApiEndpoints;
import app.gift.OpenGift5Request;
import app.util.AppHelper;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

public class OpenGift5 extends AppCompatActivity {

    /**
     * timerText shows the remaining time as "hh : mm : ss", and collectText switches between
     * "Collected" during a countdown and "Collect" after it.
     */
    public TextView timerText, collectText, winCoinsText;
    /**
     * Wall-clock time in ms at which the current countdown ends; onStop saves it so onStart can
     * work out the remaining time even after time passed while the screen was stopped.
     */
    public long endTime;
    public RelativeLayout collectButton;
    public Dialog exitDialog, noConnectionDialog;
    public ProgressDialog progressDialog;
    public ConnectivityManager connectivityManager;
    /**
     * Duration given to the next CountDownTimer; ticks do not lower it, so the live remaining time
     * is derived from endTime instead.
     */
    public long millisLeft = 900000; // intial value is 15 minutes
    /**
     * Set by startCountdown; onStop persists it and onStart uses it to decide whether to resume
     * the countdown.
     */
    public boolean isTimeRunning;

    /**
     * Read from the "winningCoins" extra, default 0; the amount shown and credited is ten times
     * this, so 5 gives 50 coins.
     */
    public int winningCoins;

    /**
     * Kept so a running timer can be cancelled before a new one replaces it and when the activity
     * is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the crediting click handler so onFinish can reattach it after the ticks replaced it
     * with a no-op.
     */
    private View.OnClickListener collectListener;

    /**
     * Back press opens the exit confirmation instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {

        showExitDialog();

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //To Prevent Font Scaling in this Screen
        Configuration configuration = getResources().getConfiguration();
        // Forces font scale 1.0 and sets scaledDensity to density * 1.0, so sp-sized text ignores
        // the system font-size setting; this runs before setContentView so the inflated layout
        // uses the forced metrics.
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(R.layout.gifts_earning);

        // The request's success and error handlers are empty, so nothing on this screen depends on
        // its result.
        RewardRequestTask rewardRequestTask = new RewardRequestTask();
        rewardRequestTask.execute();

        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();

        //Load video to be played On click of the Button
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // All listener callbacks are empty; readiness is checked with UnityAds.isReady just before
        // each show instead.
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

        // Preloads the two placements: "rewardedVideo" is shown on collect and "video" on
        // confirmed exit.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        //ProgressDialog
        progressDialog = new ProgressDialog(this);
        // Non-cancelable dialog that blocks the screen until the handler below closes it after a
        // fixed 2500 ms.
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(() -> progressDialog.dismiss(),2500);

        //Fade In Transition
        Fade fade = new Fade();
        // The fade leaves out the action bar container and the system bar backgrounds, so only the
        // content fades on enter and exit.
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mp = MediaPlayer.create(this, R.raw.cc);

        TextView totalCoinsTextView = findViewById(R.id.totalCoins);
        // Total starts from the stored "coins" value, 0 when nothing has been saved yet.
        SharedPreferences coinsSharedPref = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int totalCoins = coinsSharedPref.getInt("coins", 0);
        totalCoinsTextView.setText(String.valueOf(totalCoins));

        Intent intent = getIntent();
        String note1 = intent.getStringExtra("note1");
        String note2 = intent.getStringExtra("note2");
        String note3 = intent.getStringExtra("note3");
        String note4 = intent.getStringExtra("note4");
        String note5 = intent.getStringExtra("note5");

        TextView titleText = findViewById(R.id.titleName);
        titleText.setText(intent.getStringExtra("titleName"));

        // A missing extra gives 0, so the text reads "You have won 0 coins" and a collect adds
        // nothing.
        winningCoins = intent.getIntExtra("winningCoins", 0);

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");

        timerText = findViewById(R.id.timer);

        TextView n1 = findViewById(R.id.note1);
        TextView n2 = findViewById(R.id.note2);
        TextView n3 = findViewById(R.id.note3);
        TextView n4 = findViewById(R.id.note4);
        TextView n5 = findViewById(R.id.note5);

        n1.setText(note1);
        n2.setText(note2);
        n3.setText(note3);
        n4.setText(note4);
        n5.setText(note5);

        ImageView trophy = findViewById(R.id.trophy);

        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation1.reset();
        trophy.clearAnimation();

        trophy.startAnimation(animation1);

        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        RelativeLayout noNetworkButton;
        // The dialog cannot be cancelled; it closes only through its OK button, which finishes the
        // activity, or through onResume when a connection is found.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        noNetworkButton = noConnectionDialog.findViewById(R.id.ok);

        noNetworkButton.setOnClickListener(view -> finish());

        // Non-cancelable so outside taps cannot close it; its buttons are wired in showExitDialog.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        Window window = exitDialog.getWindow();


        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick(OpenGift5.this);
            }
        });

        //ShowCollectButtonAfterSomeTime
        Handler handler1 = new Handler();
        // After 1000 ms the button is styled and the handler is attached without checking
        // isTimeRunning; while a countdown runs, each onTick swaps it back to a no-op within a
        // second.
        handler1.postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);

                collectButton.setOnClickListener(collectListener = view -> {

                   // Without a connected active network nothing is credited and the no-connection
                   // dialog is shown.
                   if(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                       // A load is requested, but the ad is shown only if it is already ready; if
                       // not, the reward is still credited without an ad.
                       UnityAds.load("rewardedVideo");
                       if(UnityAds.isReady("rewardedVideo"))
                           UnityAds.show(OpenGift5.this, "rewardedVideo");

                       // Resets to 15 minutes because onStart may have left millisLeft at the
                       // stored value or at 0.
                       millisLeft = 900000;
                       startCountdown();

                       // Read-modify-write of both counters; with coins 120 and winningCoins 5,
                       // coins becomes 170 and "lte" also rises by 50; apply saves asynchronously.
                       SharedPreferences sharedPref = getSharedPreferences("hold", Context.MODE_PRIVATE);
                       int coins = sharedPref.getInt("coins", 0);
                       int level = sharedPref.getInt("lte", 0);
                       coins = coins + (winningCoins * 10);
                       level = level + (winningCoins * 10);
                       SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();
                       editor.putInt("coins", coins);
                       editor.putInt("lte", level);
                       editor.apply();
                       totalCoinsTextView.setText("" + coins);
                   }
                   else {
                       noConnectionDialog.show();
                   }

                });

        },1000);

    }

    /**
     * Static entry used by the back image; it behaves the same as a back press.
     */
    public static void onBackButtonClick(OpenGift5 openGift5) {

        openGift5.showExitDialog();

    }

    /**
     * Shows the dialog at once, but its buttons get their style and handlers only after 1000 ms,
     * so earlier taps do nothing. Yes tries the "video" ad and finishes the activity, and No only
     * dismisses the dialog.
     */
    public final void showExitDialog() {

        RelativeLayout yes = exitDialog.findViewById(R.id.exit);
        RelativeLayout no = exitDialog.findViewById(R.id.cancel);

        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                yes.setBackgroundResource(R.drawable.collect_button);
                no.setBackgroundResource(R.drawable.collect_button);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpenGift5.showVideoAd(OpenGift5.this);
                        finish();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1000);

        exitDialog.show();

    }

    /**
     * When the "video" placement is not ready nothing is shown, and the caller finishes the
     * activity anyway.
     */
    public static void showVideoAd(OpenGift5 openGift5) {

        if (UnityAds.isReady("video"))
            UnityAds.show(openGift5, "video");

    }

    /**
     * Cancels the countdown so no further tick reaches this activity's views, and closes the
     * dialogs before the window goes away.
     */
    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (exitDialog != null || exitDialog.isShowing()){
            exitDialog.cancel();
            exitDialog.dismiss();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Starts a new 1-second-tick countdown of millisLeft ms, cancelling any earlier timer so only
     * one is ever active, and records its end time.
     */
    public final void startCountdown() {

        // With millisLeft at 900000, endTime is 15 minutes after now; onStart later subtracts the
        // current time from it.
        endTime = System.currentTimeMillis() + millisLeft;

        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                // Splits the remaining ms into fields; 754000 ms gives sec 34, min 12 and hr 0,
                // which falls into the hr < 10 branch and shows "00 : 12 : 34".
                long sec = millisUntilFinished / 1000 % 60;
                long min = millisUntilFinished / (1000 * 60) % 60;
                long hr  = millisUntilFinished / (1000 * 60 * 60) % 60;

                // The eight branches give each field below 10 a leading zero, covering every
                // padding combination of the three fields.
                if(sec < 10 && min < 10 && hr < 10 )
                    timerText.setText("0" + String.valueOf(hr) + " : " + "0" + String.valueOf(min) + " : " + "0" + String.valueOf(sec));
                else if(sec < 10 && min < 10)
                    timerText.setText(String.valueOf(hr) + " : " + "0" + String.valueOf(min) + " : " + "0" + String.valueOf(sec));
                else if(sec < 10 && hr < 10)
                    timerText.setText("0" +String.valueOf(hr) + " : " + String.valueOf(min) + " : " + "0" + String.valueOf(sec));
                else if(min < 10 && hr < 10)
                    timerText.setText("0" + String.valueOf(hr) + " : " + "0" + String.valueOf(min) + " : " + String.valueOf(sec));
                else if(sec < 10)
                    timerText.setText(String.valueOf(hr) + " : " + String.valueOf(min) + " : " + "0" + String.valueOf(sec));
                else if(min < 10)
                    timerText.setText(String.valueOf(hr) + " : " + "0" + String.valueOf(min) + " : " + String.valueOf(sec));
                else if(hr < 10)
                    timerText.setText("0" + String.valueOf(hr) + " : " + String.valueOf(min) + " : " + String.valueOf(sec));
                else
                    timerText.setText(String.valueOf(hr) + " : " + String.valueOf(min) + " : " + String.valueOf(sec));

                // Each tick reapplies the collected state and installs an empty click handler, so
                // taps during the countdown credit nothing.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                collectButton.setOnClickListener(view -> {

                });

            }

            // At the end the label returns to "Collect" and the saved crediting handler is
            // reattached.
            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {

                collectText.setText("Collect");
                collectButton.setOnClickListener(collectListener);

            }
        }.start();

        isTimeRunning = true;

    }

    /**
     * Connectivity is checked each time the screen returns to the foreground, showing or closing
     * the no-connection dialog.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }

    }

    /**
     * Restores the timer state that onStop saved; with no stored values, millisLeft keeps its
     * current value and the running flag is false.
     */
    @Override
    public void onStart() {

        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeftOpenGift5", millisLeft);
        isTimeRunning = prefs.getBoolean("isTimeRunningOpenGift5", false);

        if (isTimeRunning) {
            endTime = prefs.getLong("endTimeOpenGift5", endTime);
            // If the stored end is 600000 ms after now, the countdown resumes with 10 minutes
            // left.
            millisLeft = endTime - System.currentTimeMillis();

            // An end time already in the past stops the countdown instead of resuming; exactly 0
            // still calls startCountdown, which finishes at once.
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimeRunning = false;
            } else
                startCountdown();

        }

    }

    /**
     * Saves the running flag, duration and end time; the OpenGift5 suffix keeps this screen's keys
     * apart from keys with other suffixes in "prefs".
     */
    @Override
    public void onStop() {

        super.onStop();

        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningOpenGift5", isTimeRunning);
        editor.putLong("millisLeftOpenGift5", millisLeft);
        editor.putLong("endTimeOpenGift5", endTime);

        editor.apply();

    }

    /**
     * Builds a request to ApiEndpoints.updateLikesUrl with empty handlers, turns its caching off,
     * clears the disk cache of a new queue from AppHelper and enqueues it; the queue sends it on
     * its own threads, so doInBackground returns right away.
     */
    public class RewardRequestTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... integers) {

            OpenGift5Request openGift5Request = new OpenGift5Request(this, 1,
                    ApiEndpoints.updateLikesUrl,
                    response -> {

                    },
                    error -> {

                    });

            openGift5Request.setShouldCache(false);
            RequestQueue requestQueue = AppHelper.newRequestQueue(OpenGift5.this);
            ((DiskBasedCache) requestQueue.getCache()).clear();
            requestQueue.add(openGift5Request);
            return null;

        }

    }

}
