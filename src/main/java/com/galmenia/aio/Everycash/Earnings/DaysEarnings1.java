/*
 * Shows a one-time coin reward screen whose amount comes from the "winningCoins" intent extra and
 * is displayed and credited as ten times that value. onCreate builds the screen, fires a
 * background POST, preloads two ad placements and, after one second, arms the collect button. A
 * tap with an active network sets rewardCollected, tries a rewarded ad and adds the reward to the
 * "coins" and "lte" counters in the "hold" preferences. rewardCollected is the shared state: it is
 * saved across recreation, stops the button being armed again, and decides whether back navigation
 * opens the exit dialog or only shows a toast.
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
import android.net.NetworkInfo;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import shared.ads.mediation.core.lifecycle.AdTracker;
import app.auth.ApiEndpoints;
import app.gift.DaysEarnings1Request;
import app.util.AppHelper;

public class DaysEarnings1 extends AppCompatActivity {
    public RelativeLayout collectButton;
    /**
     * False until a successful collect tap; restored in onCreate and written in
     * onSaveInstanceState, so a recreated screen does not offer the reward a second time.
     */
    public boolean rewardCollected = false;
    public ProgressDialog progressDialog;
    public Dialog exitDialog;
    public Dialog noInternetDialog;
    /**
     * Raw extra value; every display and credit multiplies it by 10, and a missing extra gives 0.
     */
    public int winningCoins;
    public TextView daysEarningTitle,collectText,winCoinsText,timerText;
    public ConnectivityManager connectivityManager;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must be restored before the delayed arming task and the faded-button check below read
        // it; the key has to match the one written in onSaveInstanceState.
        rewardCollected = savedInstanceState != null
                && savedInstanceState.getBoolean("rewardCollected", false);
        // Pins the font scale to 1.0 and recomputes scaledDensity from density, so text size
        // ignores the system font setting; this runs before setContentView so the inflated layout
        // uses the updated metrics.
        Configuration config = getResources().getConfiguration();
        config.fontScale = (float)1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = config.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(config, metrics);
        setContentView(R.layout.days_earning_five);

        // Sent on every creation, including recreation after rotation; the response and error
        // callbacks do nothing.
        new RequestTask().execute();

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        IUnityAdsListener adListener;
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // After any ad finishes, the "video" placement is loaded again so the exit button has an
        // ad available next time.
        UnityAds.setListener(adListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // Both placements are preloaded here; the collect and exit handlers load again and show
        // only when isReady reports true.
        UnityAds.load("rewardedVideo");

        UnityAds.load("video");

        // The dialog cannot be cancelled by the user and is dismissed by the handler after a fixed
        // 2500 ms, whether or not anything has finished loading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final Handler handler = new Handler();
        Runnable runnable = () -> progressDialog.dismiss();
        handler.postDelayed(runnable, 2500);

        // Only the content fades; the action bar container and the system bars are excluded from
        // the enter and exit transitions.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        MediaPlayer mediaPlayer = MediaPlayer.create(this,R.raw.cc);

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        String nameText = "";


        if (firebaseAuth.getCurrentUser()!=null){

            FirebaseUser user = firebaseAuth.getCurrentUser();
            nameText = user.getDisplayName();

        }

        final TextView totalCoins = findViewById(R.id.totalCoins);

        // The balance is read once here; afterwards the view only changes in the collect handler.
        SharedPreferences prefs = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int total = prefs.getInt("coins",0);

        totalCoins.setText(String.valueOf(total));

        Intent intent = getIntent();
        String days_earing = intent.getStringExtra("titleName");
        final TextView note1 = findViewById(R.id.note1);
        final TextView note2 = findViewById(R.id.note2);
        final TextView note3 = findViewById(R.id.note3);
        final TextView note4 = findViewById(R.id.note4);
        final TextView note5 = findViewById(R.id.note5);
        winningCoins = intent.getIntExtra("winningCoins",0);


        collectText = findViewById(R.id.collectText);



        winCoinsText = findViewById(R.id.winCoinsText);
        // For example, an extra of 3 shows "You have won 30 coins".
        winCoinsText.setText(new StringBuilder("You have won ")
                .append(winningCoins * 10).append(" coins").toString());

        timerText = findViewById(R.id.timer);


        daysEarningTitle = findViewById(R.id.days_earning);
        daysEarningTitle.setText(days_earing);

        ImageView gift = findViewById(R.id.trophy);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.reset();
        gift.clearAnimation();
        gift.startAnimation(animation);

        connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // This dialog cannot be cancelled; it closes only when OK finishes the activity or when
        // onResume finds a connection again.
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.nc);
        noInternetDialog.setCancelable(false);
        noInternetDialog.setCanceledOnTouchOutside(false);
        Window window = noInternetDialog.getWindow();
        if (window!= null)
            window.setBackgroundDrawableResource(android.R.color.transparent);



        RelativeLayout ok = noInternetDialog.findViewById(R.id.ok);

        ok.setOnClickListener(v -> finish());

        // The exit dialog is built here, but its buttons are styled and wired only when
        // closeFromBack runs.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        Window window1 = exitDialog.getWindow();

        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFromBack();
            }
        });

        // The collect button is armed one second after creation; if the reward was already
        // collected in a saved instance, the task returns and the faded style set below stays.
        final Handler handler2 = new Handler();
        handler2.postDelayed(() -> {
            if (rewardCollected) {
                return;
            }

            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectButton.setOnClickListener(v -> {

                // Connectivity is checked at tap time, not when the button was armed.
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                if (activeNetwork != null && activeNetwork.isConnected()) {

                    // The button is hidden and the flag set before coins are added, so the same
                    // instance cannot credit twice.
                    collectButton.setVisibility(View.GONE);

                    rewardCollected = true;

                    // If the ad is not ready at this moment, none is shown, but the coins below
                    // are still credited.
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo"))
                        UnityAds.show(this,"rewardedVideo");

                    SharedPreferences prefs1 = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    int userCoins = prefs1.getInt("coins",0);
                    int lifetimeCoins = prefs1.getInt("lte",0);

                    // Read-modify-write of both counters: with coins 100, lte 250 and winningCoins
                    // 5, the stored values become 150 and 300.
                    int userCoin = userCoins + winningCoins*10;
                    int lifetimeTotal = lifetimeCoins + winningCoins*10;

                    SharedPreferences pref = getSharedPreferences("hold", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("coins",userCoin);
                    editor.putInt("lte",lifetimeTotal);
                    editor.apply();

                    totalCoins.setText("" + userCoin);

                }
                else {
                    // Offline taps also hide the button, so after the network returns and onResume
                    // dismisses the dialog, this instance offers no further collect.
                    collectButton.setVisibility(View.GONE);

                    noInternetDialog.show();
                }




            });


        }, 1000);





        // This runs straight after the delayed task is posted, so a restored instance shows the
        // faded button with a listener that ignores taps.
        if (rewardCollected){
            collectButton.setBackgroundResource(R.drawable.faded);
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public void onBackPressed(){

        closeFromBack();
    }


    /**
     * Shared by the back arrow and the system back key; leaving is only offered once the reward
     * has been collected.
     */
    public final void closeFromBack() {

        if (rewardCollected){

            // The dialog is shown at once, but this code gives its buttons listeners only after
            // one second; each call posts another runnable that sets the same listeners again.
            RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
            RelativeLayout exit = exitDialog.findViewById(R.id.exit);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    exit.setBackgroundResource(R.drawable.collect_button);
                    cancel.setBackgroundResource(R.drawable.collect_button);

                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exit tries the interstitial placement and finishes the activity whether
                        // or not an ad was shown.
                        UnityAds.load("video");
                        if (UnityAds.isReady("video"))
                            UnityAds.show(DaysEarnings1.this,"video");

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
        else {
            Toast.makeText(getApplicationContext(),"Collect Your Reward First.",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag that onCreate reads back under the same key.
        outState.putBoolean("rewardCollected", rewardCollected);
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        if (exitDialog!=null || exitDialog.isShowing()){
            exitDialog.cancel();
            exitDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported in pairs to the ad tracker.
        AdTracker.onActivityPaused(DaysEarnings1.this);
    }

    @Override
    public void onResume() {

        super.onResume();

        AdTracker.onActivityResumed(this);


        // This runs on every resume, including the first one after onCreate, so launching offline
        // shows the dialog immediately; it relies on onCreate having set connectivityManager.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()){

            noInternetDialog.dismiss();
            noInternetDialog.cancel();
        }
        else{
            noInternetDialog.show();
        }


    }


    /**
     * The background method only builds and enqueues the request; Volley performs the network call
     * on its own threads and delivers the empty callbacks later.
     */
    public class RequestTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        public Void doInBackground(Void... voids) {
            Request r = new DaysEarnings1Request(this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {
                // Response can be retrieved here
            }, error -> {
              });
            // A new queue is created for each execution of the task.
            RequestQueue requestQueue = AppHelper.newRequestQueue(DaysEarnings1.this);
            r.setShouldCache(false); // disable caching
            requestQueue.getCache().clear(); // clear the cache
            requestQueue.add(r); // add request to the RequestQueue.
            return null;
        }
    }
}
