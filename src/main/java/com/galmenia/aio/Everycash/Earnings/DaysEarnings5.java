/*
 * A reward screen that shows a coin prize taken from the launching intent and lets the user credit
 * it once to locally stored totals. onCreate restores the collected flag, fixes the font scale,
 * sends a POST to the earnings endpoint in the background, prepares Unity video ads, and builds
 * the no-network and exit dialogs. One second later it arms the collect button, unless the reward
 * was already collected. A tap while online adds ten times the prize to the "coins" and "lte"
 * counts in the "hold" preferences. Leaving through back or the back image is blocked until
 * rewardCollected is true.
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

import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.auth.ApiEndpoints;
import app.gift.DaysEarnings5Request;
import com.ironsource.mediationsdk.IronSource;

public class DaysEarnings5 extends AppCompatActivity {
    public TextView titleText, winCoinsText, timerText,
            collectText;
    public ConnectivityManager connectivityManager;
    public RelativeLayout collectButton;
    /**
     * Read from the intent's "winningCoins" extra, default 0; both the shown and the credited
     * amount are ten times this value, so 5 means 50 coins.
     */
    public int winningCoins;
    public ProgressDialog progressDialog;
    public Dialog noNetworkDialog, exitDialog;

    /**
     * Queues one POST to the earnings endpoint from a background thread; its success and error
     * listeners are empty, so the server's reply changes neither the screen nor the stored coins.
     */
    public class RewardRequestTask extends AsyncTask<Void, Void, Void> {
        public RewardRequestTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            Request<String> stringRequest = new DaysEarnings5Request(this, Request.Method.POST, ApiEndpoints.earningsUrl, response -> {
            },
                    error -> {

                    });
            RequestQueue requestQueue = AppHelper.newRequestQueue(DaysEarnings5.this);
            // Caching is turned off for this request and the queue's disk cache is emptied before
            // the add, so no stored response is reused; the cast requires the queue from AppHelper
            // to use a DiskBasedCache.
            stringRequest.setShouldCache(false);
            ((com.android.volley.toolbox.DiskBasedCache) requestQueue.getCache()).clear();
            requestQueue.add(stringRequest);
            // Volley runs the network call on its own threads, so the task ends as soon as the
            // request is queued.
            return null;
        }
    }

    /**
     * Used by the back image so that it goes through the same gate as the system back key.
     */
    public static void onBackRequested(DaysEarnings5 activity) {
        activity.showExitDialog();
    }

    /**
     * Lets the user leave only once the reward is collected; otherwise a toast appears and the
     * screen stays open. The dialog shows at once, but the listeners set here are attached to its
     * exit and cancel buttons only after a one-second delay.
     */
    public final void showExitDialog() {
        if (rewardCollected) {
            RelativeLayout exit = exitDialog.findViewById(R.id.exit);
            RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    exit.setBackgroundResource(R.drawable.collect_button);
                    cancel.setBackgroundResource(R.drawable.collect_button);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts a video ad load and shows the ad only if it is already ready;
                            // in either case the activity finishes straight after.
                            UnityAds.load("video");
                            if (UnityAds.isReady("video")) {
                                UnityAds.show(DaysEarnings5.this, "video");
                            }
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
            };
            handler.postDelayed(r, 1000);

            exitDialog.show();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Collect Your Reward First.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set true by a successful collect tap and saved in onSaveInstanceState; it gates leaving the
     * screen and stops the collect button from being armed again.
     */
    public boolean rewardCollected = false;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, for example on rotation, the saved flag is restored so the reward
        // cannot be credited twice; a fresh launch starts at false.
        rewardCollected = savedInstanceState != null
                && savedInstanceState.getBoolean("rewardCollected", false);


        Configuration configuration = getResources().getConfiguration();
        // Pins the font scale to 1 and makes scaledDensity equal density, so sp sizes match dp
        // whatever the system font size setting is.
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // This runs before setContentView so the layout is inflated with the fixed scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        setContentView(R.layout.days_earning_five);

        RewardRequestTask task = new RewardRequestTask();
        task.execute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The listener reloads the "video" placement after every finished ad, so that one can be
        // requested again when the user exits.
        UnityAds.initialize(DaysEarnings5.this, "YOUR_UNITY_GAME_ID", false);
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
            public void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });
        // Both placements are preloaded here because the collect tap and the exit tap show an ad
        // only when it is already ready.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");


        // Initialize progress dialog
        progressDialog = new ProgressDialog(DaysEarnings5.this);
        progressDialog.setMessage("Preparing.....");
        // The non-cancellable dialog covers the screen for 2.5 seconds, the same window in which
        // the collect button is still unarmed for its first second.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Show progress dialog
        progressDialog.show();
        // Use handler to dismiss progress dialog after 2.5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismiss progress dialog
                progressDialog.dismiss();
            }
        }, 2500); // 2.5 seconds delay

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        // The action bar, status bar and navigation bar are excluded, so only the content fades on
        // entering and leaving.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mediaPlayer;
        mediaPlayer = MediaPlayer.create(this, R.raw.cc);


