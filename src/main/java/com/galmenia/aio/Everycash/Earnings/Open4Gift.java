/*
 * Shows a won gift. It fills the screen from Intent extras, and when the collect button is pressed
 * it adds winningCoins times ten to the "coins" and "lte" counts in the "hold" preferences, then
 * locks the button behind a fifteen-minute countdown. onCreate builds the views, dialogs and ad
 * placements, and attaches the collect handler after a one-second delay. Each collect press
 * restarts the lock through startCountdown. onStop saves the countdown state, and onStart rebuilds
 * it from the stored end time, so the lock outlasts the activity being stopped. onResume shows a
 * blocking dialog while there is no connected network.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.auth.ApiEndpoints;
import app.gift.Open4GiftRequest;
import app.util.AppHelper;

/**
 * Most public fields are filled in onCreate and are only usable after it has run.
 */
public class Open4Gift extends AppCompatActivity {
    public TextView timerText;
    public TextView collectText;
    public Dialog noConnectionDialog;
    public Dialog exitDialog;
    public ConnectivityManager connectivity;
    public ProgressDialog progressDialog;
    public TextView winCoinsText;
    public int winningCoins;
    public RelativeLayout collectButton;
    /**
     * The default lock length is 900000 ms. onStart replaces it with the stored value, and every
     * collect press resets it to this length.
     */
    public long millisLeft = 1000 * 60 * 15; // 15 minutes in milliseconds
    /**
     * Wall-clock time in ms at which the running countdown ends. It is saved in onStop so that
     * onStart can work out what is left.
     */
    public long endTime;
    /**
     * Set to true by startCountdown and back to false by onFinish, or by onStart when a restored
     * countdown has already expired.
     */
    public boolean timerRunning;
    /**
     * Only one timer is kept at a time, and startCountdown cancels the old one, so two timers
     * never update the same views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until the delayed setup in onCreate runs. onFinish puts it back on the button each time
     * a countdown ends.
     */
    private View.OnClickListener collectListener;
    /**
     * Used by the back image, so it leads to the same exit dialog as the system back key.
     */
    public static void onBackButtonClicked(Open4Gift activity) {
        activity.showExitDialog();
    }
    public static void showVideoAd(Open4Gift activity) {
        // Shows the "video" placement only if it has already loaded. Otherwise nothing is shown
        // and the caller carries on.
        if (UnityAds.isReady("video"))
            UnityAds.show(activity, "video");
    }
    /**
     * The dialog appears at once, but its exit and cancel buttons get their background and click
     * handlers only one second later. Exit shows the "video" ad when it is ready and finishes the
     * activity; cancel only dismisses the dialog.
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
                        showVideoAd(Open4Gift.this);
                        Open4Gift.this.finish();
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
     * Starts a countdown of millisLeft ms with one-second ticks and records its end time. Callers
     * must set millisLeft first, as the collect handler and onStart both do.
     */
    public final void startCountdown() {
        // Calculate end time
        endTime = System.currentTimeMillis() + millisLeft;

        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the time left into hours, minutes and seconds. For example, 754000 ms
                // gives 754 s and 12 min; after the modulo that is 34 s, 12 min and 0 h, shown as
                // "00 : 12 : 34".
                long millis = millisUntilFinished / 1000;
                long min = millis / 60;
                long hr = min / 60;

                millis = millis % 60;
                min = min % 60;
                hr = hr % 60;

                String sec = String.valueOf(millis);
                String minute = String.valueOf(min);
                String hour = String.valueOf(hr);

                // Pads single digits to two places, so 5 s shows as "05".
                if (millis < 10) {
                    sec = "0" + millis;
                }

                if (min < 10) {
                    minute = "0" + min;
                }

                if (hr < 10) {
                    hour = "0" + hr;
                }

                timerText.setText(hour + " : " + minute + " : " + sec);
                // Every tick marks the gift as collected and puts an empty click handler on the
                // button, so presses do nothing while the countdown runs, even if the delayed
                // setup attached the real handler after the countdown began.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                collectText.setText("Collect");
                timerRunning = false;
                // The check covers a restored countdown that ends before the one-second setup in
                // onCreate has built the collect handler.
                if (collectListener != null)
                    collectButton.setOnClickListener(collectListener);
            }
        };

        countDownTimer.start();
        timerRunning = true;
    }
    @Override
    public void onBackPressed() {
        // The back key does not finish the activity directly; the exit dialog decides.
        showExitDialog();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the font scale to 1.0 and sets scaledDensity equal to density, so sp text is
        // drawn the same size as dp whatever the system font size. With a density of 2.0,
        // scaledDensity becomes 2.0.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        // Get the original DisplayMetrics and adjust for the default display scale
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.gifts_earning);
        // The gift request goes out in the background on every create.
        new CoinRequestTask().execute();

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        // The last argument turns test mode off.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        // Every callback is empty, so ad results never change the flow; the code only checks
        // isReady before showing an ad.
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

        // Both placements are loaded early so they may be ready by the time collect or exit is
        // pressed.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        // A non-cancelable dialog covers the screen for 2.5 s, then the delayed runnable dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);
        // The same fade is used for enter and exit, and the action bar, status bar and navigation
        // bar are left out of the animation.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        MediaPlayer.create(Open4Gift.this, R.raw.cc);
        TextView totalCoins = findViewById(R.id.totalCoins);

        // The balance shown comes from the "coins" key of the "hold" preferences, or 0 if that key
        // was never written.
        SharedPreferences storedCoins = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int coins = storedCoins.getInt("coins", 0);
        totalCoins.setText(String.valueOf(coins));

        Intent receiverIntent = getIntent();
        String note1 = receiverIntent.getStringExtra("note1");
        String note2 = receiverIntent.getStringExtra("note2");
        String note3 = receiverIntent.getStringExtra("note3");
        String note4 = receiverIntent.getStringExtra("note4");
        String note5 = receiverIntent.getStringExtra("note5");
        String cardName = receiverIntent.getStringExtra("titleName");

        TextView cardTitle = findViewById(R.id.titleName);
        cardTitle.setText(cardName);
        // Defaults to 0 when the extra is missing. Both the text and the credit use ten times this
        // value, so 7 shows and credits 70 coins.
        winningCoins = receiverIntent.getIntExtra("winningCoins", 0);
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
        Animation animation = AnimationUtils.loadAnimation(Open4Gift.this, R.anim.fade_in);
        animation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animation);
        // Check to make sure the user is connected to the internet before conducting the set actions
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A non-cancelable dialog whose ok button finishes the activity, so while offline the only
        // way on is to leave.
        noConnectionDialog = new Dialog(Open4Gift.this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout complete = noConnectionDialog.findViewById(R.id.ok);
        complete.setOnClickListener(view -> finish());

        // Back presses and outside touches cannot close this dialog; only its own buttons do.
        exitDialog = new Dialog(Open4Gift.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked(Open4Gift.this);
            }
        });
        // The collect handler is built one second after create. It is kept in collectListener so
        // that onFinish can attach it again after each countdown.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectListener = view -> {
                // With no active or connected network, the press only shows the blocking dialog
                // and credits nothing.
                if (connectivity.getActiveNetworkInfo() == null || !connectivity.getActiveNetworkInfo().isConnected()) {
                    noConnectionDialog.show();
                } else {

                    // load is called just before isReady, so the ad shows only if it had already
                    // loaded. The credit below happens either way.
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo"))
                        UnityAds.show(Open4Gift.this, "rewardedVideo");

                    // Reset timer
                    millisLeft = 1000 * 60 * 15; // Set to 15 mins again
                    // The first tick of the new countdown replaces this handler with an empty one,
                    // so the button cannot credit again until the countdown ends.
                    startCountdown();

                    SharedPreferences getCoins = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int currentCoins = getCoins.getInt("coins", 0);
                    int lte = getCoins.getInt("lte", 0);
                    // For example, 120 stored coins with winningCoins 3 gives a total of 150, and
                    // "lte" grows by the same 30.
                    int total = currentCoins + (winningCoins * 10);
                    SharedPreferences.Editor updateCoins = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    updateCoins.putInt("coins", total);
                    updateCoins.putInt("lte", lte + (winningCoins * 10));
                    updateCoins.apply();
                    totalCoins.setText("" + total);
                }
            };
            collectButton.setOnClickListener(collectListener);
        }, 1000);

    }
    @Override
    public void onDestroy() {
        // Cancelling the timer here stops ticks from touching views after the activity is
        // destroyed.
        progressDialog.dismiss();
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
        // The network is checked again each time the activity comes to the foreground, and the
        // blocking dialog is shown or cleared to match.
        if (connectivity.getActiveNetworkInfo() == null || !connectivity.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.show();
        } else {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        }
    }
    @Override
    public void onStart() {
        // Restores the countdown that onStop saved under keys ending in the activity's name. If
        // the saved end time has passed, millisLeft becomes 0 and the timer stays off. Otherwise
        // the countdown restarts with the time left; an end time 400000 ms from now restarts it at
        // "00 : 06 : 40".
        super.onStart();

        SharedPreferences prefs = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // millisLeft changes only when a countdown starts, so the stored value is the length the
        // last countdown began with. While a countdown is running, the end time decides what is
        // left instead.
        millisLeft = prefs.getLong("millisLeftOpen4Gift", millisLeft);
        timerRunning = prefs.getBoolean("isTimeRunningOpen4Gift", false);

        if (timerRunning) {
            endTime = prefs.getLong("endTimeOpen4Gift", endTime);
            millisLeft = endTime - System.currentTimeMillis();

            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
            } else {
                startCountdown();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();

        // Saves the running flag, the countdown length and the end time that onStart reads back.
        // apply writes them without blocking.
        SharedPreferences.Editor editor = this.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningOpen4Gift", timerRunning);
        editor.putLong("millisLeftOpen4Gift", millisLeft);
        editor.putLong("endTimeOpen4Gift", endTime);
        editor.apply();
    }
    // Sends the gift request off the main thread, bypassing the request cache
    public class CoinRequestTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Builds a POST to ApiEndpoints.updateLikesUrl with empty response and error handlers,
            // so the reply is never read. The task itself is passed as the first argument.
            Request<String> coinRequest = new Open4GiftRequest(this, Request.Method.POST, ApiEndpoints.updateLikesUrl,
                    response -> {
                    }, error -> {
            });

            RequestQueue queue = AppHelper.newRequestQueue(Open4Gift.this);
            coinRequest.setShouldCache(false);
            // Clears the whole cache of this new queue before the request is added.
            queue.getCache().clear();
            queue.add(coinRequest);
            return null;
        }
    }
}
