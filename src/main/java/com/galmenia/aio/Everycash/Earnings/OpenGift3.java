/*
 * Runs a gift-reward screen whose title, notes and winningCoins count come from the launching
 * Intent, and grants ten times that count as coins at most once per fifteen-minute cooldown.
 * onCreate sets up the views, dialogs and Unity Ads placements and sends a fire-and-forget POST
 * through RewardTask. After a one-second delay it builds the collect handler, which updates the
 * "hold" preferences and calls startTimer. timerRunning, millisLeft and endTime are shared by
 * startTimer, onStart and onStop, and are saved under OpenGift3-suffixed keys in the "prefs" file
 * so this screen keeps its own cooldown. Here the flag is cleared when a countdown ends, and the
 * handler is attached on creation only when no countdown is running.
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
import com.android.volley.toolbox.Volley;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.auth.ApiEndpoints;
import app.gift.OpenGift3Request;

public class OpenGift3 extends AppCompatActivity {

    public RelativeLayout collectButton;
    public TextView collectText, winCoinsText, timerText;
    public Dialog noNetworkDialog, exitDialog;
    /**
     * The prize is ten times this Intent extra, both in the displayed text and in the coins added.
     */
    public int winningCoins;
    public ConnectivityManager connectivityManager;
    public ProgressDialog progressDialog;
    /**
     * Cooldown length in milliseconds: 900000 ms equals fifteen minutes, and each collection
     * resets this value before calling startTimer.
     */
    public long millisLeft = 900000;
    /**
     * Absolute end of the running countdown in epoch milliseconds, set by startTimer and saved by
     * onStop for onStart to measure what is left.
     */
    public long endTime;
    /**
     * True from startTimer until onFinish or an expired restore in onStart; it also decides
     * whether onCreate's delayed runnable attaches the collect handler.
     */
    public boolean timerRunning;
    private CountDownTimer countDownTimer;
    /**
     * Built once in the delayed runnable; either that runnable or onFinish attaches it to the
     * button.
     */
    private View.OnClickListener collectListener;


    /**
     * Fires one POST to ApiEndpoints.updateLikesUrl on each onCreate; the empty response and error
     * handlers mean the screen never reacts to the result.
     */
    public class RewardTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Within this inner class `this` is the RewardTask, and OpenGift3.this below is the
            // activity passed to Volley as the context.
            Request<String> request = new OpenGift3Request
                    (
                            this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {
                    }, error -> {
                    }
                    );
            // A new Volley queue is created on every run rather than shared.
            RequestQueue likesRequestQueue = Volley.newRequestQueue(OpenGift3.this);
            // Always send a fresh request instead of a cached one
            request.setShouldCache(false);
            likesRequestQueue.getCache().clear();
            likesRequestQueue.add(request);
            return null;
        }
    }

    /**
     * Shows the exit confirmation immediately and wires its exit and cancel views one second
     * later, so this code ignores taps made before then. Exit shows the "video" placement when
     * ready and finishes the activity, and cancel just dismisses the dialog. Each call replaces
     * the previous handlers.
     */
    public final void showExitDialog() {
        final RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UnityAds.isReady("video"))
                            UnityAds.show(OpenGift3.this, "video");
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ignore the system font size so the layout keeps its proportions
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        // Tying scaledDensity to density makes sp text the same size as dp at every system font
        // setting; updateConfiguration applies this before setContentView.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.gifts_earning);
        // The request goes out before the rest of setup, on every run of onCreate.
        new RewardTask().execute();
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // None of these callbacks do anything, so whether an ad starts, finishes or fails has no
        // effect on coins or on the cooldown.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        // Loading both placements during creation gives the later isReady checks on collect and on
        // exit a chance to return true.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The "Preparing" dialog cannot be cancelled and stays for a fixed 2.5 seconds, until the
        // posted runnable dismisses it.
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        // Leaving out the action bar container and the system bar backgrounds keeps those areas
        // still while the content fades.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(this, R.raw.cc);

        TextView totalCoins = findViewById(R.id.totalCoins);
        String pref = "hold";
        // The "hold" file stores the coin total under "coins"; it is shown here and rewritten by
        // the collect handler.
        SharedPreferences reference = getSharedPreferences(pref, 0);

        int coins = reference.getInt("coins", 0);
        totalCoins.setText(String.valueOf(coins));

        Intent moving = getIntent();
        String note1 = moving.getStringExtra("note1");
        String note2 = moving.getStringExtra("note2");
        String note3 = moving.getStringExtra("note3");
        String note4 = moving.getStringExtra("note4");
        String note5 = moving.getStringExtra("note5");
        String title = moving.getStringExtra("titleName");
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(title);
        // Without the extra, winningCoins is 0, so the text reads "You have won 0 coins" and
        // collecting adds nothing.
        winningCoins = moving.getIntExtra("winningCoins", 0);

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");

        timerText = findViewById(R.id.timer);

        final TextView Note1 = findViewById(R.id.note1);
        final TextView Note2 = findViewById(R.id.note2);
        final TextView Note3 = findViewById(R.id.note3);
        final TextView Note4 = findViewById(R.id.note4);
        final TextView Note5 = findViewById(R.id.note5);

        Note1.setText(note1);
        Note2.setText(note2);
        Note3.setText(note3);
        Note4.setText(note4);
        Note5.setText(note5);

        ImageView trophy = findViewById(R.id.trophy);
        Animation anime = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        anime.reset();
        trophy.clearAnimation();
        trophy.startAnimation(anime);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        noNetworkDialog = new Dialog(this);
        noNetworkDialog.setContentView(R.layout.nc);
        // The dialog cannot be cancelled; it closes only through OK, which finishes the activity,
        // or through onResume once the network is connected.
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        RelativeLayout ok = noNetworkDialog.findViewById(R.id.ok);
        ok.setOnClickListener(v -> finish());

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
                showExitDialog();
            }
        });

        // Delayed by one second, so onStart has already run and set timerRunning from the saved
        // state before the check below.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = view -> {
                // No active network, or one that is not connected, shows the blocking dialog and
                // grants nothing.
                if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
                    noNetworkDialog.show();
                } else {
                    UnityAds.load("rewardedVideo");
                    // The rewarded ad plays only if already ready; the coin update below happens
                    // whether or not it plays.
                    if (UnityAds.isReady("rewardedVideo"))
                        UnityAds.show(this, "rewardedVideo");
                    // Every collection starts a full 900000 ms cooldown regardless of the value
                    // onStart restored.
                    millisLeft = 900000;
                    startTimer();
                    SharedPreferences preferences = getSharedPreferences(pref, 0);
                    int sharedCoins = preferences.getInt("coins", 0);
                    int lte = preferences.getInt("lte", 0);
                    // Example: winningCoins 3 with stored coins 200 and lte 10 gives addCoins 30,
                    // coins 230 and lte 40.
                    int addCoins = winningCoins * 10;
                    int updatedCoins = sharedCoins + addCoins;
                    SharedPreferences.Editor editor = getSharedPreferences(pref, 0).edit();
                    editor.putInt("coins", updatedCoins);
                    editor.putInt("lte", addCoins + lte);
                    editor.apply();
                    // The label shows the computed sum directly, since apply saves in the
                    // background.
                    totalCoins.setText("" + updatedCoins);
                }
            };
            // While a restored countdown is running the button gets no handler here; onFinish
            // attaches it when the countdown ends.
            if (!timerRunning)
                collectButton.setOnClickListener(collectListener);

        }, 1000);
    }

    /**
     * The back key leads to the same confirmation as the back icon instead of closing the screen
     * directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        // Cancelling the countdown keeps its callbacks from touching views after the activity is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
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
        // On each resume the network is checked again: offline shows the blocking dialog, and
        // online hides it.
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.show();
        } else {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String pref1 = "prefs";
        SharedPreferences prefs = getSharedPreferences(pref1, 0);
        // With no running countdown saved, millisLeft is restored but startTimer is not called.
        millisLeft = prefs.getLong("millisLeftOpenGift3", millisLeft);
        timerRunning = prefs.getBoolean("isTimeRunningOpenGift3", false);
        if (timerRunning) {
            endTime = prefs.getLong("endTimeOpenGift3", endTime);
            // Example: endTime saved 600000 ms ahead and a restart 450000 ms later leave 150000
            // ms, so the countdown resumes at 00 : 02 : 30. A past end time is clamped to 0 and
            // the flag is cleared.
            millisLeft = endTime - System.currentTimeMillis();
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
        String pref1 = "prefs";
        SharedPreferences.Editor editor = getSharedPreferences(pref1, 0).edit();
        editor.putBoolean("isTimeRunningOpenGift3", timerRunning);
        // Ticks never change millisLeft, so this saves the length the countdown started with;
        // onStart relies on endTime to compute the real remainder.
        editor.putLong("millisLeftOpenGift3", millisLeft);
        editor.putLong("endTimeOpenGift3", endTime);
        editor.apply();
    }

    @SuppressLint("SetTextI18n")
    public final void startTimer() {
        // endTime is computed from millisLeft first; then any previous countdown is cancelled and
        // a new one that ticks every second is started.
        endTime = millisLeft + System.currentTimeMillis();
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                collectText.setText("Collect");
                // Clearing the flag here means onStop saves false after a finished cooldown, and
                // onCreate's next delayed check attaches the handler directly.
                timerRunning = false;
                collectButton.setOnClickListener(collectListener);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millis) {
                // Example: millis 3725000 gives 3725 seconds, which is 1 hour, 2 minutes and 5
                // seconds, so the text shows "01 : 02 : 05" once each part under 10 gets its
                // leading "0".
                long seconds = millis / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                seconds = seconds % 60;
                minutes = minutes % 60;
                hours = hours % 60;
                String extra0 = "0";
                String second = String.valueOf(seconds);
                String minute = String.valueOf(minutes);
                String hour = String.valueOf(hours);
                if (seconds >= 0 && seconds < 10)
                    second = extra0 + seconds;
                if (minutes >= 0 && minutes < 10)
                    minute = extra0 + minutes;
                if (hours >= 0 && hours < 10)
                    hour = extra0 + hours;
                String time = hour + " : " + minute + " : " + second;
                timerText.setText(time);
                // Each tick marks the gift as collected and installs an empty listener, so taps
                // during the cooldown are ignored until onFinish.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);

                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }.start();
        timerRunning = true;
    }
}
