/*
 * Runs a gift reward screen. It shows a title, five notes and a coin prize taken from the
 * launching intent, and lets the user add winningCoins * 10 to the balance kept in the "hold"
 * preferences. A collect tap needs a network connection, tries a rewarded Unity ad, credits the
 * coins and then locks the button for a 15-minute cooldown driven by a CountDownTimer. The
 * cooldown's running flag, remaining time and wall-clock end are saved to the "prefs" file in
 * onStop and read back in onStart, which restarts the timer with whatever time is left. Leaving
 * goes through an exit dialog that tries a video ad before finishing, and each onCreate also
 * enqueues one background POST request.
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

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import app.auth.ApiEndpoints;
import app.gift.OpenGift7Request;

public class OpenGift7 extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public ConnectivityManager connectivityManager;
    /**
     * True from startTimer until the timer's onFinish. It is saved and restored across stop and
     * start, and it decides whether the delayed setup in onCreate attaches the collect listener.
     */
    public boolean timerRunning;
    public TextView winCoinsLabel, collectLabel, timerText;
    public Dialog noConnectionDialog, exitDialog;
    public RelativeLayout collectButton;
    /**
     * endTime is an absolute System.currentTimeMillis() value at which the cooldown ends, while
     * millisLeft is a duration; 900000 ms is the 15-minute cooldown. The ticks never decrement
     * millisLeft, so a running cooldown is restored from endTime rather than from millisLeft.
     */
    public long endTime, millisLeft = 900000;
    /**
     * Read from the "winningCoins" extra. Every display and credit multiplies it by 10, so an
     * extra of 5 shows and credits 50 coins.
     */
    public int winningCoins;
    private CountDownTimer countDownTimer;
    /**
     * Built one second after onCreate and reattached by the timer's onFinish. The button
     * alternates between this listener and the no-op one set on each tick.
     */
    private View.OnClickListener collectListener;

    /**
     * Shows the non-cancelable exit dialog at once, but its buttons only get their background and
     * click handlers after a one-second delay, so taps in that first second do nothing. Exit tries
     * the "video" ad and finishes the activity; cancel only dismisses the dialog. Each call posts
     * a fresh runnable that sets the same handlers again.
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
                    public void onClick(View v) {

                        showVideoAd();
                        OpenGift7.this.finish();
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
     * Sends the back key to the exit dialog instead of finishing directly, so leaving always
     * passes through the exit button's ad attempt.
     */
    @Override
    public void onBackPressed() {

        showExitDialog();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pins fontScale to 1 and sets scaledDensity equal to density, so sp-sized text ignores
        // the system font-size setting. This must happen before setContentView inflates the
        // layout.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(R.layout.gifts_earning);


        // Runs on every onCreate, before any view is set up; this screen does not use its result.
        new RewardClaimTask().execute();

        if (getSupportActionBar()!= null) {
            getSupportActionBar().hide();
        }

        // All the listener callbacks are empty, so an ad that finishes, is skipped or fails has no
        // effect on crediting coins.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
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

        // Preloads both placements: "rewardedVideo" is used by the collect tap and "video" by the
        // exit button.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        // Blocks the screen for a fixed 2.5 seconds, whether or not the ads have loaded.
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

        Fade fade = new Fade();

        View decor = getWindow().getDecorView();

        // Leaves the action bar and the system bar backgrounds out of the fade, so only the
        // content fades in and out.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mp = MediaPlayer.create(this, R.raw.cc);

        TextView totalCoins = findViewById(R.id.totalCoins);
        // The "coins" entry in "hold" is the running balance and defaults to 0. Only a collect tap
        // refreshes this label again.
        SharedPreferences shp = getSharedPreferences("hold", MODE_PRIVATE);
        int coins = shp.getInt("coins", 0);
        totalCoins.setText(String.valueOf(coins));

        Intent get_intent = getIntent();
        String note1 = get_intent.getStringExtra("note1");
        String note2 = get_intent.getStringExtra("note2");;
        String note3= get_intent.getStringExtra("note3");;
        String note4 = get_intent.getStringExtra("note4");;
        String note5 = get_intent.getStringExtra("note5");;
        TextView title= (TextView) findViewById(R.id.titleName);
        title.setText(get_intent.getStringExtra("titleName"));

        // A missing extra gives 0. Collecting then credits nothing but still starts the cooldown.
        winningCoins = get_intent.getIntExtra("winningCoins", 0);

        collectLabel = findViewById(R.id.collectText);
        winCoinsLabel = findViewById(R.id.winCoinsText);
        winCoinsLabel.setText(new StringBuilder("You have won ").append(winningCoins * 10).append(" coins").toString());
        timerText = findViewById(R.id.timer);

        TextView Note1 = (TextView) findViewById(R.id.note1);
        TextView Note2= (TextView) findViewById(R.id.note2);
        TextView Note3 = (TextView) findViewById(R.id.note3);
        TextView Note4 = (TextView) findViewById(R.id.note4);
        TextView Note5 = (TextView) findViewById(R.id.note5);
        Note1.setText(note1);
        Note2.setText(note2);
        Note3.setText(note3);
        Note4.setText(note4);
        Note5.setText(note5);

        ImageView trophy = findViewById(R.id.trophy);
        Animation fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fade_in.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fade_in);

        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // Back and outside taps cannot cancel it. Its OK button finishes the activity, and
        // onResume dismisses it when a connection is present.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout ok = noConnectionDialog.findViewById(R.id.ok);
        ok.setOnClickListener(view -> finish());

        // Also non-cancelable, so the exit and cancel buttons wired in showExitDialog are the only
        // ways to close it.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        if (exitDialog.getWindow() != null) {
        }

        collectButton = findViewById(R.id.collectButton);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OpenGift7.this.showExitDialog();
            }
        });

        // Runs one second after onCreate, after onStart has restored any saved cooldown, so the
        // listener is attached only when no cooldown is running. If a restored cooldown ends
        // before this runs, onFinish attaches the still-null listener, and this runnable then
        // attaches the real one.
        new Handler().postDelayed(() -> {
            collectButton.setBackgroundResource(R.drawable.collect_button);

            collectListener = view -> {
                // Without an active, connected network, nothing is credited and the blocking
                // no-connection dialog is shown instead.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // The ad is shown only if an earlier load has already made it ready, because
                    // this load call does not wait. When it is not ready, the coins are still
                    // credited with no ad.
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // Resets to the full 15 minutes because millisLeft may still hold a restored
                    // remainder or 0. startTimer derives endTime from this value.
                    millisLeft = 900000;
                    startTimer();

                    // Read-modify-write on the "hold" file: with coins 120 and winningCoins 5,
                    // coins becomes 170 and "lte" grows by 50. apply updates the in-memory values
                    // at once and writes to disk in the background.
                    SharedPreferences sharedPreferences = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int coins1 = sharedPreferences.getInt("coins", 0);
                    int coinsLTE = sharedPreferences.getInt("lte", 0);

                    int localCoins_ = coins1;
                    localCoins_ += winningCoins * 10;
                    SharedPreferences.Editor editor = getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                    editor.putInt("coins", localCoins_);
                    editor.putInt("lte", coinsLTE + winningCoins * 10);
                    editor.apply();
                    // onCreate read the total label only once, so it is updated here from the new
                    // local value.
                    totalCoins.setText("" + localCoins_);
                }
                else  {
                    noConnectionDialog.show();
                }
            };
            if (!timerRunning) {
                collectButton.setOnClickListener(collectListener);
            }
        }, 1000);

    }

    /**
     * Used only to enqueue one Volley POST to ApiEndpoints.updateLikesUrl. Volley runs the request
     * on its own threads, and both the response and error callbacks ignore the outcome.
     */
    public class RewardClaimTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            RequestQueue queue = AppHelper.getRequestQueue(OpenGift7.this);

            Request<String> request = new OpenGift7Request(this, Request.Method.POST, ApiEndpoints.updateLikesUrl,
                    response -> {
                    },
                    error -> {
                    });
            // Caching is turned off for this request, and the queue's disk cache is emptied before
            // adding it. The cast requires the queue's cache to be a DiskBasedCache; any other
            // cache throws ClassCastException.
            request.setShouldCache(false);
            ((DiskBasedCache) queue.getCache()).clear();
            queue.add(request);
            return null;
        }
    }

    /**
     * Starts a countdown of millisLeft and records its absolute end in endTime for onStop to save.
     * Any previous timer is cancelled first, because onStop leaves the timer running and onStart
     * can call this again; two timers would both drive the views.
     */
    private void startTimer() {

       endTime = System.currentTimeMillis() + millisLeft;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {

                // Splits the remaining milliseconds into two-digit fields: l = 754000 gives 0
                // hours, 12 minutes and 34 seconds, shown as "00 : 12 : 34".
                long hours = (l / (1000*60*60)) % 60;
                long minutes = (l / (1000*60)) % 60;
                long seconds = (l / 1000) % 60;

                String h = String.valueOf(hours);
                String m = String.valueOf(minutes);
                String s = String.valueOf(seconds);

                if (seconds < 10) {
                   s = "0" + seconds;
                }

                if (minutes < 10) {
                    m = "0" + minutes;
                }

                if (hours < 10) {
                    h = "0" + hours;
                }

                timerText.setText(h + " : " + m + " : " + s);

                // Reapplied on every tick, so a cooldown restarted in onStart also gets the
                // collected look and an inert button, even though onCreate's delayed setup skipped
                // attaching the listener.
                collectLabel.setText("Collected");
                collectLabel.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);
                // Collecting does nothing while the timer runs
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }

            // Restores the collect label and listener and clears timerRunning, so the next onStop
            // saves the cooldown as finished.
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {

                    collectLabel.setText("Collect");
                    timerRunning = false;
                    collectButton.setOnClickListener(collectListener);



            }
        }.start();
        // Set after the timer starts; it stays true until onFinish.
        timerRunning = true;
    }

    /**
     * Cancelling the timer stops its callbacks from touching the views of a destroyed activity.
     * The cooldown survives through the endTime already saved in onStop.
     */
    @Override
    public void onDestroy() {
        progressDialog.dismiss();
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

    /**
     * Re-checks connectivity each time the screen comes to the front, then shows or hides the
     * blocking no-connection dialog to match.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }

    }

    /**
     * Restores the cooldown from wall-clock time. If endTime was saved 15 minutes ahead and the
     * screen returns 10 minutes later, millisLeft becomes 300000 and the timer restarts with 5
     * minutes. An end already in the past sets millisLeft to 0 and leaves the timer stopped.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences sharedPreferences2 = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        millisLeft = sharedPreferences2.getLong("millisLeftOpenGift7", millisLeft);
        timerRunning = sharedPreferences2.getBoolean("isTimeRunningOpenGift7", false);

        if (timerRunning) {
            endTime = sharedPreferences2.getLong("endTimeOpenGift7", endTime);
            millisLeft = endTime - System.currentTimeMillis();

            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
            } else {
                startTimer();
            }
        }
    }

    /**
     * Saves the cooldown under keys ending in OpenGift7 in the "prefs" file, apart from the coin
     * balance in "hold", so this screen's cooldown is kept separately from OpenGift8's.
     */
    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTimeRunningOpenGift7", timerRunning);
        editor.putLong("millisLeftOpenGift7", millisLeft);
        editor.putLong("endTimeOpenGift7", endTime);
        editor.apply();
    }

    /**
     * Shows the "video" ad only if it is already loaded and does not wait for it; the exit handler
     * finishes the activity right after this call.
     */
    public void showVideoAd() {

        if (UnityAds.isReady("video")) {
            UnityAds.show(this,"video");
        }

    }

}
