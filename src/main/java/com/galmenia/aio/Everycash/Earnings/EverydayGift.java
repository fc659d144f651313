/*
 * Daily gift screen that awards a random 100 to 290 coins and then locks collection behind a
 * 24-hour countdown. A collect tap with an active network schedules a repeating daily broadcast to
 * EverydayGiftReceiver starting a day later, tries a rewarded ad, starts the countdown and adds
 * the reward to "coins" and "lte" in the "hold" preferences. Countdown state persists between
 * visits through the "prefs" preferences: onStop writes the running flag, millisLeft and endTime,
 * and onStart resumes from endTime minus the current time. While the countdown runs, the button
 * reads "Collected" and ignores taps; onFinish reattaches collectListener, which onCreate builds
 * after a one-second delay and attaches only when no countdown is running.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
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

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.Random;

import app.util.AppHelper;
import app.auth.ApiEndpoints;
import app.gift.notify.EverydayGiftReceiver;
import app.gift.EverydayGiftRequest;

public class EverydayGift extends AppCompatActivity {

    public RelativeLayout collectButton;
    public Dialog networkDialog, exitDialog;
    public ConnectivityManager connectivityManager;
    public TextView timerText, winCoinsText, collectText;
    /**
     * Wall-clock time in milliseconds at which the current countdown reaches zero.
     */
    public long endTime;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public long millisLeft = 86400000;
    public boolean timerRunning;
    public int winningCoins;
    public ProgressDialog progressDialog;
    /**
     * Held so a new countdown can cancel the previous one and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Real collect handler, kept so onFinish can restore it after the countdown replaces it with
     * an empty one.
     */
    private View.OnClickListener collectListener;


    public static void triggerExitDialog(EverydayGift everydayGift) {
        everydayGift.showExitDialog();
    }

    /**
     * Unlike the collect flow, exiting is not gated on the reward; the buttons get their look and
     * listeners one second after the dialog opens.
     */
    public final void showExitDialog() {
        RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);

        // Enable the dialog buttons after a short delay
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitButton.setBackgroundResource(R.drawable.collect_button);
                cancelButton.setBackgroundResource(R.drawable.collect_button);

                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRewardedAd(EverydayGift.this);
                        finish();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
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
     * Shows the rewarded placement only if it is already loaded; it does not load anything itself.
     */
    public static void showRewardedAd(EverydayGift everydayGift) {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(everydayGift, "rewardedVideo");
        }
    }

    /**
     * Derives endTime from now plus millisLeft, so the end time can be restored after the activity
     * stops, then counts down millisLeft in one-second ticks.
     */
    public final void startTimer() {

        endTime = System.currentTimeMillis() + millisLeft;

        // Cancels any earlier countdown so one timer at most updates the views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millis) {
                // Example: 3,725,000 ms gives 3725 s, 62 min, 1 h; after the remainders that is 5
                // s, 2 min, 1 h, shown as "01 : 02 : 05".
                long seconds = millis / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;

                seconds = seconds % 60;
                minutes = minutes % 60;
                hours = hours % 60;

                String secUp = String.valueOf(seconds);
                String minUp = String.valueOf(minutes);
                String hrUp = String.valueOf(hours);


                // Pads single digits to two places.
                if (seconds < 10) secUp = "0" + seconds;
                if (minutes < 10) minUp = "0" + minutes;
                if (hours < 10) hrUp = "0" + hours;

                timerText.setText(hrUp + " : " + minUp + " : " + secUp);
                // Each tick reapplies the "Collected" label and an empty listener, so taps during
                // the countdown do nothing.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // When the countdown ends, the label returns to "Collect" and the saved collect
                // handler is attached again.
                collectText.setText("Collect");
                timerRunning = false;
                collectButton.setOnClickListener(collectListener);
            }
        }.start();

        // Set after start() so onStop can persist that a countdown is active.
        timerRunning = true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins font scale to 1.0 and sets scaledDensity equal to density, so text size ignores the
        // user's font setting.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.everyday_gift);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Background request started during creation; its result is not used here.
        new PrefetchTask().execute();

        // Non-cancelable dialog shown for two seconds while the screen prepares.
        progressDialog = new ProgressDialog(EverydayGift.this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        UnityAds.initialize(EverydayGift.this, "YOUR_UNITY_GAME_ID", false);

        // Every callback is empty; ads are loaded here in onCreate and again on each collect tap.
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
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });

        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mediaPlayer = MediaPlayer.create(EverydayGift.this, R.raw.cc);

        final TextView totalCoins = findViewById(R.id.totalCoins);

        // Shows the stored balance, 0 when no "coins" entry exists.
        totalCoins.setText(String.valueOf(getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0)));

        Intent in = getIntent();
        String note1 = in.getStringExtra("note1");
        String note2 = in.getStringExtra("note2");
        String note3 = in.getStringExtra("note3");
        String note4 = in.getStringExtra("note4");
        String note5 = in.getStringExtra("note5");
        String titleName = in.getStringExtra("titleName");

        Random random = new Random();
        // nextInt(20) yields 0 to 19, so winningCoins is 10 to 29 and the shown reward 100 to 290;
        // each onCreate draws a new value.
        winningCoins = random.nextInt(20) + 10;

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + winningCoins * 10 + " coins");
        timerText = findViewById(R.id.timer);

        ImageView trophy = findViewById(R.id.trophy);
        Animation fadeInTrophy = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInTrophy.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeInTrophy);


        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkDialog = new Dialog(EverydayGift.this);
        networkDialog.setContentView(R.layout.nc);
        networkDialog.setCancelable(false);
        networkDialog.setCanceledOnTouchOutside(false);
        if (networkDialog.getWindow() != null)
            networkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout ok = networkDialog.findViewById(R.id.ok);
        ok.setOnClickListener(view -> finish());


        exitDialog = new Dialog(EverydayGift.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        Window exitWindow = exitDialog.getWindow();


        collectButton = findViewById(R.id.collectButton);
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerExitDialog(EverydayGift.this);
            }
        });

        // Builds the collect handler one second after creation.
        new Handler().postDelayed(() -> {

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = view2 -> {

                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // trigger is now plus 86,400,000 ms, so the first broadcast fires a day after
                    // collecting and then once a day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    long systemTime = calendar.getTimeInMillis();
                    long oneday = 86400000;
                    long trigger = systemTime + oneday;


                    // Schedule a repeating daily broadcast for the next gift
                    Intent intentEverydayGift = new Intent(EverydayGift.this, EverydayGiftReceiver.class);
                    // Fixed request code 100 with FLAG_UPDATE_CURRENT yields the same
                    // PendingIntent each time, and setRepeating replaces an alarm already set for
                    // it, so repeated collects do not stack alarms.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intentEverydayGift, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
                    // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger, oneday, pendingIntent);

                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(EverydayGift.this, "rewardedVideo");
                    }

                    // Resets to a full day before starting, because onStart may have left
                    // millisLeft at a smaller or zero value.
                    millisLeft = 86400000;
                    startTimer();

                    // Add the reward to the stored coin balance and lifetime earnings
                    SharedPreferences sp = getSharedPreferences("hold", MODE_PRIVATE);
                    int coins = sp.getInt("coins", 0);
                    int lte = sp.getInt("lte", 0);
                    // Example: coins 40 and winningCoins 12 give wc 160; lte 500 becomes 620.
                    int wc = coins + (winningCoins * 10);
                    SharedPreferences.Editor collect = getSharedPreferences("hold", MODE_PRIVATE).edit();
                    collect.putInt("coins", wc);
                    String total = String.valueOf(lte + (winningCoins * 10));
                    collect.putInt("lte", Integer.parseInt(total));
                    // Synchronous write so the balance is stored before the label updates.
                    collect.commit();

                    totalCoins.setText(String.valueOf(wc));

                } else {
                    // Without a network the reward is not granted and the button stays active for
                    // another try.
                    networkDialog.show();
                }
            };
            // onStart has already run and may have restored a running countdown from preferences;
            // in that case the handler is left for onFinish to attach.
            if (!timerRunning) collectButton.setOnClickListener(collectListener);

        }, 1000);

    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        // Stops the countdown so its ticks no longer update this destroyed screen.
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
        // Rechecks the connection on each resume and shows or hides the blocking network dialog to
        // match.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            networkDialog.dismiss();
            networkDialog.cancel();
        } else {
            networkDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores countdown state saved by onStop; with no saved values the defaults mean no
        // countdown.
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        millisLeft = preferences.getLong("millisLeftEverydayGift", millisLeft);
        timerRunning = preferences.getBoolean("isTimeRunningEverydayGift", false);
        if (timerRunning) {
            endTime = preferences.getLong("endTimeEverydayGift", endTime);
            // Remaining time is recomputed from the stored end time, so time spent away counts
            // down too: an endTime one hour ahead gives 3,600,000 ms and a one-hour countdown.
            millisLeft = endTime - System.currentTimeMillis();
            // An end time already passed counts as finished, so the delayed setup in onCreate
            // attaches the collect handler.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
            } else {
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saves the running flag, remaining time and end time for the next onStart; apply writes
        // in the background.
        editor.putBoolean("isTimeRunningEverydayGift", timerRunning);
        editor.putLong("millisLeftEverydayGift", millisLeft);
        editor.putLong("endTimeEverydayGift", endTime);
        editor.apply();
    }

    /**
     * Runs off the main thread, builds a POST to ApiEndpoints.updateLikesUrl with empty handlers,
     * disables caching for it and queues it; it returns null and posts no result.
     */
    public class PrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... aVoid) {
            Request request = new EverydayGiftRequest(PrefetchTask.this, Request.Method.POST, ApiEndpoints.updateLikesUrl,

                    response -> {

                    }, error -> {

            });

            RequestQueue requestQueue = AppHelper.getRequestQueue(EverydayGift.this);
            request.setShouldCache(false);
            requestQueue.getCache().initialize();
            requestQueue.add(request);
            return null;
        }
    }
}
