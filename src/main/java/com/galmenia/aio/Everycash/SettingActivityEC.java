/*
 * Settings hub of the rewards screens. It shows the saved name and coin balance and routes to the
 * withdraw, referral earnings, invite, user info, contact, app info and privacy screens. onCreate
 * shows a one-second preparing dialog, initializes Unity Ads with a listener that reloads the
 * video placement after each ad, and at once tries to show a video ad. The withdraw, referral,
 * user info and contact taps first call UnityAds.load and showInterstitialAd, which shows the
 * video only if one is already ready, then start the next screen with slide animations; invite,
 * app info and privacy open with no ad attempt.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmenia.aio.ApplicationInformationActivity;
import com.galmenia.aio.PrivacyPolicyActivity;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivityEC extends AppCompatActivity {

    /**
     * Assigned late in onCreate, just before their click listeners are attached.
     */
    public RelativeLayout privacyPolicyButton, appInfoButton;

    //Ads
    public ProgressDialog preparingDialog;

    //Loading dialog
    public Dialog loadingDialog;



    @Override
    public void onBackPressed(){
        // Starts an asynchronous load; showVideoAd can only show an ad that was ready before this
        // press, and the activity closes right after.
        UnityAds.load("video");
        showVideoAd();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);



        //Toolbar
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }


        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        TextView name = findViewById ( R.id.name );


        // An empty string is shown when no name was saved.
        String p_name = sharedPreferences.getString("name","");
        name.setText(p_name);


        //Preparing dialog
        preparingDialog = new ProgressDialog(this);
        // Back can cancel it but outside taps cannot; it is dismissed after one second and again
        // in onDestroy.
        preparingDialog.setMessage("Preparing.....");
        preparingDialog.setCancelable(true);
        preparingDialog.setCanceledOnTouchOutside(false);
        preparingDialog.show();

        //Unity ads
        UnityAds.initialize(SettingActivityEC.this, "YOUR_UNITY_GAME_ID", false);
        // Reloading after each finished ad keeps a video available for the next tap that tries to
        // show one.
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


        // Dismisses the preparing dialog after 1000 ms, whether or not an ad is ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preparingDialog.dismiss();
            }
        }, 1000);


        ImageView back = findViewById(R.id.back);
        back.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow only finishes the activity, while the system back key
                // also attempts a video ad.
                goBack(SettingActivityEC.this );
            }
        } );


        //Loading dialog
        loadingDialog = new Dialog(this, R.style.Dialog);
        loadingDialog.setContentView(R.layout.progress_layout);
        // Neither back nor outside taps can close this dialog.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);



        TextView totalCoins = findViewById ( R.id.totalCoins );
        // The balance here is read from the user preferences file, defaulting to 0.
        int totalCoins2 = getSharedPreferences("user", Context.MODE_PRIVATE).getInt("coins", 0 );
        totalCoins.setText("" + totalCoins2);


                //Load ads
                UnityAds.load("video");
                showVideoAd();

                //Withdraw
                RelativeLayout widrawButton = findViewById(R.id.withdraw);
                widrawButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //Ads
                        UnityAds.load("video");
                        showInterstitialAd(SettingActivityEC.this);

                       // The next screen starts even when no ad was shown.
                       Intent withdrawIntent = new Intent(SettingActivityEC.this, WithdrawActivity.class);
                       startActivity(withdrawIntent);
                        SettingActivityEC.this.overridePendingTransition ( R.anim.slide_in,
                                R.anim.slide_out );
                   }
                });

                //Referral page
                RelativeLayout referralPage = findViewById(R.id.referral_earning);
                referralPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        //Ads
                        UnityAds.load("video");
                        showInterstitialAd(SettingActivityEC.this);

                       Intent referralIntent = new Intent(SettingActivityEC.this, ReferralEarnings.class);
                       startActivity(referralIntent);
                        SettingActivityEC.this.overridePendingTransition		( R.anim.slide_in,
                                R.anim.slide_out );
                   }
                });

                //Invite friends
                RelativeLayout inviteButton = findViewById(R.id.invite_friends);
                inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The only navigation tap in this screen that opens without an ad attempt
                        // and without the slide animation.
                        shareReferralLink(SettingActivityEC.this);
                   }
                });

                //User info
                RelativeLayout userInfo = findViewById(R.id.userinfo);
                userInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        //Ads
                        UnityAds.load("video");
                        showInterstitialAd(SettingActivityEC.this);

                       Intent userInfo = new Intent(SettingActivityEC.this, UserInfo.class);

                        //Send data
                        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                        String name = sharedPreferences.getString("name", "");
                        String email = sharedPreferences.getString("email", "");
                        String date = sharedPreferences.getString("date", "");
                        String time = sharedPreferences.getString("time", "");

                        String uid = sharedPreferences.getString("uid", "");


                        userInfo.putExtra("uid", uid);

                        //User details
                        String actualName = "Name - " + name;
                        String actualEmail = "Email -" + email;
                        String actualDate = "Created on - " + date + " at " + time;


                        userInfo.putExtra("name", actualName);
                        userInfo.putExtra("email", actualEmail);
                        userInfo.putExtra("date_time", actualDate);


                        startActivity(userInfo);
                        SettingActivityEC.this.overridePendingTransition		( R.anim.slide_in,
                                R.anim.slide_out );
                   }
                });

                //Contact us
                RelativeLayout contactUs = findViewById(R.id.contact_us);
                contactUs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        //Ads
                        UnityAds.load("video");
                        showInterstitialAd(SettingActivityEC.this);

                       Intent userInfo = new Intent(SettingActivityEC.this, ContactActivity.class);
                       startActivity(userInfo);
                        SettingActivityEC.this.overridePendingTransition		( R.anim.slide_in,
                                R.anim.slide_out );
                   }
                });

                //App info
                appInfoButton = findViewById(R.id.app_info);
                //Privacy policy
                privacyPolicyButton = findViewById(R.id.privacy_policy);

                appInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // App info and privacy policy open directly without any ad attempt.
                        startActivity(new Intent(SettingActivityEC.this, ApplicationInformationActivity.class));
                        SettingActivityEC.this.overridePendingTransition		( R.anim.slide_in,
                                R.anim.slide_out );
                    }
                });

                privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SettingActivityEC.this, PrivacyPolicyActivity.class));
                        SettingActivityEC.this.overridePendingTransition		( R.anim.slide_in,
                                R.anim.slide_out );
                    }
                });




    }


    //Share with friends
    public static void shareReferralLink(SettingActivityEC settingActivityEC) {

        SharedPreferences sharedPreferences = settingActivityEC.getSharedPreferences("user", MODE_PRIVATE);
        String refercode = sharedPreferences.getString("referralCode", "");


                       Intent inviteIntent = new Intent(settingActivityEC, InviteFriendsActivity.class);
                       inviteIntent.putExtra("referLink",refercode);
                       settingActivityEC.startActivity(inviteIntent);
    }


    //GoBack

    public static void goBack(SettingActivityEC settingActivityEC) {

        settingActivityEC.finish();

    }

    /**
     * There is no separate interstitial placement: this delegates to showVideoAd on the given
     * activity.
     */
    public static void showInterstitialAd(SettingActivityEC settingActivityEC){
        settingActivityEC.showVideoAd();
    }

    /**
     * Shows the video placement only when it is ready; otherwise it does nothing and does not wait
     * for one.
     */
    public final void showVideoAd(){

        if(UnityAds.isReady ( "video")){
            UnityAds.show(SettingActivityEC.this, "video");

        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the preparing dialog in case the activity is destroyed before the one-second
        // task runs.
        preparingDialog.dismiss();
        super.onDestroy();
    }
}
