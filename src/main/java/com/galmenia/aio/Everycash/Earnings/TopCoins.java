/*
 * Runs a timed coin-reward screen. After a one-second delay the collect button becomes active, and
 * a tap while a network is connected does four things: it adds 100 coins to the balance kept in
 * the "hold" preferences, schedules a repeating 90-minute broadcast to TopCoinsReceiver, shows a
 * rewarded Unity ad if one is ready, and starts a countdown. While the countdown ticks, each tick
 * swaps the button's handler for a no-op, and onFinish puts the stored collectListener back. The
 * end time and running flag are written to the "prefs" file in onStop and read again in onStart,
 * so the countdown resumes from wall-clock time when the screen is reopened.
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
import app.gift.notify.TopCoinsReceiver;

public class TopCoins extends AppCompatActivity {

    public TextView collectText;
    public RelativeLayout collectButton;
    /**
     * Set to 10 in onCreate; every award and the "You have won" text use rewardUnits * 10, so this
     * screen grants 100 coins.
     */
    public int rewardUnits;
    public TextView winCoinsText, timerText;
    /**
     * millisLeft defaults to 5400000 ms (90 minutes) and is the fallback when onStart finds no
     * saved value; endTime is the absolute wall-clock millisecond at which the countdown reaches
     * zero, set by startCountdown.
     */
    public long millisLeft = 5400000, endTime;
    /**
     * Set true by startCountdown and read back from "prefs" in onStart, which clears it when the
     * saved end time has already passed.
     */
    public boolean isTimerRunning;
    public ProgressDialog progressDialog;
    public Dialog exitDialog, noConnectionDialog;
    public ConnectivityManager connectivityManager;
    private CountDownTimer countDownTimer;
    /**
     * Holds the real collect handler so onFinish can reinstall it after onTick has replaced it
     * with a no-op.
     */
    private View.OnClickListener collectListener;
    /**
     * Builds the screen, preloads ads and dialogs, and arms the collect button one second after
     * creation; the countdown itself is resumed later by onStart.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins fontScale to 1.0 and sets scaledDensity equal to density, so sp-sized text ignores
        // the system font-size setting on this screen.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.top_coins);
        // The user-id post runs on a separate single-thread executor, so it never blocks onCreate
        // on the main thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            UserIdSender sender = new UserIdSender(TopCoins.this);
            sender.postUserId("other");
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // The only active callback reloads the "video" placement after any ad finishes, so the
        // exit dialog has an interstitial ready for its next use.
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
        // Both placements are requested up front because the collect and exit handlers only show
        // an ad when isReady already reports true.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        // A non-cancelable "Preparing" dialog covers the screen for 2.5 seconds, longer than the
        // one-second delay before the collect button is armed.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Preparing.....");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                TopCoins.this.progressDialog.dismiss();
            }
        }, 2500);
        // The action bar, status bar and navigation bar are excluded from the fade, so only the
        // content animates on enter and exit.
        Fade fade = new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.cc);
        TextView coinsserver = (TextView) findViewById(R.id.totalCoins);
        // The displayed total is read from the "coins" key of the "hold" file, the same key the
        // collect handler increments.
        SharedPreferences coins = getSharedPreferences("hold", Context.MODE_PRIVATE);
        coinsserver.setText(String.valueOf(coins.getInt("coins", 0)));
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("note1");
        String id = intent.getStringExtra("note2");
        String link = intent.getStringExtra("note3");
        String deeplink = intent.getStringExtra("note4");
        String packagename = intent.getStringExtra("note5");
        String subtitle = intent.getStringExtra("titleName");
        rewardUnits = 10;
        collectText = (TextView) findViewById(R.id.collectText);
        winCoinsText = (TextView) findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (rewardUnits * 10) + " coins");
        timerText = (TextView) findViewById(R.id.timer);
        ImageView trophy = (ImageView) findViewById(R.id.trophy);
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeInAnimation);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Because this dialog cannot be cancelled, its OK button, which finishes the activity, is
        // the only way to dismiss it from the user side.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        RelativeLayout okButton = noConnectionDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> finish());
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
                handleBackClick(TopCoins.this);
            }
        });
        // The collect handler is attached after one second; from then on a tick replaces it while
        // a countdown is running.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectButton.setOnClickListener(collectListener = view -> {
                // Without an active connected network nothing is awarded and the no-connection
                // dialog is shown instead.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    Calendar cur_cal = Calendar.getInstance();
                    cur_cal.setTimeInMillis(System.currentTimeMillis());
                    long when = cur_cal.getTimeInMillis();
                    Context context = TopCoins.this;
                    Intent alarmIntent = new Intent(context, TopCoinsReceiver.class);
                    // Request code 100 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
                    // each collect, so a later tap replaces the earlier repeating alarm instead of
                    // adding another one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    // The first broadcast fires 90 minutes after the tap and repeats every 90
                    // minutes, matching the countdown length.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when + 5400000, 5400000, pendingIntent);
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // The countdown restarts from the full 90 minutes regardless of any value
                    // restored in onStart.
                    millisLeft = 5400000;
                    startCountdown();
                    SharedPreferences prefs = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    // Example: with "coins" at 250 and "lte" at 40, the tap stores coins 350 and
                    // lte 140 and shows 350; both keys grow by the same 100.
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
            });
        },1000);
    }

    /**
     * Static bridge used by the back arrow; it simply opens the exit dialog on the given activity.
     */
    public static void handleBackClick(TopCoins topCoins) {
        topCoins.showExitDialog();
    }

    /**
     * Shows the exit dialog at once but wires its buttons after one second. "Yes" requests and, if
     * ready, shows the "video" ad, then finishes; "No" only dismisses. Each call posts a fresh
     * runnable that sets the listeners again.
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
                            UnityAds.show(TopCoins.this, "video");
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
        },1000);
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks from touching views of the destroyed activity.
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
        // Restores the countdown state saved by onStop. Example: if the saved end time is 20
        // minutes ahead, millisLeft becomes 1200000 and the countdown resumes showing 00 : 20 :
        // 00.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeftTopCoins", millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningTopCoins", false);
        if (isTimerRunning) {
            endTime = prefs.getLong("endTimeTopCoins", endTime);
            millisLeft = endTime - System.currentTimeMillis();
            // A past end time gives a negative remainder; it is clamped to zero and the flag
            // cleared rather than starting a timer.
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
        // millisLeft is not decremented by ticks, so the saved value is the last full duration;
        // when the timer was running, onStart recomputes the remainder from endTime instead.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningTopCoins", isTimerRunning);
        editor.putLong("millisLeftTopCoins", millisLeft);
        editor.putLong("endTimeTopCoins", endTime);
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning with no network brings the blocking dialog back,
        // and reconnecting before returning removes it.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
    }

    public final void startCountdown() {
        // endTime is taken before the timer starts so onStop can persist an absolute deadline that
        // survives the activity being stopped.
        endTime = System.currentTimeMillis() + millisLeft;
        // Cancelling any earlier timer keeps only one countdown driving the label and button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                // Example: 5400000 ms gives hours 1, minutes 30, seconds 0, shown as "01 : 30 :
                // 00" after zero padding.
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
                // Re-installing an empty listener on every tick keeps the button inert for the
                // whole countdown.
                collectButton.setOnClickListener(view -> {
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // At zero the label changes back to "Collect" and the collect handler is restored.
                collectText.setText("Collect");
                collectButton.setOnClickListener(collectListener);
            }

        }.start();

        // The flag is raised after start, and it is this value that onStop writes under
        // "isTimeRunningTopCoins".
        isTimerRunning = true;
    }
}
