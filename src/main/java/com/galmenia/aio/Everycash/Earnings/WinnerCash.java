/*
 * Shows a reward screen where the user collects a fixed coin reward, then must wait through a
 * six-hour cooldown, with banner and video ads around it. onCreate builds the views, dialogs and
 * ads, and after a one-second delay installs collectListener. When the device is online, a tap
 * schedules a repeating six-hour broadcast alarm, tries a rewarded video, starts the countdown and
 * adds the reward to the "coins" and "lte" counts in the "hold" preferences. startCountdown keeps
 * the button inert until the countdown ends. onStop saves the timer state and onStart rebuilds the
 * countdown from the saved end time, so the cooldown survives the activity being stopped.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import app.gift.notify.WinnerCashReceiver;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.ISBannerSize;

public class WinnerCash extends AppCompatActivity {

    public Dialog exitDialog;
    public RelativeLayout collectButton;
    public ProgressDialog progressDialog;
    public TextView timerText;
    /**
     * Countdown length in milliseconds, 6 × 60 × 60 × 1000 = 21,600,000 by default; onStart
     * replaces it with the saved or recomputed remaining time before any countdown starts.
     */
    public long millisLeft = 6 * 60 * 60 * 1000;
    /**
     * Wall-clock time in milliseconds at which the current countdown ends; saved in onStop and
     * used by onStart to work out how much cooldown is left.
     */
    public long endTime;
    /**
     * Set true by startCountdown and saved in onStop; onStart restarts the countdown only when the
     * saved value is true.
     */
    public boolean isTimerRunning;
    public TextView winCoinsText;
    public TextView collectText;
    public ConnectivityManager connectivityManager;
    public Dialog noInternetDialog;
    /**
     * Base reward; the payout shown and credited is ten times this value.
     */
    public int rewardCoins;
    /**
     * Held so that starting a new countdown can cancel the previous one and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until the delayed runnable in onCreate assigns it; onFinish reattaches this same
     * listener to the collect button.
     */
    private View.OnClickListener collectListener;

    /**
     * Shows the exit dialog at once, but its buttons get their background and click actions only
     * after 1000 ms, so early taps do nothing. Each call sets the listeners again, replacing the
     * earlier ones rather than adding to them.
     */
    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        // The dialog buttons become active only after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ready check runs straight after load, so it only succeeds if an
                        // earlier load has already finished. The load call here prepares the
                        // placement for later.
                        UnityAds.load("video");
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(WinnerCash.this, "video");
                        }
                        // The activity closes whether or not an ad was shown.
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

    @SuppressLint("SetTextI18n")
    public final void startCountdown() {
        long millisCountdown = millisLeft;
        // The end time is derived from millisLeft, so a countdown restarted from onStart keeps
        // roughly the end time that was saved.
        endTime = System.currentTimeMillis() + millisCountdown;
        // Cancelling any earlier timer leaves only one timer updating the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisCountdown, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;

                // Worked example: 3,725,000 ms gives 3725 s, 62 min and 1 h total, so seconds 5,
                // minutes 2, hours 1, shown as "01 : 02 : 05".
                long totalSeconds = millis / 1000;
                long totalMinutes = totalSeconds / 60;
                long totalHours = totalMinutes / 60;
                long seconds = totalSeconds % 60;
                long minutes = totalMinutes % 60;
                long hours = totalHours % 60;

                String secStr = String.valueOf(seconds);
                String minStr = String.valueOf(minutes);
                String hrsStr = String.valueOf(hours);

                // Each field is zero-padded to two digits.
                if (seconds < 10) {
                    secStr = "0" + seconds;
                }
                if (minutes < 10) {
                    minStr = "0" + minutes;
                }
                if (hours < 10) {
                    hrsStr = "0" + hours;
                }
                timerText.setText(hrsStr + " : " + minStr + " : " + secStr);
                // While the timer runs the collect button does nothing
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                // The empty listener replaces collectListener, so taps do nothing during the
                // cooldown; it is set again on every one-second tick.
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // The button's background and text colour stay as the last tick left them; only
                // the label and click action are restored.
                collectText.setText("Collect");
                collectButton.setOnClickListener(collectListener);
            }
        }.start();
        isTimerRunning = true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces font scale to 1.0 and makes scaledDensity equal density, so the system font-size
        // setting does not resize the layout's text.
        Configuration overRideConfiguration = getResources().getConfiguration();
        overRideConfiguration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = overRideConfiguration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(overRideConfiguration, metrics);

        setContentView(R.layout.winner_cash);

        // Posts the user id on a single background thread to keep the call off the main thread.
        Executors.newSingleThreadExecutor().execute(()->new UserIdSender(this).postUserId("other"));

        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // Initialises IronSource for the banner ad unit with the key from the string resources;
        // both banners below depend on it.
        IronSource.init(this, getString(R.string.IRS), AD_UNIT.BANNER);

        FrameLayout bannerContainer1 = findViewById(R.id.bannerContainer1);
        IronSourceBannerLayout banner1 = IronSource.createBanner(WinnerCash.this, ISBannerSize.BANNER);
        // The banner goes in at index 0 of its container at full width.
        bannerContainer1.addView(banner1, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner1.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // The view change is posted to the UI thread, and on a failed load the container's
                // views are removed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer1.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdLoaded() {

            }
        });
        IronSource.loadBanner(banner1);

        FrameLayout bannerContainer2 = findViewById(R.id.bannerContainer2);
        // The second container gets the LARGE banner size; otherwise it works like the first.
        IronSourceBannerLayout banner2 = IronSource.createBanner(WinnerCash.this, ISBannerSize.LARGE);
        bannerContainer2.addView(banner2, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner2.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer2.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdLoaded() {

            }
        });
        IronSource.loadBanner(banner2);
        // Asks IronSource to check the SDK integration setup.
        com.ironsource.mediationsdk.integration.IntegrationHelper.validateIntegration(this);

        // A blocking progress dialog covers the screen while ads load; the handler below dismisses
        // it after 2500 ms.
        progressDialog = new ProgressDialog(WinnerCash.this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        // Once any Unity ad finishes, the "video" placement is loaded again so the next exit can
        // show one.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        // Fade is used for enter and exit, excluding the action bar, status bar and navigation bar
        // so they do not fade.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(this, R.raw.cc);

        // The "hold" preferences store the coin balance under "coins"; it is shown here and
        // updated by collectListener.
        SharedPreferences preferences = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int warehouseCoins = preferences.getInt("coins", 0);
        TextView totalCoins = findViewById(R.id.totalCoins);
        totalCoins.setText(String.valueOf(warehouseCoins));

        Intent winnerCash = getIntent();
        String note1 = winnerCash.getStringExtra("note1");
        String note2 = winnerCash.getStringExtra("note2");
        String note3 = winnerCash.getStringExtra("note3");
        String note4 = winnerCash.getStringExtra("note4");
        String note5 = winnerCash.getStringExtra("note5");
        String titleName = winnerCash.getStringExtra("titleName");

        rewardCoins = 20;

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);

        // With rewardCoins at 20 this reads "You have won 200 coins", matching the amount credited
        // on collect.
        winCoinsText.setText("You have won " + rewardCoins * 10 + " coins");
        timerText = findViewById(R.id.timer);

        ImageView trophy = findViewById(R.id.trophy);
        Animation fadeIn = AnimationUtils.loadAnimation(WinnerCash.this, R.anim.fade_in);
        fadeIn.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeIn);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // The no-internet dialog cannot be dismissed by back or outside taps; its only button
        // closes the activity.
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.nc);
        noInternetDialog.setCancelable(false);
        noInternetDialog.setCanceledOnTouchOutside(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout ok = noInternetDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The exit dialog also ignores back and outside taps, so it can only be left through its
        // buttons.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(WinnerCash.this);
            }
        });

        // The collect action is installed one second after onCreate; until then this code gives
        // the button no click action.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = v -> {
                // Collecting requires an active, connected network; otherwise the blocking
                // no-internet dialog appears.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    long calSetTime = calendar.getTimeInMillis();
                    long timer = 6 * 60 * 60 * 1000;

                    // Repeating reminder every six hours
                    Intent alarmIntent = new Intent(this, WinnerCashReceiver.class);
                    // Request code 100 with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so
                    // each collect replaces the alarm instead of adding one. setRepeating fires
                    // first six hours after the tap and then every 21,600,000 ms.
                    PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calSetTime + timer, timer, pi);

                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }

                    // The countdown is reset to the full six hours before starting, so endTime
                    // becomes now plus six hours.
                    millisLeft = 6 * 60 * 60 * 1000;
                    startCountdown();

                    // Read-modify-write of both counters: with coins 150 and lte 900, a 200-coin
                    // reward stores 350 and 1100. apply() writes in the background.
                    SharedPreferences prefs = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int coins = prefs.getInt("coins", 0);
                    int lifeTimeEarnings = prefs.getInt("lte", 0);
                    int add = rewardCoins * 10;
                    int set = coins + add;
                    SharedPreferences.Editor editor1 = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    editor1.putInt("coins", set);
                    int addTwo = lifeTimeEarnings + add;
                    editor1.putInt("lte", addTwo);
                    editor1.apply();
                    // The on-screen total shows the new balance at once, without re-reading
                    // preferences.
                    totalCoins.setText(String.valueOf(set));

                } else {
                    noInternetDialog.show();
                }
            };
            collectButton.setOnClickListener(collectListener);
        }, 1000);
    }


    /**
     * Lets the back image use the same exit-dialog path as the back key.
     */
    public static void onBackClicked(WinnerCash winnerCash) {
        winnerCash.showExitDialog();
    }

    /**
     * Dismisses dialogs and cancels the timer so no ticks touch views after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        progressDialog.dismiss();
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

    /**
     * Connectivity is checked each time the activity returns to the foreground. When offline, the
     * blocking dialog appears and its OK closes the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noInternetDialog.dismiss();
            noInternetDialog.cancel();
        } else {
            noInternetDialog.show();
        }
    }

    /**
     * Reads the timer state saved by onStop from the "prefs" preferences, under keys with the
     * WinnerCash suffix.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeftWinnerCash", millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningWinnerCash", false);

        if (isTimerRunning) {
            endTime = prefs.getLong("endTimeWinnerCash", endTime);
            // Remaining time is recomputed from the saved end time, so time spent away counts: an
            // end time 3,600,000 ms from now restarts a one-hour countdown.
            millisLeft = endTime - System.currentTimeMillis();
            // Once the end time has passed, no countdown is started and the button keeps the
            // collect listener set up in onCreate.
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    /**
     * millisLeft is not updated on each tick, so what is saved is the value at the last start.
     * onStart relies on endTime whenever the timer was running.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningWinnerCash", isTimerRunning);
        editor.putLong("millisLeftWinnerCash", millisLeft);
        editor.putLong("endTimeWinnerCash", endTime);
        editor.apply();
    }

}
