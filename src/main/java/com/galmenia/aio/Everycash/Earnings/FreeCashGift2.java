/*
 * Same gift screen as the first variant, with its own request class and its own "prefs" keys for
 * the countdown. One tap of the collect button, with a connection, may show a rewarded ad, adds
 * ten times the Intent's gift amount to "coins" and "lte", and starts a 15-minute cooldown. During
 * the cooldown, each timer tick installs a do-nothing click listener. Unlike the first variant,
 * the collect listener is attached one second after creation without looking at isTimerRunning,
 * and onFinish reattaches it only when it is non-null. onStart and onStop save and restore the
 * cooldown across visits.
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

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.DiskBasedCache;
import app.auth.ApiEndpoints;
import app.gift.FreeCashGift2Request;

public class FreeCashGift2 extends AppCompatActivity {

    /**
     * 900000 ms is 15 minutes, the cooldown length. endTimeMillis holds the absolute deadline that
     * onStart uses to work out what is left.
     */
    public long timeLeftMillis = 900000, endTimeMillis;
    public int winningCoins;
    /**
     * Set by startCountdown and cleared by onFinish, or by onStart when the saved deadline has
     * passed. It is persisted in onStop.
     */
    public boolean isTimerRunning;
    public Dialog exitDialog;
    public ProgressDialog loadingDialog;
    public Dialog noConnectionDialog;
    public ConnectivityManager connectivityManager;
    public RelativeLayout collectButton;
    public TextView timerText, winCoinsText, collectText;
    private CountDownTimer countDownTimer;
    /**
     * Assigned inside the delayed runnable in onCreate. Until then it is null, which onFinish
     * checks for.
     */
    private View.OnClickListener collectListener;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Configuration configuration = getResources().getConfiguration();
        // Forces a font scale of 1 and matches scaledDensity to density, so user font-size
        // settings do not resize this layout.
        configuration.fontScale = (float) 1;
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);

        setContentView(R.layout.gifts_earning);

        // Sends the gift request once per creation, before the views are set up.
        new FreeCashGift2Params().execute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        UnityAds.initialize(FreeCashGift2.this, "YOUR_UNITY_GAME_ID", false);
        // No-op callbacks: ad events never change the reward, the timer or navigation.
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
        // Loads both placements up front: "rewardedVideo" for collect and "video" for leaving.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Preparing.....");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Blocks touches for a fixed 2.5 seconds, whatever the state of the background request.
        loadingDialog.show();
        Handler waitRun = new Handler();
        waitRun.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2500);

        // Keeps the system bars and action bar out of the fade transition.
        final Fade fadeTTransition = new Fade();
        fadeTTransition.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        fadeTTransition.excludeTarget(android.R.id.statusBarBackground, true);
        fadeTTransition.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fadeTTransition);
        getWindow().setExitTransition(fadeTTransition);

        MediaPlayer.create(FreeCashGift2.this, R.raw.cc);

        TextView totalCoinsShow = (TextView) findViewById(R.id.totalCoins);
        final SharedPreferences prefCoin = getSharedPreferences("hold", Context.MODE_PRIVATE);
        // A missing "coins" key is shown as "0".
        final String ful = String.valueOf(prefCoin.getInt("coins", 0));

        totalCoinsShow.setText(ful);

        Intent intent = getIntent();

        String note1 = intent.getStringExtra("note1");
        String note2 = intent.getStringExtra("note2");
        String note3 = intent.getStringExtra("note3");
        String note4 = intent.getStringExtra("note4");
        String note5 = intent.getStringExtra("note5");
        String title = intent.getStringExtra("titleName");

        TextView titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText(title);

        // A missing extra gives 0, so the screen reads "You have won 0 coins". A value of 3 reads
        // "You have won 30 coins".
        winningCoins = intent.getIntExtra("winningCoins", 0);

        collectText = (TextView) findViewById(R.id.collectText);
        winCoinsText = (TextView) findViewById(R.id.winCoinsText);

        winCoinsText.setText(new StringBuilder("You have won ").append(winningCoins * 10).append(" coins").toString());

        timerText = (TextView) findViewById(R.id.timer);

        TextView notet1 = (TextView) findViewById(R.id.note1);
        TextView notet2 = (TextView) findViewById(R.id.note2);
        TextView notet3 = (TextView) findViewById(R.id.note3);
        TextView notet4 = (TextView) findViewById(R.id.note4);
        TextView notet5 = (TextView) findViewById(R.id.note5);

        notet1.setText(note1);
        notet2.setText(note2);
        notet3.setText(note3);
        notet4.setText(note4);
        notet5.setText(note5);

        final ImageView icon = (ImageView) findViewById(R.id.trophy);

        final Animation fadeTin_trophy = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeTin_trophy.reset();
        icon.clearAnimation();
        icon.startAnimation(fadeTin_trophy);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Shown when a collect tap or onResume finds no active connection. It cannot be cancelled,
        // and OK ends the activity.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);

        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        RelativeLayout ok = noConnectionDialog.findViewById(R.id.ok);

        ok.setOnClickListener(view -> finish());

        // Button handlers for this dialog are attached in showExitDialog.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        Window window = exitDialog.getWindow();

        collectButton = (RelativeLayout) findViewById(R.id.collectButton);

        ImageView back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // Collect handling starts one second after creation.
        Handler handler = new Handler();  //to wait
        handler.postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button); //show button
            // Attached whether or not a restored countdown is running. When one is, its next tick,
            // within a second, swaps in the no-op listener again.
            collectButton.setOnClickListener(collectListener = view -> {
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

                    UnityAds.load("rewardedVideo");

                    // With no ad ready, the reward is still granted and the countdown still
                    // starts.
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(FreeCashGift2.this, "rewardedVideo");
                    }

                    // Every collect restarts from the full 15 minutes, not from any restored
                    // remainder.
                    timeLeftMillis = 900000;
                    startCountdown();

                    final SharedPreferences coin = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int count = coin.getInt("coins", 0); //0 is the default value
                    int logCountsubmit = coin.getInt("lte", 0);
                    // Example: winningCoins 4 with coins 200 and lte 10 stores coins 240 and lte
                    // 50.
                    final int totalcount = (winningCoins * 10) + count;
                    final int totalsubmit = (winningCoins * 10) + logCountsubmit;

                    final SharedPreferences prefsub = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorFIRSt = prefsub.edit();
                    editorFIRSt.putInt("coins", totalcount);
                    editorFIRSt.putInt("lte", totalsubmit);
                    editorFIRSt.apply();
                    final String submitlog = "" + totalcount;

                    // Updates the visible balance directly from the computed total.
                    totalCoinsShow.setText(submitlog);
                } else {
                    noConnectionDialog.show();
                }
            });
        }, 1000);

    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of finishing.
        showExitDialog();
    }

    /**
     * The dialog appears immediately. Its exit and cancel handlers are attached after a one-second
     * delay, so taps in that first second do nothing.
     */
    public final void showExitDialog() {
        final RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        Handler handler = new Handler();  //to wait
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                exit.setBackgroundResource(R.drawable.collect_button); //show button
                cancel.setBackgroundResource(R.drawable.collect_button); //show button
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The interstitial is shown only when ready, and the activity finishes in
                        // either case.
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(FreeCashGift2.this, "video");
                        }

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

    public final void startCountdown() {

        // The deadline is fixed from the full remaining time before the timer starts. This is the
        // value onStop persists.
        endTimeMillis = timeLeftMillis + System.currentTimeMillis();

        // Cancelling the previous timer keeps only one countdown driving the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Example: 61000 ms left gives seconds 61, minutes 1, and the display "00 : 01 :
                // 01".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long second = seconds % 60;
                long mains = minutes % 60;
                long hour = hours % 60;

                String secondText = second < 10 ? "0" + second : String.valueOf(second);
                String mainsText = mains < 10 ? "0" + mains : String.valueOf(mains);
                String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);

                timerText.setText(hourText + " : " + mainsText + " : " + secondText);

                // Reapplied each second. The empty listener is what stops collecting during the
                // cooldown.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                collectButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //no click
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            public void onFinish()
            {
                collectText.setText("Collect");
                isTimerRunning = false;
                // Guards against finishing before the delayed setup in onCreate has built the
                // listener.
                if (collectListener != null) {
                    collectButton.setOnClickListener(collectListener);
                }
            }
        }.start();


        // Marked running once the timer has been started. onStop saves this flag.
        isTimerRunning = true;
    }

    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        // Cancelling and clearing the timer stops callbacks from touching views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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

        // Rechecks the connection on every resume and shows or dismisses the blocking dialog to
        // match.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();

        } else {
            noConnectionDialog.show();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores the values under this class's own keys. They default to the current
        // timeLeftMillis and to not running.
        SharedPreferences prefsman = getSharedPreferences("prefs", MODE_PRIVATE);
        timeLeftMillis = prefsman.getLong("millisLeftFreeCashGift2", timeLeftMillis);
        isTimerRunning = prefsman.getBoolean("isTimeRunningFreeCashGift2", false);

        if (isTimerRunning) {
            endTimeMillis = prefsman.getLong("endTimeFreeCashGift2", endTimeMillis);
            // The remaining time is recomputed from the saved wall-clock deadline, so time spent
            // away from the screen counts. Example: deadline 120000 ms away resumes a two-minute
            // countdown.
            timeLeftMillis = endTimeMillis - System.currentTimeMillis();

            // A passed deadline clears the flag without starting a timer, leaving collect
            // available.
            if (timeLeftMillis < 0) {
                timeLeftMillis = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // We need an Editor object to make preference changes.
        SharedPreferences prefsman = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsman.edit();
        // Persists the flag, remaining time and deadline that onStart reads back.
        editor.putBoolean("isTimeRunningFreeCashGift2", isTimerRunning);
        editor.putLong("millisLeftFreeCashGift2", timeLeftMillis);
        editor.putLong("endTimeFreeCashGift2", endTimeMillis);
        editor.apply();

    }


    /**
     * Raw AsyncTask that only builds and queues one request. It returns null.
     */
    public class FreeCashGift2Params extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {

            // POST to the gift endpoint with empty success and error handlers, so nothing on
            // screen depends on the reply. The task instance is the request's first argument.
            Request<String> request = new FreeCashGift2Request(FreeCashGift2Params.this, Request.Method.POST, ApiEndpoints.giftRequestUrl, (Response.Listener<String>) s -> {
            },
                    error -> {
                    });

            RequestQueue queue = AppHelper.newRequestQueue(FreeCashGift2.this);

            // Caching is turned off and the disk cache is wiped before queuing. The cast throws
            // ClassCastException if the queue's cache is not a DiskBasedCache.
            request.setShouldCache(false);

            ((DiskBasedCache) queue.getCache()).clear();
            queue.add(request);


            return null;
        }
    }

}
