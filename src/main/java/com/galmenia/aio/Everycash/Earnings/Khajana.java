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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.ApiEndpoints;
import app.gift.KhajanaRequest;
import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.ISBannerSize;

public class Khajana extends AppCompatActivity {
    public boolean isTimerRunning;
    public long timerDurationMillis = 300000L;
    public TextView timerText, winCoinsText, collectLabel;
    public int winningCoins;
    public Dialog noNetworkDialog, exitDialog;
    public ConnectivityManager connectivityManager;
    public RelativeLayout collectButton;
    public long endTimeMillis;
    public ProgressDialog progressDialog;
    private View.OnClickListener collectClickListener;
    private CountDownTimer countDownTimer;

    // Method to show the exit dialog
    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set the background resources for exit and cancel buttons
                exit.setBackgroundResource(R.drawable.collect_button);
                cancel.setBackgroundResource(R.drawable.collect_button);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        UnityAds.load("video");
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(Khajana.this, "video");
                        }
                        Khajana.this.finish();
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
        // Show the exit dialog
        exitDialog.show();
    }

    // Method to start the countdown timer
    public final void startCountdown() {
        // Calculate the end time of the timer
        long nowMillis = System.currentTimeMillis();
        long durationMillis = timerDurationMillis;
        endTimeMillis = nowMillis + durationMillis;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Create a new countdown timer for the specified duration and interval
        countDownTimer = new CountDownTimer(timerDurationMillis, 1000) {
            // Called every tick of the timer
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Compute remaining hours, minutes and seconds
                long remainingSeconds = millisUntilFinished / 1000;
                long remainingMinutes = remainingSeconds / 60;
                long remainingHours = remainingMinutes / 60;
                long seconds = remainingSeconds % 60;
                long minutes = remainingMinutes % 60;
                long hours = remainingHours % 60;

                // Convert the values into string and add leading zero if needed
                String formattedSeconds = String.valueOf(seconds);
                String formattedMinutes = String.valueOf(minutes);
                String formattedHours = String.valueOf(hours);

                if (seconds < 10) {
                    formattedSeconds = "0" + seconds;
                }
                if (minutes < 10) {
                    formattedMinutes = "0" + minutes;
                }
                if (hours < 10) {
                    formattedHours = "0" + hours;
                }

                // Update the TextViews with the formatted time strings
                timerText.setText(formattedHours + " : " + formattedMinutes + " : " + formattedSeconds);

                // Update the "Collect" label to "Collected" in white and reset the button background
                collectLabel.setText("Collected");

                collectLabel.setTextColor(getResources().getColor(R.color.white));
                collectButton.setBackgroundResource(R.drawable.collect_button);

                // Set onClickListener to disable clicks while the timer is running
                collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            // Called when the timer is finished
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                collectLabel.setText("Collect");
                isTimerRunning = false;
                collectButton.setOnClickListener(collectClickListener);
            }
        };

        // Start the countdown timer
        countDownTimer.start();

        // Set the flag to indicate that the timer is running
        isTimerRunning = true;
    }

    @Override
    public void onBackPressed() {

        showExitDialog();

    }

    // This method is called when the activity is created.
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Call the parent class's onCreate method
        super.onCreate(savedInstanceState);

// Get the configuration object of the current activity
        Configuration configuration = getResources().getConfiguration();

// Set the font scale of the configuration object to 1 to prevent the font size changes.
        configuration.fontScale = 1;

// Get the display metrics of the current screen and set it to the displayMetrics object
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

// Update the scaled density to match the font scale of the configuration
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;

