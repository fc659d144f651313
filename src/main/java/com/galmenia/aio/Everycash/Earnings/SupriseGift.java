/*
 * A fixed-prize gift screen: collecting adds 150 coins, and the collect button then stays locked
 * for an 18-minute countdown. onCreate sets up the dialogs and ads, and a task posted one second
 * later installs the collect listener. That listener adds the prize to both "coins" and "lte" in
 * the "hold" preferences, schedules a repeating broadcast to SupriseGiftReceiver and starts the
 * countdown. durationMillis, endTime and timerRunning are shared by startCountdown, the collect
 * listener and the onStart/onStop pair, which save them to "prefs" so the cooldown survives the
 * screen being stopped.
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

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.UserIdSender;
import app.gift.notify.SupriseGiftReceiver;

public class SupriseGift extends AppCompatActivity {
    /**
     * Cooldown length in milliseconds: 1,080,000 ms is 18 minutes. It is also the alarm's first
     * delay and its repeat interval.
     */
    private static final long DEFAULT_COUNT_DURATION_MILLIS = 1080000;
    /**
     * Length of the next countdown. onStart replaces it with the time left, and collect resets it
     * to the default.
     */
    public long durationMillis = DEFAULT_COUNT_DURATION_MILLIS;
    /**
     * Wall-clock ms at which the countdown ends; it is persisted so a reopened screen can resume
     * it.
     */
    public long endTime;

    public ConnectivityManager connectivityManager;
    public Dialog noNetworkDialog, exitDialog;
    /**
     * Running flag read by onCreate's delayed task to decide whether to attach the collect
     * listener.
     */
    public boolean timerRunning;
    public TextView timerTextView, winCoinsTextView, collectTextView;
    public RelativeLayout collectButton;
    public ProgressDialog progressDialog;
    /**
     * Collect action created in onCreate's delayed task and restored by onFinish after each
     * cooldown.
     */
    private View.OnClickListener collectListener;
    private CountDownTimer countDownTimer;

    /**
     * Static route for the back arrow; it forwards to showExitDialog.
     */
    public static void triggerExitDialog(SupriseGift context) {
        context.showExitDialog();
    }

    /**
     * Opens the exit dialog immediately, but its buttons respond only after one second. Exit
     * attempts a "video" ad and then finishes; Cancel dismisses the dialog.
     */
    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);

                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ad is shown only if already ready. finish follows regardless, so
                        // leaving does not wait for an ad.
                        UnityAds.load("video");
                        if(UnityAds.isReady("video")){
                            UnityAds.show(SupriseGift.this,"video");
                        }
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

    /**
     * Records endTime before starting, so a save in onStop matches the timer, and cancels the
     * previous timer so it stops ticking.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + durationMillis;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Breaks the remaining ms into hours, minutes and seconds. For example, 1,079,000
                // ms gives 0 h, 17 min and 59 s, displayed as 00 : 17 : 59.
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 60;

                // Zero-pad each part to two digits
                String secondText = second < 10 ? "0" + second : String.valueOf(second);
                String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
                String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);
                String ti = hourText + " : " + minuteText + " : " + secondText;

                timerTextView.setText(ti);
                // Every tick relabels the button as collected and gives it an empty listener, so
                // taps during the cooldown have no effect.
                collectTextView.setText("Collected");
                collectTextView.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);

                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            }

            // At the end, the real listener is restored and timerRunning cleared, enabling the
            // next collect.
            public void onFinish() {
                collectTextView.setText("Collect");
                collectButton.setOnClickListener(collectListener);
                timerRunning = false;
            }
        }.start();

        timerRunning = true;
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of closing the screen directly.
        showExitDialog();
    }

    /**
     * Base reward; the coins granted are ten times this value.
     */
    public int rewardValue;
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces a font scale of 1.0 and derives scaledDensity from density, so system font size
        // settings don't change the layout.
        Configuration config = getResources().getConfiguration();
        config.fontScale = (float) 1.0;         //0.85 small size, 1 normal size, 1,15 big etc
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = config.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(config, metrics);

        setContentView(R.layout.suprise_gift);

        // The user id is posted on a background thread to keep that work off the main thread.
        Executors.newSingleThreadExecutor().execute(() -> new UserIdSender(this).postUserId("other"));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before the ads initialise and dismissed 2.5 seconds later; it cannot be cancelled
        // and covers the one-second wait for collect.
        progressDialog.show();

        UnityAds.initialize(SupriseGift.this, "YOUR_UNITY_GAME_ID", false);
        // When an ad finishes, a new "video" ad is requested for the next exit.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // Preloads the placement used on collect and the one used on exit.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        // Fade for entering and leaving, excluding the action bar, status bar and navigation bar.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(SupriseGift.this, R.raw.cc);

        TextView sw = (TextView) findViewById(R.id.totalCoins);
        // Coins total from the "hold" preferences, 0 if nothing is stored yet.
        SharedPreferences sp = getSharedPreferences("hold", MODE_PRIVATE);
        int coins = sp.getInt("coins", 0);
        sw.setText(String.valueOf(coins));

        // The extras are read but not used on this screen
        final Intent i = getIntent();
        i.getStringExtra("note1");
        i.getStringExtra("note2");
        i.getStringExtra("note3");
        i.getStringExtra("note4");
        i.getStringExtra("note5");
        i.getStringExtra("titleName");

        // A fixed base of 15, so every collect grants 150 coins.
        rewardValue = 15;

        collectTextView = (TextView) findViewById(R.id.collectText);
        winCoinsTextView = (TextView) findViewById(R.id.winCoinsText);
        winCoinsTextView.setText(new StringBuilder("You have won ").append(rewardValue * 10).append(" coins").toString());
        timerTextView = (TextView) findViewById(R.id.timer);
        ImageView trophy = (ImageView) findViewById(R.id.trophy);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeInAnimation);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Offline dialog that back and outside taps can't close; its OK button finishes the
        // screen.
        noNetworkDialog = new Dialog( SupriseGift.this );
        noNetworkDialog.setContentView(R.layout.nc);
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        final RelativeLayout ok = noNetworkDialog.findViewById( R.id.ok );
        ok.setOnClickListener(view -> finish());

        // Cannot be cancelled, so only the dialog's own buttons close it.
        exitDialog = new Dialog( SupriseGift.this );
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow();

        collectButton = (RelativeLayout) findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerExitDialog( SupriseGift.this );
            }
        });

        // Posted one second after creation, after onStart has restored any saved countdown. The
        // listener is attached only if no countdown is running; otherwise onFinish attaches it.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = view -> {
                // No connection means no reward; the offline dialog is shown instead.
                if (connectivityManager.getActiveNetworkInfo() != null &&
                        connectivityManager.getActiveNetworkInfo().isConnected()) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // First alarm at now + 1,080,000 ms, repeating every 18 minutes. A tap at T
                    // fires first at T + 1,080,000.
                    long calMillis = calendar.getTimeInMillis() + DEFAULT_COUNT_DURATION_MILLIS;

                    // Repeating broadcast once the cooldown has passed
                    Intent intent = new Intent(SupriseGift.this, SupriseGiftReceiver.class);
                    // The same request code and FLAG_UPDATE_CURRENT give the same PendingIntent,
                    // so each collect replaces the earlier repeating alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calMillis, DEFAULT_COUNT_DURATION_MILLIS, pendingIntent);

                    // Requests a fresh rewarded ad, then shows one only if it is already ready.
                    // Coins are granted whether or not an ad appears.
                    UnityAds.load("rewardedVideo");
                    if(UnityAds.isReady("rewardedVideo")){
                        UnityAds.show(SupriseGift.this,"rewardedVideo");
                    }

                    // Back to the full 18 minutes, since onStart may have left a remainder or 0.
                    durationMillis = DEFAULT_COUNT_DURATION_MILLIS;
                    startCountdown();

                    SharedPreferences sharedPreferences =
                            getSharedPreferences("hold", MODE_PRIVATE);
                    // Reads the saved total rather than the shown text, so the prize adds to the
                    // latest stored count.
                    final int currentCoins = sharedPreferences.getInt("coins", 0);

                    // Second running total under "lte", starting at 0 and raised by the same prize
                    // as "coins".
                    final int lte = sharedPreferences.getInt("lte", 0);

                    SharedPreferences.Editor editor =
                            getSharedPreferences("hold", MODE_PRIVATE).edit();
                    editor.putInt("coins", currentCoins+(rewardValue*10));

                    int newValue = currentCoins+(rewardValue * 10);
                    int lte1 = lte+(rewardValue * 10);
                    // One apply commits both the "coins" and "lte" edits, since they share the
                    // editor. For example, coins 300 and lte 450 become 450 and 600.
                    editor.putInt("lte", lte1).apply();
                    sw.setText(newValue +"");

                } else {
                    noNetworkDialog.show();
                }

            };
            if (!timerRunning) {
                collectButton.setOnClickListener(collectListener);
            }
        }, 1000);


    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        // Stops the timer so it no longer ticks into this screen's views.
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
        // Rechecks connectivity whenever the screen resumes, then shows or hides the offline
        // dialog.
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        } else {
            noNetworkDialog.show();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Restores the countdown. While it is running, the time left is endTime minus now; an
        // endTime 300,000 ms ahead resumes a 5-minute countdown.
        durationMillis = prefs.getLong("millisLeftSupriseGift", durationMillis);
        timerRunning = prefs.getBoolean("isTimeRunningSupriseGift", false);
        if (timerRunning) {
            endTime = prefs.getLong("endTimeSupriseGift", endTime);
            durationMillis = endTime - System.currentTimeMillis();
            // The cooldown ran out while stopped, so no timer starts and the flag is cleared,
            // which lets onCreate's delayed task attach the collect listener.
            if (durationMillis < 0) {
                durationMillis = 0;
                timerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Persists the flag, the remaining length and the end time under keys ending in
        // SupriseGift, keeping this screen's state apart from other keys in "prefs".
        SharedPreferences.Editor prefsEditor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        prefsEditor.putBoolean("isTimeRunningSupriseGift", timerRunning);
        prefsEditor.putLong("millisLeftSupriseGift", durationMillis);
        prefsEditor.putLong("endTimeSupriseGift", endTime);
        prefsEditor.apply();
    }
}