// Obtain the object that contains Firebase Authentication methods.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        String uid = null;

// Obtain the object that contains signed-in user's information.
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

// Check if there is any user who is signed in.
        if (firebaseUser != null) {
            uid = firebaseUser.getUid();
        }
        TextView totalCoinsTextView = findViewById(R.id.totalCoins);

        SharedPreferences sharedPreferences = getSharedPreferences("hold", MODE_PRIVATE);
        // Shows the stored total before any reward; a missing key shows 0.
        int coins = sharedPreferences.getInt("coins", 0);
        String coinText = String.valueOf(coins);
        totalCoinsTextView.setText(coinText);
        Intent it = getIntent();
        String titleName = it.getStringExtra("titleName");
        winningCoins = it.getIntExtra("winningCoins", 0);

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        // For example, a winningCoins extra of 3 gives the text "You have won 30 coins".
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
        // Animation

        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animFadeIn.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animFadeIn);


        connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        //No Network Dialog
        noNetworkDialog = new Dialog(DaysEarnings5.this);
        noNetworkDialog.setContentView(R.layout.nc);
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout ok = noNetworkDialog.findViewById(R.id.ok);
        // With no network the user's only way out of the dialog is to close the whole screen.
        ok.setOnClickListener(view -> finish());
        exitDialog = new Dialog(DaysEarnings5.this);
        exitDialog.setContentView(R.layout.exit);
        // Back presses and outside touches cannot dismiss the exit dialog; only its cancel button,
        // wired in showExitDialog, does so.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        Window exitWindow = exitDialog.getWindow();
        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackRequested(DaysEarnings5.this);
            }
        });
        Handler handler = new Handler();
        // Arms the collect button one second after creation; the early return keeps a restored,
        // already-collected screen from being armed again.
        handler.postDelayed(() -> {
            if (rewardCollected) {
                return;
            }
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectButton.setOnClickListener(view -> {
                // Connectivity is checked at tap time, not at arming time, because the network may
                // have dropped during the delay.
                if (connectivityManager.getActiveNetworkInfo() != null
                        && connectivityManager.getActiveNetworkInfo().isConnected()) {

                    collectButton.setVisibility(View.GONE);
                    // The button is hidden and the flag set before the ad and the crediting, so a
                    // second tap cannot add the reward again.
                    rewardCollected = true;
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(DaysEarnings5.this, "rewardedVideo");
                    }
                    SharedPreferences sp = getSharedPreferences("hold", MODE_PRIVATE);
                    int coins2 = sp.getInt("coins", 0);
                    int lte = sp.getInt("lte", 0);
                    // Reads, adds and writes back both counters. With winningCoins 4, stored coins
                    // 120 and lte 300, the result is coins 160 and lte 340. apply() writes to disk
                    // in the background, but later reads in this process already see the new
                    // values.
                    int rewardCoins = winningCoins * 10;
                    int updatedCoins2 = coins2 + rewardCoins;
                    int updatedLte = lte + rewardCoins;
                    SharedPreferences pref = getSharedPreferences("hold", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("coins", updatedCoins2);
                    editor.putInt("lte", updatedLte);
                    editor.apply();
                    totalCoinsTextView.setText("" + updatedCoins2);
                } else {
                    // Offline, the button is hidden for the rest of this instance and the
                    // no-network dialog appears; nothing is credited.
                    collectButton.setVisibility(View.GONE);
                    noNetworkDialog.show();
                }
            });
        }, 1000);


        // A screen restored after collection gets the faded look and a click listener that does
        // nothing.
        if (rewardCollected) {
            collectButton.setBackgroundResource(R.drawable.faded);
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the collected state across recreation; it is read back at the start of onCreate.
        outState.putBoolean("rewardCollected", rewardCollected);
    }

    @Override
    public void onDestroy() {
        // Closes the progress dialog in case the activity is destroyed within its 2.5-second
        // display.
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
        // IronSource is told about each pause and resume of this activity.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Checked on every resume, including the first one after onCreate. A device that is
        // offline when this screen opens sees the blocking no-network dialog, and the dialog is
        // closed again on a later resume if the network has come back.
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        } else {
            noNetworkDialog.show();
        }
    }
}