// Apply the updated configuration to the resources of the base context
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);

        // Set the content view for the activity to the "khajana" layout
        setContentView(R.layout.khajana);

        new ServerRequestTask().execute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize and load ads
        IronSource.init(this, getString(R.string.IRS), AD_UNIT.BANNER, AD_UNIT.INTERSTITIAL);
        InterstitialListener interstitialListener = new InterstitialListener() {

            public void onInterstitialAdClosed() {

                IronSource.loadInterstitial();
            }

            public void onInterstitialAdShowFailed(IronSourceError adError) {
            }

            public void onInterstitialAdReady() {
            }

            public void onInterstitialAdClicked() {
            }

            public void onInterstitialAdShowSucceeded() {
            }

            public void onInterstitialAdLoadFailed(IronSourceError adError) {
            }

            public void onInterstitialAdOpened() {
            }
        };

        // Set the listener for interstitial ads
        IronSource.setInterstitialListener(interstitialListener);
        IronSource.loadInterstitial();

        // Load first banner ad
        FrameLayout container1 = findViewById(R.id.bannerContainer1);
        IronSourceBannerLayout banner1 = IronSource.createBanner(this, ISBannerSize.BANNER);
        container1.addView(banner1, 0, new FrameLayout.LayoutParams(-1, -2));
        banner1.setBannerListener(new BannerListener() {

            public void onBannerAdLoaded() {

            }

            public void onBannerAdLoadFailed(IronSourceError adError) {

                // On a banner error, remove the banner from its container
                Khajana.this.runOnUiThread(new Runnable() {
                    public void run() {
                        container1.removeAllViews();
                    }
                });
            }

            public void onBannerAdClicked() {

            }
        });
        IronSource.loadBanner(banner1);

        // Load second banner ad
        FrameLayout container2 = findViewById(R.id.bannerContainer2);
        IronSourceBannerLayout banner2 = IronSource.createBanner(this, ISBannerSize.LARGE);
        container2.addView(banner2, 0, new FrameLayout.LayoutParams(-1, -2));
        banner2.setBannerListener(new BannerListener() {
            public void onBannerAdLoadFailed(IronSourceError adError) {
                Khajana.this.runOnUiThread(new Runnable() {
                    public void run() {
                        container2.removeAllViews();
                    }
                });
            }

            public void onBannerAdLoaded() {

            }

            public void onBannerAdClicked() {

            }
        });
        IronSource.loadBanner(banner2);

        com.ironsource.mediationsdk.integration.IntegrationHelper.validateIntegration(this);

        // Show a progress dialog indicating that the app is preparing
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Initialize the Unity Ads SDK
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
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

        // Load a Unity Ads video and rewarded video ad
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        // Set a delay to dismiss the progress dialog after 2.5 seconds
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        // Set a fade animation for the window transitions
        Fade fade = new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer.create(this, R.raw.cc);

        // code to retrieve and display the total coins
        TextView totalCoins = findViewById(R.id.totalCoins);
        SharedPreferences sharedPreferences = getSharedPreferences("hold", MODE_PRIVATE);
        int coins = sharedPreferences.getInt("coins", 0);

        totalCoins.setText(String.valueOf(coins));

        Intent intent = getIntent();

        String note1 = intent.getStringExtra("note1");
        String note2 = intent.getStringExtra("note2");
        String note3 = intent.getStringExtra("note3");
        String note4 = intent.getStringExtra("note4");
        String note5 = intent.getStringExtra("note5");

        intent.getStringExtra("titleName");
        winningCoins = intent.getIntExtra("winningCoins", 0);

        collectLabel = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);

        winCoinsText.setText("You have won " + (winningCoins * 10) + " coins");

        timerText = findViewById(R.id.timer);

        TextView note1TextView = findViewById(R.id.note1);
        TextView note2TextView = findViewById(R.id.note2);
        TextView note3TextView = findViewById(R.id.note3);
        TextView note4TextView = findViewById(R.id.note4);
        TextView note5TextView = findViewById(R.id.note5);

        note1TextView.setText(note1);
        note2TextView.setText(note2);
        note3TextView.setText(note3);
        note4TextView.setText(note4);
        note5TextView.setText(note5);

        // animation for the trophy image
        ImageView trophyImageView = findViewById(R.id.trophy);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.reset();
        trophyImageView.clearAnimation();
        trophyImageView.startAnimation(fadeIn);

        // connectivity manager for checking network status
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // dialog for displaying no network message
        noNetworkDialog = new Dialog(this);
        noNetworkDialog.setContentView(R.layout.nc);
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);

        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout okBtn = noNetworkDialog.findViewById(R.id.ok);
        okBtn.setOnClickListener(v -> {
            Khajana.this.finish();
        });

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);
        ImageView backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Khajana.openExitDialog(Khajana.this);
            }
        });

        new Handler().postDelayed(() -> {

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectClickListener = v -> {
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }

                    timerDurationMillis = 300000L;
                    startCountdown();

                    SharedPreferences settingsPreferencesForReward = getSharedPreferences("hold", MODE_PRIVATE);
                    int currentCoins = settingsPreferencesForReward.getInt("coins", 0);
                    int oldCoins = settingsPreferencesForReward.getInt("lte", 0);

                    int currentWinningCoins = winningCoins * 10;

                    int updatedCoins1 = currentCoins + currentWinningCoins;
                    int newCoins = oldCoins + currentWinningCoins;

                    SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();

                    editor.putInt("coins", updatedCoins1);
                    editor.putInt("lte", newCoins);

                    editor.apply();

                    totalCoins.setText(String.valueOf(updatedCoins1));


                } else {
                    // There is no internet connection
                    noNetworkDialog.show();
                }
            };
            if (!isTimerRunning) {
                collectButton.setOnClickListener(collectClickListener);
            }

        }, 1000);


    }

    // Called by the back image button; shows the exit dialog
    public static void openExitDialog(Khajana unit) {
        unit.showExitDialog();
    }

    // This method will be called when the activity is resumed.
    // It loads an interstitial ad and checks if there is an active network connection
    // If there is no active network connection, it shows a no network dialog box
    @Override
    public void onResume() {
        super.onResume();

        IronSource.loadInterstitial();

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        } else {
            noNetworkDialog.show();
        }
    }

    // Called when the activity goes into the paused state
    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.cancel();
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences settings = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        timerDurationMillis = settings.getLong("millisLeftKhajana", timerDurationMillis);
        isTimerRunning = settings.getBoolean("isTimeRunningKhajana", false);
        if (isTimerRunning) {
            endTimeMillis = settings.getLong("endTimeKhajana", endTimeMillis);
            timerDurationMillis = endTimeMillis - System.currentTimeMillis();

            if (timerDurationMillis < 0) {
                timerDurationMillis = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences settings = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isTimeRunningKhajana", isTimerRunning);
        editor.putLong("millisLeftKhajana", timerDurationMillis);
        editor.putLong("endTimeKhajana", endTimeMillis);
        editor.apply();
    }

    public class ServerRequestTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            // Build the request with empty response and error handlers
            Request<String> request = new KhajanaRequest(this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {

            }, error -> {

            });

            //cache mechanism
            RequestQueue requestQueue = AppHelper.newRequestQueue(Khajana.this);
            request.setShouldCache(false);
            ((com.android.volley.toolbox.DiskBasedCache) requestQueue.getCache()).clear();

            requestQueue.add(request);
            return null;
        }
    }
}
