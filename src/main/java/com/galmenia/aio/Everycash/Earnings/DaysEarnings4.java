/*
 * Shows one earnings reward screen. It takes a coin amount from the launching intent, displays it
 * multiplied by ten, and on a tap while online credits that amount to both the "coins" and "lte"
 * totals in the "hold" preferences. The rewardCollected flag links the pieces: the collect button
 * sets it, handleExit allows leaving only once it is set, and the saved-state bundle restores it
 * so a recreated screen shows a faded, inert button. Creation also queues a POST via
 * RewardRequestTask and requests Unity Ads placements. onResume then checks connectivity to show
 * or hide a blocking dialog.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import app.auth.ApiEndpoints;
import app.gift.DaysEarnings4Request;
import shared.ads.mediation.core.lifecycle.AdTracker;

public class DaysEarnings4 extends AppCompatActivity {
    /**
     * Becomes true only through a collect tap while online or through the restored bundle. It
     * decides whether leaving and collecting are allowed.
     */
    public boolean rewardCollected = false;
    public ProgressDialog progressDialog;
    /**
     * The unscaled "winningCoins" extra, kept apart from the tenfold value shown and credited.
     */
    public int winningCoins;
    public TextView titleText;
    public RelativeLayout collectButton;
    public TextView timerText, winCoinsText;
    public ConnectivityManager connectivityManager;
    /**
     * Created once in onCreate. onResume and handleExit call them without null checks, so both
     * depend on onCreate having run.
     */
    public Dialog noConnectionDialog, exitDialog;
    public TextView collectText;


    /**
     * Sends the back arrow's tap through handleExit, the same path as the system back key.
     */
    public static void onBackClicked(DaysEarnings4 earnings){
        earnings.handleExit();
    }
    /**
     * Before collection this only shows a "collect first" toast. After collection it opens the
     * exit dialog.
     */
    public final void handleExit() {
        if(rewardCollected) {
            final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
            final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
            // The buttons receive their background and click handlers one second after the dialog
            // appears. A repeated call re-posts and overwrites the previous handlers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    exitButton.setBackgroundResource(R.drawable.collect_button);
                    cancelButton.setBackgroundResource(R.drawable.collect_button);
                    exitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The ad is shown only if "video" was already loaded, for instance by
                            // the reload after a finished ad. The activity finishes either way.
                            UnityAds.load("video");
                            if (UnityAds.isReady("video")) {
                                UnityAds.show(DaysEarnings4.this, "video");
                            }
                            DaysEarnings4.this.finish();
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
        }
        else {
            Toast.makeText(getApplicationContext(),"Collect Your Reward First.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes the system back key through handleExit so it cannot skip the collection rule.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle short-circuits to false, so only a recreated activity can start with the
        // reward collected.
        rewardCollected = savedInstanceState != null
                && savedInstanceState.getBoolean("rewardCollected", false);
        Configuration configuration = getResources().getConfiguration();
        // With fontScale fixed at 1.0, scaledDensity ends up equal to density, so sp text ignores
        // the user's font-size setting. For density 3.0, scaledDensity = 1.0 × 3.0 = 3.0.
        configuration.fontScale = 1.00f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            // Fills the metrics from the default display so the density used below is current.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.days_earning_five);
        // Launched early. It only enqueues a request and touches no views.
        RewardRequestTask task = new RewardRequestTask();
        task.execute();
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // Only onUnityAdsFinish does anything: it requests a fresh "video" ad after each ad ends.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }
        });
        // Requested here because every later show call is guarded by isReady and never waits for
        // loading.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        progressDialog = new ProgressDialog(DaysEarnings4.this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Stays up for exactly 2.5 seconds and cannot be dismissed by the user. The delayed
        // runnable below closes it.
        progressDialog.show();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        },2500);
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        // The action bar container and the system bar backgrounds are excluded, so only the
        // content fades on enter and exit.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        MediaPlayer cc=MediaPlayer.create(DaysEarnings4.this, R.raw.cc);
        FirebaseAuth auth;
        String name = "";
        if (!(FirebaseAuth.getInstance().getCurrentUser() == null)) {
            auth = FirebaseAuth.getInstance();
            name = auth.getCurrentUser().getDisplayName();
        }
        final TextView coins=findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("hold", MODE_PRIVATE);
        // An unset key gives 0, so a first visit shows 0 coins.
        String coin=String.valueOf(preferences.getInt("coins", 0));
        coins.setText(coin);
        Intent intent = getIntent();
        String title = intent.getStringExtra("titleName");
        // Falls back to 0 if the intent lacks the extra, giving a reward of 0.
        final int wonCoins = intent.getIntExtra("winningCoins", 0);
        winningCoins = wonCoins;
        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);

        // The text uses the extra times ten: an extra of 3 shows "You have won 30 coins".
        winCoinsText.setText("You have won " + (wonCoins * 10) + " coins");
        timerText = findViewById(R.id.timer);
        TextView n1 = findViewById(R.id.note1);
        TextView n2 = findViewById(R.id.note2);
        TextView n3 = findViewById(R.id.note3);
        TextView n4 = findViewById(R.id.note4);
        TextView n5 = findViewById(R.id.note5);
        titleText = findViewById(R.id.days_earning);
        titleText.setText(title);
        ImageView trophy = findViewById(R.id.trophy);
        Animation anima= AnimationUtils.loadAnimation(DaysEarnings4.this, R.anim.fade_in);
        anima.reset();
        trophy.clearAnimation();
        trophy.startAnimation(anima);
        connectivityManager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        noConnectionDialog = new Dialog(DaysEarnings4.this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if(noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout no=noConnectionDialog.findViewById(R.id.ok);
        // The dialog is non-cancelable, so this OK handler is the exit from it, and it ends the
        // activity.
        no.setOnClickListener((View v2) -> {
            finish();
        });
        exitDialog = new Dialog(DaysEarnings4.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        Window window = exitDialog.getWindow();
        collectButton = findViewById(R.id.collectButton);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(DaysEarnings4.this);
            }
        });

        // The button is enabled one second after creation unless the flag was restored as true.
        // Then the early return keeps the no-op listener installed below.
        new Handler().postDelayed(() -> {
            if (rewardCollected) {
                return;
            }
            collectButton.setBackgroundResource(R.drawable.collect_button);
            collectButton.setOnClickListener(view -> {
                // Network state is checked when the tap happens, independent of the check in
                // onResume.
                if(((connectivityManager.getActiveNetworkInfo()!=null)&&(connectivityManager.getActiveNetworkInfo().isConnected()))) {
                    collectButton.setVisibility(View.GONE);
                    // Hiding the button and setting the flag come before crediting. This blocks a
                    // second credit and lets handleExit proceed.
                    rewardCollected = true;
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(DaysEarnings4.this, "rewardedVideo");
                    }

                    SharedPreferences vs = getSharedPreferences("hold", MODE_PRIVATE);
                    int c = vs.getInt("coins", 0);
                    int vt = vs.getInt("lte", 0);
                    // Each total gains wonCoins × 10. With coins 40, lte 90 and wonCoins 2, coins
                    // becomes 60 and lte 110. Neither int sum is range-checked.
                    int db = (wonCoins * 10) + c;
                    int dc = (wonCoins * 10) + vt;

                    SharedPreferences preferences1 = getSharedPreferences("hold", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences1.edit();
                    editor.putInt("coins", db);
                    editor.putInt("lte", dc);
                    // apply makes the values visible in memory immediately and persists them
                    // asynchronously.
                    editor.apply();
                    String coin1 = "" + db;
                    // The shown total comes from the computed sum, not from a fresh read of the
                    // preferences.
                    coins.setText(coin1);
                }
                else {
                    // When offline, the button disappears while the flag stays false, so nothing
                    // is credited. The dialog's OK then finishes the activity.
                    collectButton.setVisibility(View.GONE);
                    noConnectionDialog.show();

                }
            });
        }, 1000);

        // Executes during onCreate when the reward was restored as collected, leaving a faded
        // button whose click does nothing.
        if (rewardCollected) {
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
        // Written under the same key onCreate reads, which keeps a recreated screen from offering
        // the reward again.
        outState.putBoolean("rewardCollected", rewardCollected);
    }

    @Override
    public void onDestroy() {
        // Closing the dialog here avoids a leaked window when the activity is destroyed before the
        // 2.5 second delay ends.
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
        // Keeps AdTracker informed of this activity's pause, in step with the lifecycle.
        AdTracker.onActivityPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdTracker.onActivityResumed(this);
        // Evaluated on every resume, including the first after onCreate. Offline shows the
        // blocking dialog, and online clears it.
        if((connectivityManager.getActiveNetworkInfo()!=null)&&(connectivityManager.getActiveNetworkInfo().isConnected())) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        }
        else{
            noConnectionDialog.show();
        }
    }

    /**
     * Declared as an inner class so it can use the enclosing activity as the Volley context.
     */
    public class RewardRequestTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // The task itself is passed as this. The response and error callbacks are empty, so
            // nothing from the reply is used.
            Request<String> request = new DaysEarnings4Request(this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {

            }, error -> {

            });
            RequestQueue requestQueue = AppHelper.getRequestQueue(DaysEarnings4.this);
            // Caching is turned off for this request, and the queue's disk cache is cleared before
            // adding it. The cast relies on AppHelper's queue using a DiskBasedCache.
            request.setShouldCache(false);
            ((DiskBasedCache) requestQueue.getCache()).clear();
            // Only enqueues the request. Volley sends it on its own threads, so the method returns
            // null immediately.
            requestQueue.add(request);
            return null;
        }
    }
}
