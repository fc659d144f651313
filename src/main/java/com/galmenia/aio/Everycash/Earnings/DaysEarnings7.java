/*
 * Shows a one-time coin reward screen whose amount comes from the launching intent. One second
 * after creation the collect button becomes active, and a tap with an active network adds ten
 * times winningCoins to the "coins" and "lte" integers in the "hold" preferences and shows the new
 * balance. The collected flag ties the collect handler, the exit dialog and the saved instance
 * state together: leaving through back or the back icon is refused with a toast until it is true,
 * and it is restored from the bundle on recreation. onCreate also starts a background Volley
 * request, initializes Unity Ads and preloads its placements, and holds a progress dialog for 2.5
 * seconds. onResume shows a blocking network dialog whenever no connection is active.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.util.AppHelper;
import app.auth.ApiEndpoints;
import app.gift.DaysEarnings7Request;
import com.ironsource.mediationsdk.IronSource;

public class DaysEarnings7 extends AppCompatActivity {

    public RelativeLayout collectButton;
    public Dialog networkDialog, exitDialog;
    public ConnectivityManager connectivityManager;
    public TextView timerText, winCoinsText, collectText, titleText;
    /**
     * Reward multiplier from the intent; every shown and stored amount is this value times ten, so
     * 5 means 50 coins.
     */
    public int winningCoins;
    /**
     * Set when the reward is stored and read back from the saved bundle in onCreate, so a
     * recreated screen skips wiring the collect button again.
     */
    public boolean collected = false;
    public ProgressDialog progressDialog;


    /**
     * Static entry point used by the back icon listener; it forwards to showExitDialog.
     */
    public static void triggerExitDialog(DaysEarnings7 daysEarnings7) {
        daysEarnings7.showExitDialog();
    }

    /**
     * Opens the exit dialog once the reward is collected. The buttons get their background and
     * listeners one second after the dialog is shown.
     */
    public final void showExitDialog() {
        if (collected) {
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
                            // The ad is shown only if the "video" placement is already ready, for
                            // example from the preload in onCreate or the reload after a finished
                            // ad; either way the activity finishes right after.
                            UnityAds.load("video");
                            if (UnityAds.isReady("video")) {
                                UnityAds.show(DaysEarnings7.this, "video");
                            }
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
        } else {
            Toast.makeText(getApplicationContext(), "Collect Your Reward First.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes the system back key through the same reward gate as the back icon.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch has no bundle, so collected starts false; after recreation it keeps the
        // saved value.
        collected = savedInstanceState != null
                && savedInstanceState.getBoolean("collected", false);
        // Pins font scale to 1.0 and sets scaledDensity equal to density, so sp-sized text ignores
        // the user's font size setting; with density 2.75, scaledDensity becomes 2.75 at any
        // system font scale.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.days_earning_five);

        // Fires the background request before any UI setup; its response is not used by this
        // screen.
        new PrefetchTask().execute();

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        UnityAds.initialize(DaysEarnings7.this, "YOUR_UNITY_GAME_ID", false);

        // Only the finish callback acts, reloading "video" so a later exit can show it again.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });

        // Preloads both placements used here: "rewardedVideo" on collect, "video" on exit.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        // Non-cancelable dialog that blocks input for 2.5 seconds while ads and layout settle.
        progressDialog = new ProgressDialog(DaysEarnings7.this);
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

        // Fades the window in and out but leaves the action bar, status bar and navigation bar out
        // of the animation.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mediaPlayer = MediaPlayer.create(DaysEarnings7.this, R.raw.cc);

        final TextView totalCoins = findViewById(R.id.totalCoins);

        // Shows the stored balance, 0 when the "hold" preferences have no "coins" entry yet.
        totalCoins.setText(String.valueOf(getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0)));

        Intent in = getIntent();
        String titleName = in.getStringExtra("titleName");
        // A missing extra gives 0, so the text reads "You have won 0 coins" and collecting adds
        // nothing.
        winningCoins = in.getIntExtra("winningCoins", 0);

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");
        timerText = findViewById(R.id.timer);
        TextView note1 = findViewById(R.id.note1);
        TextView note2 = findViewById(R.id.note2);
        TextView note3 = findViewById(R.id.note3);
        TextView note4 = findViewById(R.id.note4);
        TextView note5 = findViewById(R.id.note5);
        titleText = findViewById(R.id.days_earning);
        titleText.setText(titleName);

        ImageView trophy = findViewById(R.id.trophy);
        Animation fadeInTrophy = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInTrophy.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeInTrophy);


        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkDialog = new Dialog(DaysEarnings7.this);
        networkDialog.setContentView(R.layout.nc);
        networkDialog.setCancelable(false);
        networkDialog.setCanceledOnTouchOutside(false);
        if (networkDialog.getWindow() != null)
            networkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout ok = networkDialog.findViewById(R.id.ok);
        // The network dialog cannot be cancelled, so OK, which closes the activity, is its way
        // out.
        ok.setOnClickListener(view -> finish());


        // Non-cancelable, so it closes through its own exit and cancel buttons.
        exitDialog = new Dialog(DaysEarnings7.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        Window exitWindow = exitDialog.getWindow();


        collectButton = findViewById(R.id.collectButton);
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerExitDialog(DaysEarnings7.this);
            }
        });

        // Wires the collect button one second after creation, unless the reward was already
        // collected before a recreation.
        new Handler().postDelayed(() -> {
            if (collected) {
                return;
            }

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectButton.setOnClickListener(view2 -> {

                // Connectivity is checked at tap time, not when the listener is set.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // Hides the button first so the same instance cannot collect twice.
                    collectButton.setVisibility(View.GONE);
                    collected = true;
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(DaysEarnings7.this, "rewardedVideo");
                    }

                    // Add the reward to the stored coin balance and lifetime earnings
                    SharedPreferences pref = getSharedPreferences("hold", MODE_PRIVATE);
                    int coins = pref.getInt("coins", 0);
                    int lte = pref.getInt("lte", 0);
                    // Example: coins 120 and winningCoins 5 give wc 170; lte 300 becomes 350.
                    int wc = coins + (winningCoins * 10);
                    SharedPreferences.Editor collect = getSharedPreferences("hold", MODE_PRIVATE).edit();
                    collect.putInt("coins", wc);
                    // The lifetime total goes through a String and back, so the stored int equals
                    // lte plus the reward.
                    String total = String.valueOf(lte + (winningCoins * 10));
                    collect.putInt("lte", Integer.parseInt(total));
                    // commit writes synchronously, so the new balance is stored before it is
                    // displayed.
                    collect.commit();

                    totalCoins.setText(String.valueOf(wc));

                } else {
                    // Without a network the button is also hidden and the network dialog shown,
                    // whose OK ends the activity; the reward cannot be retried in this instance.
                    collectButton.setVisibility(View.GONE);
                    networkDialog.show();
                }
            });

        }, 1000);


        // After recreation with the reward taken, the button is shown faded with a click listener
        // that does nothing.
        if (collected) {
            collectButton.setBackgroundResource(R.drawable.faded);
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag that onCreate reads back on recreation.
        outState.putBoolean("collected", collected);
    }

    @Override
    public void onDestroy() {
        // Removes the progress dialog if the activity ends within its 2.5-second window.
        progressDialog.dismiss();
        if (exitDialog != null || exitDialog.isShowing()) {
            exitDialog.cancel();
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause and resume lifecycle to IronSource.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Rechecks the connection each time the screen comes back: dismisses the network dialog
        // when connected, shows it when not.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            networkDialog.dismiss();
            networkDialog.cancel();
        } else {
            networkDialog.show();
        }
    }

    /**
     * Runs off the main thread, builds a POST to ApiEndpoints.updateLikesUrl with empty success
     * and error handlers, disables caching for it and queues it; it returns null and posts no
     * result.
     */
    public class PrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... aVoid) {
            Request request = new DaysEarnings7Request(PrefetchTask.this, Request.Method.POST, ApiEndpoints.updateLikesUrl,

                    response -> {

                    }, error -> {

            });

            RequestQueue requestQueue = AppHelper.getRequestQueue(DaysEarnings7.this);
            request.setShouldCache(false);
            requestQueue.getCache().initialize();
            requestQueue.add(request);
            return null;
        }
    }
}
