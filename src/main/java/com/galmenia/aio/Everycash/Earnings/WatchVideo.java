/*
 * Runs a daily coin-reward screen. After a one-second delay, a tap with a network connection adds
 * 250 coins to the "hold" balance, schedules a repeating 24-hour broadcast to WatchVideoReceiver,
 * shows a rewarded Unity ad if ready, and starts a 24-hour countdown. Each tick replaces the
 * button's handler with a no-op and keeps the label at "Collected"; onFinish clears the running
 * flag and restores collectListener. The end time and running flag live in the "prefs" file under
 * WatchVideo-suffixed keys, saved in onStop and reloaded in onStart, so the countdown continues by
 * wall-clock time across visits.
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

import java.util.Calendar;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.UserIdSender;
import app.gift.notify.WatchVideoReceiver;

public class WatchVideo extends AppCompatActivity {

    public TextView collectText;
    public RelativeLayout collectButton;
    /**
     * Set to 25 in onCreate; awards and the "You have won" text use rewardUnits * 10, which is 250
     * coins here.
     */
    public int rewardUnits;
    public TextView winCoinsText, timerText;
    /**
     * millisLeft defaults to 86400000 ms (24 hours) and is the fallback when nothing was saved;
     * endTime is the wall-clock deadline written by startCountdown.
     */
    public long millisLeft = 86400000, endTime;
    /**
     * Set by startCountdown, cleared by onFinish or by onStart when the saved deadline has passed;
     * it also decides whether the delayed setup attaches the collect handler.
     */
    public boolean isTimerRunning;
    private CountDownTimer countDownTimer;
    /**
     * Kept so onFinish can restore the real handler after ticks have installed no-op listeners.
     */
    private View.OnClickListener collectListener;
    public ProgressDialog progressDialog;
    public Dialog exitDialog, noConnectionDialog;
    public ConnectivityManager connectivityManager;

    /**
     * Builds the screen and dialogs, preloads ads, and prepares the collect handler; onStart,
     * which runs after this method, resumes any saved countdown.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forcing fontScale to 1.0 and scaledDensity to density makes sp text render at its
        // nominal size whatever the system font setting is.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.watch_video);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The user-id post is handed to a single-thread executor so the network work stays off the
        // main thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            UserIdSender sender = new UserIdSender(WatchVideo.this);
            sender.postUserId("other");
        });
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // After any ad finishes the "video" placement is requested again so the exit flow can show
        // it next time.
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
        // Preloading matters because each show call is guarded by isReady and is skipped when
        // nothing has loaded yet.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        // The progress dialog blocks input for 2.5 seconds and then dismisses itself.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Preparing.....");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                WatchVideo.this.progressDialog.dismiss();
            }
        }, 2500);
        // Bars are excluded from the fade so only the content area animates during transitions.
        Fade fade = new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.cc);
        TextView coinsserver = (TextView) findViewById(R.id.totalCoins);
        // The visible total comes from the "coins" key in "hold", which the collect handler later
        // increments.
        SharedPreferences coins = getSharedPreferences("hold", Context.MODE_PRIVATE);
        coinsserver.setText(String.valueOf(coins.getInt("coins", 0)));
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("note1");
        String id = intent.getStringExtra("note2");
        String link = intent.getStringExtra("note3");
        String deeplink = intent.getStringExtra("note4");
        String packagename = intent.getStringExtra("note5");
        String subtitle = intent.getStringExtra("titleName");
        // With 25 units the banner reads "You have won 250 coins".
        rewardUnits = 25;
        collectText = (TextView) findViewById(R.id.collectText);
        winCoinsText = (TextView) findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (rewardUnits * 10) + " coins");
        timerText = (TextView) findViewById(R.id.timer);
        ImageView trophy = (ImageView) findViewById(R.id.trophy);
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeInAnimation);
        // Used both by the collect handler and by onResume to decide whether to show the
        // no-connection dialog.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The dialog is not cancelable; its OK button finishes the activity.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout okButton = noConnectionDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> finish());
        // Created once here; showExitDialog only shows it and rewires its buttons.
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
                handleBackClick(WatchVideo.this);
            }
        });
        // Runs one second after creation, which is after onStart has restored isTimerRunning, so
        // the check below sees the persisted state.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            // The handler is built even when it is not attached, so onFinish has it ready to
            // install.
            collectListener = view -> {
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    Calendar cur_cal = Calendar.getInstance();
                    cur_cal.setTimeInMillis(System.currentTimeMillis());
                    long when = cur_cal.getTimeInMillis();
                    Context context = WatchVideo.this;
                    Intent alarmIntent = new Intent(context, WatchVideoReceiver.class);
                    // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent per
                    // receiver, so repeated collects replace the alarm; the target class differs
                    // from TopCoinsReceiver, so it is a separate PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    // First broadcast 24 hours after the tap, then every 24 hours, in step with
                    // the countdown.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when + 86400000, 86400000, pendingIntent);
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // Each collect restarts the countdown at the full day.
                    millisLeft = 86400000;
                    startCountdown();
                    SharedPreferences prefs = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    // Example: "coins" 1000 and "lte" 300 become 1250 and 550, and the label shows
                    // 1250.
                    int i = prefs.getInt("coins", 0);
                    int i1 = prefs.getInt("lte", 0);
                    i = i + (rewardUnits * 10);
                    SharedPreferences.Editor editor = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    editor.putInt("coins", i);
                    editor.putInt("lte", i1 + (rewardUnits * 10));
                    editor.apply();
                    coinsserver.setText(i + "");
                } else {
                    noConnectionDialog.show();
                }
            };
            // While a restored countdown is running the button is left for onTick and onFinish to
            // manage.
            if (!isTimerRunning) {
                collectButton.setOnClickListener(collectListener);
            }
        }, 1000);
    }

    /**
     * Static helper called by the back arrow; it opens the exit dialog on the given activity.
     */
    public static void handleBackClick(WatchVideo adminActivity) {
        adminActivity.showExitDialog();
    }

    /**
     * The dialog appears immediately; after one second both buttons are styled and wired: "Yes"
     * tries the "video" ad and then finishes, "No" dismisses.
     */
    public final void showExitDialog() {
        RelativeLayout yesButton = exitDialog.findViewById(R.id.exit);
        RelativeLayout noButton = exitDialog.findViewById(R.id.cancel);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                yesButton.setBackgroundResource(R.drawable.collect_button);
                noButton.setBackgroundResource(R.drawable.collect_button);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnityAds.load("video");
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(WatchVideo.this, "video");
                        }
                        finish();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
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
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Stopping the timer prevents ticks from updating views after the activity is gone.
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
    public void onStart() {
        super.onStart();
        // Reads state saved by onStop; a running countdown is rebuilt from the absolute endTime,
        // not from millisLeft.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeftWatchVideo", millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningWatchVideo", false);
        if (isTimerRunning) {
            endTime = prefs.getLong("endTimeWatchVideo", endTime);
            // Example: a deadline 3 hours away gives 10800000 ms and the display resumes at "03 :
            // 00 : 00"; a passed deadline is clamped to zero with the flag cleared.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the flag, the last full duration in millisLeft, and the absolute deadline, which
        // onStart uses to recompute the remainder.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningWatchVideo", isTimerRunning);
        editor.putLong("millisLeftWatchVideo", millisLeft);
        editor.putLong("endTimeWatchVideo", endTime);
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, showing the blocking dialog when there is no connected network and
        // removing it otherwise.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
    }

    public final void startCountdown() {
        // The deadline is fixed before the timer starts so it can be persisted and restored
        // independent of tick timing.
        endTime = System.currentTimeMillis() + millisLeft;

        // Cancelling any earlier timer keeps a single countdown updating the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                // hours is taken modulo 60, so a full day shows as 24: 86400000 ms gives "24 : 00
                // : 00".
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 60;

                String secondsStr = String.valueOf(seconds);
                String minutesStr = String.valueOf(minutes);
                String hoursStr = String.valueOf(hours);

                if (seconds < 10) {
                    secondsStr = "0" + seconds;
                }
                if (minutes < 10) {
                    minutesStr = "0" + minutes;
                }
                if (hours < 10) {
                    hoursStr = "0" + hours;
                }

                timerText.setText(hoursStr + " : " + minutesStr + " : " + secondsStr);
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                // An empty listener is set on every tick, keeping the button inert until onFinish.
                collectButton.setOnClickListener(view -> {
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // When the countdown ends, the label returns to "Collect" and collecting works again.
                collectText.setText("Collect");
                // Clearing the flag here means onStop records the countdown as finished.
                isTimerRunning = false;
                collectButton.setOnClickListener(collectListener);
            }

        }.start();

        // Set after start; onStop writes this value under "isTimeRunningWatchVideo".
        isTimerRunning = true;
    }
}
