/*
 * Shows a reward screen built from the launching Intent (a title, five notes and a coin amount)
 * and lets the user collect ten times winningCoins once per 15-minute cooldown. onCreate sets up
 * the views and dialogs and starts RewardTask. After one second it creates collectListener, which
 * credits the "hold" preferences, tries a rewarded ad and calls startCountdown. While the
 * countdown runs, onTick keeps the button inert, and onFinish re-attaches collectListener. onStop
 * saves the running flag, remaining time and wall-clock deadline to the "prefs" file, and onStart
 * restores them, so the cooldown survives leaving and reopening the screen.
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
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.util.AppHelper;
import app.auth.ApiEndpoints;
import app.gift.FreeCashGift5Request;

public class FreeCashGift5 extends AppCompatActivity {

    public TextView collectText, winCoinsText, timerText;
    public RelativeLayout collectButton;
    public int winningCoins;

    public ConnectivityManager cm;
    public Dialog noConnectionDialog, exitDialog;
    public ProgressDialog progressDialog;

    /**
     * The cooldown is 900000 ms, which is 15 minutes.
     */
    private static final long START_TIME_IN_MILLIS = 900000;
    /**
     * True from startCountdown until onFinish, or until onStart finds the saved deadline has
     * passed; the delayed setup in onCreate checks it before attaching collectListener.
     */
    public boolean mTimerRunning;
    /**
     * Deadline in epoch milliseconds, set by startCountdown and saved in onStop, so onStart can
     * work out the remaining time from the clock.
     */
    public long mEndTime;
    /**
     * Ticks never decrement this; it holds the duration last passed to startCountdown or
     * recomputed in onStart.
     */
    public long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    /**
     * Assigned only in the delayed block of onCreate, so it stays null for the first second after
     * creation.
     */
    private View.OnClickListener collectListener;
    /**
     * Only one timer is kept; startCountdown cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Just to fix display Zoom size
        Configuration configuration = getResources().getConfiguration();
        // A font scale of 1, together with a scaledDensity equal to density below, makes sp text
        // render at the same size as dp whatever the system font size setting is.
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(R.layout.gifts_earning);

        // Starts the server request off the main thread before the rest of the screen is built;
        // nothing here waits for its result.
        new RewardTask().execute();

        //hiding action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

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
        // Both placements are requested up front, so showVideoAd and the collect click may find
        // them ready later.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The non-cancelable dialog covers the screen for 2500 ms, then the posted runnable
        // dismisses it.
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        // Excluding the action bar, status bar and navigation bar keeps them steady while the
        // window content fades in and out.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(this, R.raw.cc);

        final TextView tcoin = findViewById(R.id.totalCoins);
        SharedPreferences sharedPreferences = getSharedPreferences("hold", Context.MODE_PRIVATE);
        // Shows the balance stored in "hold", or 0 if none has been saved yet.
        tcoin.setText(String.valueOf(sharedPreferences.getInt("coins", 0)));

        Intent intent = getIntent();
        String note1 = intent.getStringExtra("note1");
        String note2 = intent.getStringExtra("note2");
        String note3 = intent.getStringExtra("note3");
        String note4 = intent.getStringExtra("note4");
        String note5 = intent.getStringExtra("note5");
        String theTitleName = intent.getStringExtra("titleName");

        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(theTitleName);

        // A missing extra gives 0. The amount shown and credited is always ten times this value,
        // so 3 gives 30.
        winningCoins = intent.getIntExtra("winningCoins", 0);

        collectText = findViewById(R.id.collectText);

        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");

        timerText = findViewById(R.id.timer);

        TextView textView1 = findViewById(R.id.note1);
        TextView textView2 = findViewById(R.id.note2);
        TextView textView3 = findViewById(R.id.note3);
        TextView textView4 = findViewById(R.id.note4);
        TextView textView5 = findViewById(R.id.note5);

        textView1.setText(note1);
        textView2.setText(note2);
        textView3.setText(note3);
        textView4.setText(note4);
        textView5.setText(note5);

        ImageView trophy = findViewById(R.id.trophy);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animation);

        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        //internet pop-up
        noConnectionDialog = new Dialog(FreeCashGift5.this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        final RelativeLayout retry = noConnectionDialog.findViewById(R.id.ok);

        // The no-connection dialog ignores back presses and outside taps, so its button is the
        // only way out, and it closes this screen.
        retry.setOnClickListener(view -> finish());

        ImageView backButton = findViewById(R.id.back);

        exitDialog = new Dialog(FreeCashGift5.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitPrompt();
            }
        });

        // After one second the button gets its collect look and collectListener is created. The
        // listener is attached only if no countdown is running, because onStart runs before this
        // delay ends and may already have resumed a saved cooldown.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = view -> {
                // With no active connection, nothing is credited and the no-connection dialog is
                // shown instead.
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                    UnityAds.load("rewardedVideo");
                    // The ad is shown only if it is already ready; if it is not, the coins are
                    // still credited and the cooldown still starts.
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(FreeCashGift5.this, "rewardedVideo");
                    }
                    // Resetting to the full length keeps a leftover value restored in onStart from
                    // shortening the new cooldown.
                    mTimeLeftInMillis = START_TIME_IN_MILLIS;
                    startCountdown();
                    SharedPreferences prefs = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    // Coins and the lte total both grow by ten times winningCoins. For example,
                    // winningCoins 5 with coins 100 and lte 20 stores 150 and 70.
                    int current = prefs.getInt("coins", 0);
                    int lteCoins = prefs.getInt("lte", 0);
                    int updateLte = winningCoins * 10;
                    int updateLteCoins = lteCoins + updateLte;
                    int currentCoins = current + updateLte;
                    SharedPreferences.Editor editor = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    editor.putInt("coins", currentCoins);
                    editor.putInt("lte", updateLteCoins);
                    editor.apply();
                    tcoin.setText("" + currentCoins);

                } else {
                    noConnectionDialog.show();
                }
            };
            if (!mTimerRunning) {
                collectButton.setOnClickListener(collectListener);
            }
        }, 1000);
    }

    public class RewardTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // POSTs to updateLikesUrl with empty success and error callbacks, so the outcome never
            // reaches the screen.
            Request<String> stringRequest = new FreeCashGift5Request(this, Request.Method.POST, ApiEndpoints.updateLikesUrl,
                    response -> { }, error -> { });

            RequestQueue requestQueue = AppHelper.newRequestQueue(FreeCashGift5.this);
            // Turning off caching for the request and clearing the queue's cache makes the request
            // go to the network rather than be answered from a stored response.
            stringRequest.setShouldCache(false);
            requestQueue.getCache().clear();
            requestQueue.add(stringRequest);
            return null;
        }

    }

    public final void startCountdown() {
        // The deadline is fixed before the timer starts, so onStop can persist it and onStart can
        // rebuild the remaining time from it.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Fires onTick every 1000 ms for mTimeLeftInMillis milliseconds, then onFinish.
        countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;

                // Splits the remaining time into fields that are zero-padded below 10. For
                // example, 754000 ms is 754 s, giving seconds 34, minutes 12 and hours 0, shown as
                // "00 : 12 : 34".
                long second = (millis / 1000) % 60;
                long minute = ((millis / (1000 * 60)) % 60);
                long hour = ((millis / (1000 * 60 * 60)) % 60);

                String seconds = String.valueOf(second);
                String minutes = String.valueOf(minute);
                String hours = String.valueOf(hour);

                if (second < 10) {
                    seconds = "0" + second;
                }
                if (minute < 10) {
                    minutes = "0" + minute;
                }
                if (hour < 10) {
                    hours = "0" + hour;
                }

                String timerStrings = hours + " : " + minutes + " : " + seconds;
                timerText.setText(timerStrings);

                // Reapplied on every tick, so the button reads Collected and a click does nothing
                // for the whole cooldown, including one resumed from onStart.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                collectButton.setOnClickListener(view -> {
                    // Do-nothing
                });

                }
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // Ending the cooldown re-enables collecting by re-attaching collectListener. If
                // the timer ends within the first second after creation, that field is still null
                // and the button is left without a listener.
                collectText.setText("Collect");
                mTimerRunning = false;
                collectButton.setOnClickListener(collectListener);
            }
        }.start();

        // Set once the timer has started, so the delayed setup in onCreate and onStop both see the
        // countdown as active.
        mTimerRunning = true;
    }

    public final void showExitPrompt() {

        final RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        // The exit and cancel buttons get their look and listeners one second after the dialog
        // appears. On the first call, taps during that second do nothing; later calls set the same
        // listeners again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The video ad is attempted first, then the screen closes whether or not
                        // an ad was ready.
                        showVideoAd();
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1000);

        exitDialog.show();
    }

    public void showVideoAd() {
        // Nothing is shown if the video placement has not finished loading.
        if (UnityAds.isReady("video")) {
            UnityAds.show(FreeCashGift5.this, "video");
        }
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        // Cancelling the timer stops ticks from touching the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (exitDialog != null || exitDialog.isShowing()) {
            exitDialog.cancel();
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, after onCreate has set cm. Coming back offline shows the dialog
        // whose only button closes this screen.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens the same exit dialog as the back icon.
        showExitPrompt();
    }


    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // When no countdown was running, the stored remaining time is loaded but does not affect
        // timing, because a collect click resets it to the full length first.
        mTimeLeftInMillis = prefs.getLong("millisLeftFreeCashGift5", mTimeLeftInMillis);
        mTimerRunning = prefs.getBoolean("isTimeRunningFreeCashGift5", false);

        if (mTimerRunning) {
            // Remaining time is derived from the saved deadline, not from the stored remaining
            // value. A deadline 300000 ms ahead resumes a five-minute countdown; a deadline
            // already passed clears the running flag and starts no timer.
            mEndTime = prefs.getLong("endTimeFreeCashGift5", mEndTime);
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();
            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                mTimerRunning = false;
            } else {
                // startCountdown cancels any timer this instance still holds, so restarting never
                // runs two countdowns at once.
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Timer state lives in the "prefs" file under keys suffixed FreeCashGift5, separate from
        // the coin totals in "hold"; apply writes the changes asynchronously.
        editor.putBoolean("isTimeRunningFreeCashGift5", mTimerRunning);
        editor.putLong("millisLeftFreeCashGift5", mTimeLeftInMillis);
        editor.putLong("endTimeFreeCashGift5", mEndTime);
        editor.apply();
    }

}
