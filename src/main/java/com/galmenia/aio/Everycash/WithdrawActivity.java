/*
 * Withdrawal menu: shows the coin balance stored in the "user" preferences and opens one of four
 * payout screens or the withdrawal history. Each of those taps first tries to show a video ad. A
 * Unity Ads listener reloads the "video" placement after every ad so the next tap can show one.
 * The on-screen back arrow and the system back button both try an ad and then finish.
 */
package com.galmenia.aio.Everycash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class WithdrawActivity extends AppCompatActivity {

    public TextView titleText, subtitleText, totalCoinsText;
    public RelativeLayout lockLayout;
    public ImageView paytmIcon,bhimIcon,bankingIcon,paypalIcon;
    public ProgressDialog loadingDialog;

    @Override
    public void onBackPressed() {
        // load is asynchronous, so show usually relies on an ad loaded earlier. The activity
        // finishes whether or not an ad was shown.
        UnityAds.load("video");
        if(UnityAds.isReady("video")){
            UnityAds.show(WithdrawActivity.this,"video");
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_layout);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();

        }

        totalCoinsText = findViewById(R.id.totalCoinsInt);

        loadingDialog = new ProgressDialog(WithdrawActivity.this);
        loadingDialog.setMessage("Preparing.....");
        // Unlike the daily bonus screen, back can cancel this dialog; it otherwise closes after 2
        // seconds.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // Initialize the SDK
        UnityAds.initialize(WithdrawActivity.this, "YOUR_UNITY_GAME_ID", false);
        // onUnityAdsFinish reloads "video" so showAd can succeed on the next tap.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                //Reload the video ad once an ad finishes
                UnityAds.load("video");

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);

        lockLayout = findViewById(R.id.lock);
        titleText = findViewById(R.id.q);
        subtitleText = findViewById(R.id.w);
        paytmIcon = findViewById(R.id.i1);
        bhimIcon = findViewById(R.id.i2);
        bankingIcon = findViewById(R.id.i3);
        paypalIcon = findViewById(R.id.i4);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                finish();
            }
        });

        RelativeLayout wDrawHistory = findViewById(R.id.wh);

        wDrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                startActivity(new Intent(WithdrawActivity.this , WithDrawHistory.class));
                overridePendingTransition(R.anim.slide_in , R.anim.slide_out);
            }
        });

        // Balance comes from the "user" file, defaulting to 0 when absent, and is shown only in
        // totalCoins.
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        int coins = preferences.getInt("coins" , 0);

        TextView totalCoins = findViewById(R.id.totalCoins);
        totalCoins.setText(String.valueOf(coins));

        LinearLayout bhimUpi = findViewById(R.id.bhim_upi);
        bhimUpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                // Passes the icon and its transition name so the launched screen can animate it as
                // a shared element. The same pattern repeats for the other three payout options.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        WithdrawActivity.this,
                        bhimIcon,
                        ViewCompat.getTransitionName(bhimIcon)
                );
                startActivity(new Intent(WithdrawActivity.this , BhimUpiWithdraw.class) , options.toBundle());
                // Also applies the slide animations for this start.
                overridePendingTransition(R.anim.slide_in , R.anim.slide_out);
            }
        });

        LinearLayout banking = findViewById(R.id.banking);
        banking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        WithdrawActivity.this,
                        bankingIcon,
                        ViewCompat.getTransitionName(bankingIcon)
                );
                startActivity(new Intent(WithdrawActivity.this , BankingWithdraw.class) , options.toBundle());
                overridePendingTransition(R.anim.slide_in , R.anim.slide_out);
            }
        });

        LinearLayout paytm = findViewById(R.id.paytm);
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        WithdrawActivity.this,
                        paytmIcon,
                        ViewCompat.getTransitionName(paytmIcon)
                );
                startActivity(new Intent(WithdrawActivity.this , PaytmWithdraw.class) , options.toBundle());
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        LinearLayout paypal = findViewById(R.id.paypal);
        paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load("video");
                showAd(WithdrawActivity.this);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        WithdrawActivity.this,
                        paypalIcon,
                        ViewCompat.getTransitionName(paypalIcon)
                );
                startActivity(new Intent(WithdrawActivity.this , PayPalWithdraw.class) , options.toBundle());
                overridePendingTransition(R.anim.slide_in , R.anim.slide_out);
            }
        });

    }

    /**
     * Shows the ad only when the placement is ready; otherwise the caller goes on without an ad.
     */
    public static void showAd(WithdrawActivity withdrawActivity) {
        if (UnityAds.isReady("video")) {
            UnityAds.show(withdrawActivity, "video");
        }

    }

    @Override
    public void onDestroy() {
        // Dismissed here so a dialog still showing is not left attached to a destroyed window.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
