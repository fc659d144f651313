/*
 * Lets the user collect a fixed coin bonus at most once per 24-hour countdown. onCreate builds the
 * screen, sends a background POST, loads ads and dialogs, and after one second wires the collect
 * button. A click while online sets a daily repeating broadcast alarm, adds the bonus to the
 * "coins" and "lte" counters in the "hold" preferences, and starts the countdown. startCountdown
 * and the lifecycle methods share timeLeft, endTime and timerRunning: onStop saves them to "prefs"
 * and onStart reloads them, so the countdown continues across restarts. While it ticks, the
 * button's listener is a no-op, and onFinish restores collectListener.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;

import app.auth.ApiEndpoints;
import app.gift.DailyBonusRequest;
import app.gift.notify.DailyBonusReceiver;
import app.util.AppHelper;
import com.ironsource.mediationsdk.IronSource;

public class DailyBonus extends AppCompatActivity {

    /**
     * Countdown length in milliseconds: 86,400,000 ms is 24 hours. It is also the fallback when
     * "prefs" holds no saved value.
     */
    public long timeLeft = 86400000L;
    public boolean timerRunning;
    /**
     * Wall-clock time in milliseconds at which the countdown reaches zero. startCountdown sets it
     * and onStop saves it, so onStart can work out the remaining time.
     */
    public long endTime;

    public TextView winCoinsText,timerText;
    public Dialog noConnectionDialog,exitDialog;
    public RelativeLayout collectButton;
    public TextView collectText;
    /**
     * Multiplied by 10 wherever it is shown or credited, so 20 gives 200 coins.
     */
    public int bonusCoins;
    public ConnectivityManager connectivityManager;
    public ProgressDialog loadingDialog;
    private CountDownTimer countDownTimer;
    private View.OnClickListener collectListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins font scale to 1.0 and recomputes scaledDensity so text size ignores the system font
        // setting. This has to run before setContentView so the inflated views pick it up.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) windowManager.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.daily_bonus);

        // Sends the POST off the main thread. Its response and error callbacks do nothing.
        new SendRequestTask().execute();

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                //Reload the video ad once an ad finishes
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });

        // Starts loading both placements now so they can report ready by the time collect or exit
        // is tapped.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Preparing.....");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The user cannot cancel this dialog; the handler below closes it after 2 seconds.
        loadingDialog.show();

        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);

        Fade fade = new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container),true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.cc);
        FirebaseUser user;
        String userId = null;
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            user = FirebaseAuth.getInstance().getCurrentUser();
            userId = user.getUid();
        }

        TextView totalCoins = findViewById(R.id.totalCoins);

        SharedPreferences preferences = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int coins = preferences.getInt("coins", 0);
        totalCoins.setText(String.valueOf(coins));

        Intent intent = getIntent();
        String note1 = intent.getStringExtra("note1");
        String note2 = intent.getStringExtra("note2");
        String note3 = intent.getStringExtra("note3");
        String note4 = intent.getStringExtra("note4");
        String note5 = intent.getStringExtra("note5");
        String titleName = intent.getStringExtra("titleName");

        bonusCoins = 20;

        collectText = findViewById(R.id.collectText);

        winCoinsText = findViewById(R.id.winCoinsText);
        // With bonusCoins 20 this reads "You have won 200 coins".
        winCoinsText.setText(new StringBuilder().append("You have won ").append(bonusCoins * 10).append(" coins").toString());

        timerText = findViewById(R.id.timer);

        ImageView trophy = findViewById(R.id.trophy);
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animFadeIn.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animFadeIn);

        //configuring the network connection
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        //creating a dialog to display the internet connection is lost
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);

        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        RelativeLayout relativeLayout5 = noConnectionDialog.findViewById(R.id.ok);

        // The no-connection dialog cannot be cancelled, so its OK button closes the whole
        // activity.
        relativeLayout5.setOnClickListener(view -> finish());

        exitDialog = new Dialog(DailyBonus.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        Window window1 = exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        Handler handler1 = new Handler();

        // onStart has run by the time this one-second delay ends, so timerRunning already reflects
        // any saved countdown. The check at the end then leaves the button inactive while a
        // countdown is active.
        handler1.postDelayed(() -> {

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = v -> {

                //checking the network connection
                if (!(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())) {

                    noConnectionDialog.show();

                } else {

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    long currentTime = cal.getTimeInMillis();


                    Intent myIntent = new Intent(DailyBonus.this, DailyBonusReceiver.class);
                    // Request code 100 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
                    // every collect. AlarmManager then replaces the earlier alarm instead of
                    // adding another.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);

                    // First fires one day after collection, then every 24 hours.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime + 86400000L, 86400000L, pendingIntent);

                    UnityAds.load("rewardedVideo");
                    // load is asynchronous, so the ad shows only if an earlier load has already
                    // finished. Otherwise no ad is shown.
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(DailyBonus.this, "rewardedVideo");
                    }

                    // Resets to a full day because timeLeft may still hold a leftover or zero
                    // value from onStart.
                    timeLeft = 86400000L;
                    startCountdown();

                    // Setting the coins in the shared preferences.
                    SharedPreferences preferences2 = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    // Both counters grow by the same amount. For example, coins 50 and lte 300
                    // become 250 and 500.
                    int coins1 = preferences2.getInt("coins", 0);
                    int lteCoins = preferences2.getInt("lte", 0);
                    lteCoins += bonusCoins * 10;

                    SharedPreferences.Editor editor = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    coins1 = coins1 + (bonusCoins * 10);

                    editor.putInt("coins", coins1);
                    // apply() writes both puts asynchronously in one edit.
                    editor.putInt("lte", lteCoins).apply();
                    totalCoins.setText(String.valueOf(coins1));
                }

            };
            if (!timerRunning) collectButton.setOnClickListener(collectListener);

        }, 1000);

    }

    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        // Cancelling stops ticks from touching views after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        if (exitDialog != null || exitDialog.isShowing()) {
            exitDialog.cancel();
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Shows the dialog immediately but gives its buttons backgrounds and listeners only after one
     * second, so early taps do nothing. Exit tries the video ad and then finishes; cancel just
     * dismisses the dialog.
     */
    public final void showExitDialog() {

        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd(DailyBonus.this);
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

    /**
     * Shows the "video" placement only when it is ready; otherwise it does nothing.
     */
    public static void showAd(DailyBonus dailyBonus) {

        if (UnityAds.isReady("video")) {
            UnityAds.show(dailyBonus, "video");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        IronSource.onResume(this);

        //checking the network connection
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
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The current field value is used as the default, so the first launch keeps the full 24
        // hours.
        this.timeLeft = prefs.getLong("millisLeftDailyBonus", timeLeft);
        this.timerRunning = prefs.getBoolean("isTimeRunningDailyBonus", false);

        if (this.timerRunning) {
            endTime = prefs.getLong("endTimeDailyBonus", endTime);
            // Derives the remaining time from the saved absolute end time, so time spent closed
            // counts. For example, endTime 10:00:00 and now 09:30:00 give 30 minutes left.
            timeLeft = endTime - System.currentTimeMillis();

            // A past end time ends the countdown here, so the delayed setup in onCreate enables
            // collecting.
            if (timeLeft < 0) {
                timeLeft = 0;
                timerRunning = false;

            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved on every stop so onStart can restore the countdown even if the process is killed.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningDailyBonus", this.timerRunning);
        editor.putLong("millisLeftDailyBonus", this.timeLeft);
        editor.putLong("endTimeDailyBonus", endTime);
        editor.apply();
    }

    @SuppressLint("SetTextI18n")
    public final void startCountdown() {
        // Fixed before the timer starts so the saved end time matches the countdown's length.
        this.endTime = System.currentTimeMillis() + this.timeLeft;


        // Cancels any previous timer so two countdowns never update the same views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(this.timeLeft, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // For example, 3,725,000 ms gives 3725 s, 62 minutes and 1 hour. That leaves
                // seconds 5, minutes 2 and hours 1, shown as "01 : 02 : 05".
                long totalSeconds = millisUntilFinished / 1000;
                long totalMinutes = totalSeconds / 60;
                long totalHours = totalMinutes / 60;
                long seconds = totalSeconds % 60;
                long minutes = totalMinutes % 60;
                long hours = totalHours % 60;
                String timeLeft = hours < 10 ? "0" + hours : String.valueOf(hours);
                String timeToGo = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String timeToGo2 = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                timerText.setText(timeLeft + " : " + timeToGo + " : " + timeToGo2);
                collectText.setText("Collected");

                collectText.setTextColor(getResources().getColor(R.color.white));

                collectButton.setBackgroundResource(R.drawable.collect_button);
                // Replaced on every tick with an empty listener, so taps during the countdown do
                // nothing.
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                collectText.setText("Collect");
                timerRunning = false;
                // Restores the collect handler that onCreate built. The timer text keeps its last
                // tick value.
                collectButton.setOnClickListener(collectListener);

            }
        }.start();
        this.timerRunning = true;
    }

    /**
     * Builds the DailyBonusRequest, turns off caching for it and clears the queue's cache, then
     * adds it to the shared queue. Volley sends it on its own threads, so doInBackground returns
     * at once.
     */
    public class SendRequestTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            DailyBonusRequest stringRequest = new DailyBonusRequest(this, Request.Method.POST, ApiEndpoints.updateLikesUrl,

                    response -> {
                    },
                    error -> {

                    });

            RequestQueue requestQueue = AppHelper.getRequestQueue(DailyBonus.this);
            stringRequest.setShouldCache(false);
            requestQueue.getCache().clear();
            requestQueue.add(stringRequest);

            return null;
        }
    }
}
