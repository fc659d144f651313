/*
 * Runs a grid of twenty flip cards, each paying a random coin reward once and then staying locked
 * for a random time. onCreate rolls the rewards, binds the views, fills two banner slots from
 * server replies and attaches one flip listener per card. A flip adds the reward to the "hold"
 * preferences, saves the card's flag and coin under numbered keys, and starts its timer. onPause
 * saves every card's flag, remaining time and end time. onStart reads them back, locks cards whose
 * end time is still ahead and shows cards whose time has passed. Banner clicks report a slot id
 * before opening a link.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import app.util.AppUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;
import app.auth.ApiEndpoints;
import app.auth.UserIdSender;
import app.launcher.BannerRequest3;
import app.launcher.FlipCardBannerRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Every card has its own numbered fields, its own listener and its own startCardTimerN method.
 * Index N means the same card in every group, so cardBackLayout7, pointEarnedText7, savedCoins7,
 * remainingMillis7 and endTime7 all belong to card 7, and a change to one card must be repeated
 * under that same index everywhere.
 */
public class FlipCardActivity extends AppCompatActivity {

    /**
     * One dialog is shared by the two-second dismiss at startup and the three-second dismiss in
     * every flip listener. onDestroy dismisses it too, so it must be created in onCreate before
     * any of these can run.
     */
    public Dialog progressDialog;
    /**
     * Shows the balance stored under "coins" in the "hold" preferences. onCreate writes it once,
     * and each flip listener overwrites it with the new sum after saving that sum.
     */
    public TextView totalCoinsText;
    /**
     * One generator is used for the reward rolls in onCreate and for each card's lock length at
     * flip time. The banner code creates its own Random objects instead.
     */
    public Random random;
    /**
     * Rewards are rolled in onCreate, each from 1 to 29. A fresh roll happens every time the
     * activity is created, so a card's amount only becomes fixed once a flip saves it under
     * "coinN".
     */
    public int rewardCoins1, rewardCoins2, rewardCoins3, rewardCoins4, rewardCoins5;
    public int rewardCoins6, rewardCoins7, rewardCoins8, rewardCoins9, rewardCoins10;
    public int rewardCoins11, rewardCoins12, rewardCoins13, rewardCoins14, rewardCoins15;
    public int rewardCoins16, rewardCoins17, rewardCoins18, rewardCoins19, rewardCoins20;

    /**
     * onStart writes "+" and the saved coins into these views for cards that are still locked. At
     * flip time the listeners write to pointLabelN instead.
     */
    public TextView pointEarnedText1, pointEarnedText2, pointEarnedText3, pointEarnedText4, pointEarnedText5;
    public TextView pointEarnedText6, pointEarnedText7, pointEarnedText8, pointEarnedText9, pointEarnedText10;
    public TextView pointEarnedText11, pointEarnedText12, pointEarnedText13, pointEarnedText14, pointEarnedText15;
    public TextView pointEarnedText16, pointEarnedText17, pointEarnedText18, pointEarnedText19, pointEarnedText20;

    /**
     * Containers with ids h1 to h20. onStart gives a locked card the flip_back_bg background and
     * makes an expired card's container visible.
     */
    public RelativeLayout cardBackLayout1, cardBackLayout2, cardBackLayout3, cardBackLayout4, cardBackLayout5;
    public RelativeLayout cardBackLayout6, cardBackLayout7, cardBackLayout8, cardBackLayout9, cardBackLayout10;
    public RelativeLayout cardBackLayout11, cardBackLayout12, cardBackLayout13, cardBackLayout14, cardBackLayout15;
    public RelativeLayout cardBackLayout16, cardBackLayout17, cardBackLayout18, cardBackLayout19, cardBackLayout20;

    /**
     * Each label is made visible while its card is locked and hidden once onStart finds that the
     * card's end time has passed.
     */
    public TextView cardStatusLabel1, cardStatusLabel2, cardStatusLabel3, cardStatusLabel4, cardStatusLabel5;
    public TextView cardStatusLabel6, cardStatusLabel7, cardStatusLabel8, cardStatusLabel9, cardStatusLabel10;
    public TextView cardStatusLabel11, cardStatusLabel12, cardStatusLabel13, cardStatusLabel14, cardStatusLabel15;
    public TextView cardStatusLabel16, cardStatusLabel17, cardStatusLabel18, cardStatusLabel19, cardStatusLabel20;

    /**
     * Each label receives "+" and the freshly granted reward at the moment its card is flipped.
     */
    public TextView pointLabel1, pointLabel2, pointLabel3, pointLabel4, pointLabel5;
    public TextView pointLabel6, pointLabel7, pointLabel8, pointLabel9, pointLabel10;
    public TextView pointLabel11, pointLabel12, pointLabel13, pointLabel14, pointLabel15;
    public TextView pointLabel16, pointLabel17, pointLabel18, pointLabel19, pointLabel20;

    /**
     * onStart hides each of these images in both the locked branch and the expired branch, so a
     * card with a saved flag never shows its image after a restart.
     */
    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5;
    public ImageView cardImage6, cardImage7, cardImage8, cardImage9, cardImage10;
    public ImageView cardImage11, cardImage12, cardImage13, cardImage14, cardImage15;
    public ImageView cardImage16, cardImage17, cardImage18, cardImage19, cardImage20;

    /**
     * onStart reads these from the "coin1" to "coin20" keys so a locked card can show what it
     * paid. Each default is the field's current value, which is 0 the first time.
     */
    public int savedCoins1, savedCoins2, savedCoins3, savedCoins4, savedCoins5;
    public int savedCoins6, savedCoins7, savedCoins8, savedCoins9, savedCoins10;
    public int savedCoins11, savedCoins12, savedCoins13, savedCoins14, savedCoins15;
    public int savedCoins16, savedCoins17, savedCoins18, savedCoins19, savedCoins20;

    /**
     * Each listener grants its card's reward. onStart calls setFlipEnabled(false) on cards still
     * locked, and each listener passes its own card and false to AppUtils.setFlipAndEditPrefs.
     */
    public EasyFlipView flipCard1;
    public EasyFlipView flipCard2;
    public EasyFlipView flipCard3;
    public EasyFlipView flipCard4;
    public EasyFlipView flipCard5;
    public EasyFlipView flipCard6;
    public EasyFlipView flipCard7;
    public EasyFlipView flipCard8;
    public EasyFlipView flipCard9;
    public EasyFlipView flipCard10;
    public EasyFlipView flipCard11;
    public EasyFlipView flipCard12;
    public EasyFlipView flipCard13;
    public EasyFlipView flipCard14;
    public EasyFlipView flipCard15;
    public EasyFlipView flipCard16;
    public EasyFlipView flipCard17;
    public EasyFlipView flipCard18;
    public EasyFlipView flipCard19;
    public EasyFlipView flipCard20;
    /**
     * Two banner slots filled by separate server requests in onCreate. Clicks on quizImage5 report
     * id "3" and clicks on quizImage6 report id "4", through the openBannerLink methods and
     * openDefaultLink.
     */
    public ImageView quizImage5, quizImage6;

    // Timer flags
    public boolean isTimerRunning1 = false;
    /**
     * Each flag is set to true as the first step of a flip, and again by startCardTimerN. onPause
     * saves it under "isTimeRunningN". onStart reloads it with false as the default, so a card
     * that was never flipped stays unlocked.
     */
    public boolean isTimerRunning2 = false;
    public boolean isTimerRunning3 = false;
    public boolean isTimerRunning4 = false;
    public boolean isTimerRunning5 = false;
    public boolean isTimerRunning6 = false;
    public boolean isTimerRunning7 = false;
    public boolean isTimerRunning8 = false;
    public boolean isTimerRunning9 = false;
    public boolean isTimerRunning10 = false;
    public boolean isTimerRunning11 = false;
    public boolean isTimerRunning12 = false;
    public boolean isTimerRunning13 = false;
    public boolean isTimerRunning14 = false;
    public boolean isTimerRunning15 = false;
    public boolean isTimerRunning16 = false;
    public boolean isTimerRunning17 = false;
    public boolean isTimerRunning18 = false;
    public boolean isTimerRunning19 = false;
    public boolean isTimerRunning20 = false;

    /**
     * Lock length of each card in milliseconds. A flip sets it to 1,800,000 plus a draw below
     * 1,800,000. On restart, onStart replaces it with endTimeN minus the current time.
     */
    public long remainingMillis1, remainingMillis2, remainingMillis3, remainingMillis4, remainingMillis5;
    public long remainingMillis6, remainingMillis7, remainingMillis8, remainingMillis9, remainingMillis10;
    public long remainingMillis11, remainingMillis12, remainingMillis13, remainingMillis14, remainingMillis15;
    public long remainingMillis16, remainingMillis17, remainingMillis18, remainingMillis19, remainingMillis20;

    /**
     * Device clock time in milliseconds at which each card unlocks. startCardTimerN sets it to the
     * current time plus remainingMillisN. It stays 0 for a card that has never been flipped, and
     * onPause saves that 0 too.
     */
    public long endTime1, endTime2, endTime3, endTime4, endTime5;
    public long endTime6, endTime7, endTime8, endTime9, endTime10;
    public long endTime11, endTime12, endTime13, endTime14, endTime15;
    public long endTime16, endTime17, endTime18, endTime19, endTime20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated here, before any findViewById below, or every lookup would
        // return null and the later setVisibility and setOnFlipListener calls would throw.
        setContentView(R.layout.flip_card);

        // A single-thread executor runs the user id post away from the main thread, so creating
        // the activity does not wait for it.
        Executor executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            UserIdSender sender = new UserIdSender(FlipCardActivity.this);
            // The tag "flip" is passed to UserIdSender.postUserId along with the activity as
            // context.
            sender.postUserId("flip");
        });

        // getSupportActionBar returns null when the theme has no action bar, so the hide only
        // happens when one exists.
        if (getSupportActionBar() != null) {
                getSupportActionBar().hide(); // Hide the action bar
            }

        // Initialize MediaPlayer
        MediaPlayer coin = MediaPlayer.create(this, R.raw.cc);

        // 🔹 Initialize Unity Ads
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // All four callbacks are empty, so an ad starting, finishing or failing changes nothing
        // here. showRewardAd only checks that the "rewardedVideo" placement is ready before
        // showing it.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                // Ad is ready to be shown
            }

            @Override
            public void onUnityAdsStart(String s) {
                // Ad started

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // Error loading ad
            }
        });


        // The value stored under "uid" in the "UserInfo" preferences, or an empty string if none
        // has been saved.
        String uid = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("uid", "");


        // ----------------- PROGRESS DIALOG -----------------
        progressDialog = new Dialog(this);
        // The dialog draws the custom progress_layout. The transparent window background set
        // below, applied only when a window exists, leaves just the layout's own drawing on
        // screen.
        progressDialog.setContentView(R.layout.progress_layout);
        // A tap outside the dialog does not close it, but because it is cancelable the back key
        // still can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Shown during startup and closed by the handler after two seconds, whether or not the
        // banner requests have answered by then.
        progressDialog.show();
        Random r = new Random();
        // A Handler built with no arguments uses the looper of the thread that creates it, here
        // the main thread, so the delayed dismiss runs on the UI thread where dialogs must be
        // touched.
        Handler handler = new Handler();

        handler.postDelayed(() -> {
            progressDialog.dismiss();
        }, 2000); // 2000 ms = 2 seconds

        // ----------------- INITIALIZE RANDOM -----------------
        random = new Random();

        // ----------------- RANDOM REWARD COINS -----------------
        rewardCoins1 = random.nextInt(29) + 1;
        // nextInt(29) returns 0 to 28, and adding 1 gives 1 to 29. A draw of 0 pays 1 coin and a
        // draw of 28 pays 29.
        rewardCoins2 = random.nextInt(29) + 1;
        rewardCoins3 = random.nextInt(29) + 1;
        rewardCoins4 = random.nextInt(29) + 1;
        rewardCoins5 = random.nextInt(29) + 1;

        // Every card draws on its own, so two cards can end up with the same reward, and no total
        // across the twenty is enforced.
        rewardCoins6 = random.nextInt(29) + 1;
        rewardCoins7 = random.nextInt(29) + 1;
        rewardCoins8 = random.nextInt(29) + 1;
        rewardCoins9 = random.nextInt(29) + 1;
        rewardCoins10 = random.nextInt(29) + 1;

        rewardCoins11 = random.nextInt(29) + 1;
        rewardCoins12 = random.nextInt(29) + 1;
        rewardCoins13 = random.nextInt(29) + 1;
        rewardCoins14 = random.nextInt(29) + 1;
        rewardCoins15 = random.nextInt(29) + 1;

        rewardCoins16 = random.nextInt(29) + 1;
        rewardCoins17 = random.nextInt(29) + 1;
        rewardCoins18 = random.nextInt(29) + 1;
        rewardCoins19 = random.nextInt(29) + 1;
        rewardCoins20 = random.nextInt(29) + 1;

        // ----------------- FIND VIEWS -----------------
        pointLabel1 = findViewById(R.id.point1);
        // Each label is later handed to AppUtils.appendAndShow by its own card's flip listener, so
        // an id mix-up here would show one card's reward on another card.
        pointLabel2 = findViewById(R.id.point2);
        pointLabel3 = findViewById(R.id.point3);
        pointLabel4 = findViewById(R.id.point4);
        pointLabel5 = findViewById(R.id.point5);
        pointLabel6 = findViewById(R.id.point6);
        pointLabel7 = findViewById(R.id.point7);
        pointLabel8 = findViewById(R.id.point8);
        pointLabel9 = findViewById(R.id.point9);
        pointLabel10 = findViewById(R.id.point10);
        pointLabel11 = findViewById(R.id.point11);
        pointLabel12 = findViewById(R.id.point12);
        pointLabel13 = findViewById(R.id.point13);
        pointLabel14 = findViewById(R.id.point14);
        pointLabel15 = findViewById(R.id.point15);
        pointLabel16 = findViewById(R.id.point16);
        pointLabel17 = findViewById(R.id.point17);
        pointLabel18 = findViewById(R.id.point18);
        pointLabel19 = findViewById(R.id.point19);
        pointLabel20 = findViewById(R.id.point20);

        // Ids h1 to h20 map in order to cardBackLayout1 to cardBackLayout20. The order matters
        // because onStart restyles the container with the same index as the timer it checks.
        cardBackLayout1 = findViewById(R.id.h1);
        cardBackLayout2 = findViewById(R.id.h2);
        cardBackLayout3 = findViewById(R.id.h3);
        cardBackLayout4 = findViewById(R.id.h4);
        cardBackLayout5 = findViewById(R.id.h5);
        cardBackLayout6 = findViewById(R.id.h6);
        cardBackLayout7 = findViewById(R.id.h7);
        cardBackLayout8 = findViewById(R.id.h8);
        cardBackLayout9 = findViewById(R.id.h9);
        cardBackLayout10 = findViewById(R.id.h10);
        cardBackLayout11 = findViewById(R.id.h11);
        cardBackLayout12 = findViewById(R.id.h12);

        cardBackLayout13 = findViewById(R.id.h13);
        cardBackLayout14 = findViewById(R.id.h14);
        cardBackLayout15 = findViewById(R.id.h15);
        cardBackLayout16 = findViewById(R.id.h16);
        cardBackLayout17 = findViewById(R.id.h17);
        cardBackLayout18 = findViewById(R.id.h18);
        cardBackLayout19 = findViewById(R.id.h19);
        cardBackLayout20 = findViewById(R.id.h20);

        // Ids point_1 to point_20 are separate views from point1 to point20 above. onStart writes
        // into these underscore versions, while flips write into the others.
        pointEarnedText1 = findViewById(R.id.point_1);
        pointEarnedText2 = findViewById(R.id.point_2);
        pointEarnedText3 = findViewById(R.id.point_3);
        pointEarnedText4 = findViewById(R.id.point_4);
        pointEarnedText5 = findViewById(R.id.point_5);
        pointEarnedText6 = findViewById(R.id.point_6);
        pointEarnedText7 = findViewById(R.id.point_7);
        pointEarnedText8 = findViewById(R.id.point_8);
        pointEarnedText9 = findViewById(R.id.point_9);
        pointEarnedText10 = findViewById(R.id.point_10);
        pointEarnedText11 = findViewById(R.id.point_11);
        pointEarnedText12 = findViewById(R.id.point_12);
        pointEarnedText13 = findViewById(R.id.point_13);
        pointEarnedText14 = findViewById(R.id.point_14);
        pointEarnedText15 = findViewById(R.id.point_15);
        pointEarnedText16 = findViewById(R.id.point_16);
        pointEarnedText17 = findViewById(R.id.point_17);
        pointEarnedText18 = findViewById(R.id.point_18);
        pointEarnedText19 = findViewById(R.id.point_19);
        pointEarnedText20 = findViewById(R.id.point_20);


        // Ids c1 to c20. Each label's visibility tracks whether its card is locked after a
        // restart.
        cardStatusLabel1 = findViewById(R.id.c1);
        cardStatusLabel2 = findViewById(R.id.c2);
        cardStatusLabel3 = findViewById(R.id.c3);
        cardStatusLabel4 = findViewById(R.id.c4);
        cardStatusLabel5 = findViewById(R.id.c5);
        cardStatusLabel6 = findViewById(R.id.c6);
        cardStatusLabel7 = findViewById(R.id.c7);
        cardStatusLabel8 = findViewById(R.id.c8);
        cardStatusLabel9 = findViewById(R.id.c9);
        cardStatusLabel10 = findViewById(R.id.c10);
        cardStatusLabel11 = findViewById(R.id.c11);
        cardStatusLabel12 = findViewById(R.id.c12);
        cardStatusLabel13 = findViewById(R.id.c13);
        cardStatusLabel14 = findViewById(R.id.c14);
        cardStatusLabel15 = findViewById(R.id.c15);
        cardStatusLabel16 = findViewById(R.id.c16);
        cardStatusLabel17 = findViewById(R.id.c17);
        cardStatusLabel18 = findViewById(R.id.c18);
        cardStatusLabel19 = findViewById(R.id.c19);
        cardStatusLabel20 = findViewById(R.id.c20);


        // onStart sets each image to GONE in both of its branches.
        cardImage1 = findViewById(R.id.image1);
        cardImage2 = findViewById(R.id.image2);
        cardImage3 = findViewById(R.id.image3);
        cardImage4 = findViewById(R.id.image4);
        cardImage5 = findViewById(R.id.image5);
        cardImage6 = findViewById(R.id.image6);
        cardImage7 = findViewById(R.id.image7);
        cardImage8 = findViewById(R.id.image8);
        cardImage9 = findViewById(R.id.image9);
        cardImage10 = findViewById(R.id.image10);
        cardImage11 = findViewById(R.id.image11);
        cardImage12 = findViewById(R.id.image12);
        cardImage13 = findViewById(R.id.image13);
        cardImage14 = findViewById(R.id.image14);
        cardImage15 = findViewById(R.id.image15);
        cardImage16 = findViewById(R.id.image16);
        cardImage17 = findViewById(R.id.image17);
        cardImage18 = findViewById(R.id.image18);
        cardImage19 = findViewById(R.id.image19);
        cardImage20 = findViewById(R.id.image20);


        // Must be found before the balance is shown just below, and before any flip listener
        // refreshes it.
        totalCoinsText = findViewById(R.id.totalCoins);

// User info
        SharedPreferences userPrefs = getSharedPreferences("user", MODE_PRIVATE);
        // referralCode and email are read from the "user" preferences with empty-string defaults.
        String code = userPrefs.getString("referralCode", "");
        String email = userPrefs.getString("email", "");

// Total coins
        SharedPreferences holdPrefs = getSharedPreferences("hold", MODE_PRIVATE);
        // Defaults to 0 when no balance has been saved yet, so the first visit shows 0.
        int heldCoins = holdPrefs.getInt("coins", 0);

// Display coins
        totalCoinsText.setText("" + heldCoins);


        //----------------------------------------------------------------------------------------------------

        quizImage5 = findViewById(R.id.quiz_5);
        quizImage6 = findViewById(R.id.quiz_6);


        // The slot is made visible before the request is queued. Only the error listener hides it
        // again, so a reply that fails to parse leaves the layout's own image in place.
        quizImage5.setVisibility(View.VISIBLE);
        // Both banner slots send to this same endpoint. Each is handled by a different request
        // class and its own listener.
        String url = ApiEndpoints.bannerUrl;

        // POST request whose reply fills quizImage5. The listener expects a JSON object holding a
        // "message" string and a "Data" array.
        BannerRequest3 jsonArrayRequest = new BannerRequest3(
                this, Request.Method.POST, url,
                (Response.Listener<String>) response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("message");
                        // "Data" is read before "message" is checked. So a reply without a "Data"
                        // array throws JSONException, which the catch below only prints, even when
                        // the message is "No Banner".
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");


                        // ✅ Banner Found
                        if (message.equals("Banner")) {
                            // Each entry writes to the same image view and replaces its click
                            // listener. With several entries, the last one decides what is shown
                            // and opened. An empty array leaves the slot unchanged.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String imageLink = jsonObject1.getString("imageLink");
                                String link = jsonObject1.getString("link");
                                String isVisible = jsonObject1.getString("isVisible");
                                // "YES" loads the server's image. A value other than "YES" or "NO"
                                // leaves the slot as it was for that entry.
                                if (isVisible.equals("YES")) {


                                    // Set banner image from server URL
                                    RequestCreator requestCreator = Picasso.get().load(imageLink);
                                    // The local banner_e shows in quizImage5 until Picasso
                                    // finishes loading the image from imageLink.
                                    requestCreator.placeholder(R.mipmap.banner_e); // default image
                                    // Picasso loads asynchronously and sets the image on the view
                                    // once the download completes.
                                    requestCreator.into(quizImage5);

                                    // Make banner clickable
                                    quizImage5.setOnClickListener(v -> openBannerLink1(link, v));
                                }

                                // "NO" means the entry carries no image to show, so a local banner
                                // is picked at random together with its paired link.
                                if (isVisible.equals("NO")) {

                                    // Thirteen local banners whose positions line up with the link
                                    // array below. Both arrays must keep the same length and
                                    // order: for example, index 7 shows banner_h and opens the
                                    // link commented banner_h.
                                    int[] images = {
                                            R.mipmap.banner_a,
                                            R.mipmap.banner_b,
                                            R.mipmap.banner_c,
                                            R.mipmap.banner_d,
                                            R.mipmap.banner_e,
                                            R.mipmap.banner_f,
                                            R.mipmap.banner_g,
                                            R.mipmap.banner_h,
                                            R.mipmap.banner_i,
                                            R.mipmap.banner_j,
                                            R.mipmap.banner_k,
                                            R.mipmap.banner_l,
                                            R.mipmap.banner_m
                                    };

                                    // 🔥 Link for each banner (index wise)
                                    String[] upiLinks = {
                                            "https://327.win.qureka.com",   // banner_a
                                            "https://327.win.qureka.com",   // banner_b
                                            "https://327.win.qureka.com",   // banner_c
                                            "https://327.win.qureka.com",   // banner_d
                                            "https://327.win.qureka.com",   // banner_e
                                            "https://327.win.qureka.com",   // banner_f
                                            "https://327.win.qureka.com",   // banner_g
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_h
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_i
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_j
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_k
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_l
                                            "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"  // banner_m
                                    };

                                    // Get random index
                                    int idx = new Random().nextInt(images.length);

                                    // Set image
                                    quizImage5.setImageResource(images[idx]);

                                    // Click listener opening the matching link
                                    String selectedUpi = upiLinks[idx];
                                    // selectedUpi is fixed when the listener is made, so a click
                                    // opens the link paired with the image picked at that moment.
                                    // openBannerLink2 reports click id "3".
                                    quizImage5.setOnClickListener(v -> openBannerLink2(selectedUpi, v));

                                }

                            }
                        }

                        // ❌ No Banner Found
                        if (message.equals("No Banner")) {
                            // Same parallel arrays as the "NO" branch, used when the server
                            // reports no banner at all. nextInt(13) picks index 0 to 12 in both
                            // arrays.
                            int[] images = {
                                    R.mipmap.banner_a,
                                    R.mipmap.banner_b,
                                    R.mipmap.banner_c,
                                    R.mipmap.banner_d,
                                    R.mipmap.banner_e,
                                    R.mipmap.banner_f,
                                    R.mipmap.banner_g,
                                    R.mipmap.banner_h,
                                    R.mipmap.banner_i,
                                    R.mipmap.banner_j,
                                    R.mipmap.banner_k,
                                    R.mipmap.banner_l,
                                    R.mipmap.banner_m
                            };

                            // 🔥 Link for each banner (index wise)
                            String[] upiLinks = {
                                    "https://327.win.qureka.com",   // banner_a
                                    "https://327.win.qureka.com",   // banner_b
                                    "https://327.win.qureka.com",   // banner_c
                                    "https://327.win.qureka.com",   // banner_d
                                    "https://327.win.qureka.com",   // banner_e
                                    "https://327.win.qureka.com",   // banner_f
                                    "https://327.win.qureka.com",   // banner_g
                                    "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_h
                                    "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_i
                                    "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_j
                                    "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_k
                                    "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_l
                                    "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"  // banner_m
                            };

                            // Get random index
                            int idx = new Random().nextInt(images.length);

                            // Set image
                            quizImage5.setImageResource(images[idx]);

                            // Click listener opening the matching link
                            String selectedUpi = upiLinks[idx];
                            // This path goes through openBannerLink3, which also reports click id
                            // "3", so the server cannot tell it from the other quizImage5 clicks.
                            quizImage5.setOnClickListener(v -> openBannerLink3(selectedUpi, v));

                        }
                    } catch (JSONException e) {
                        // A parsing failure is only printed. The slot stays visible with whatever
                        // the layout or an earlier entry left in it.
                        e.printStackTrace();
                    }
                },
                error -> {

                    // A network or server error hides the slot entirely, without a local fallback
                    // banner.
                    quizImage5.setVisibility(View.GONE);

                });

        // Add request to queue
        RequestQueue requestQueue3 = AppHelper.getRequestQueue(FlipCardActivity.this);
        ((DiskBasedCache) requestQueue3.getCache()).clear();
        // The cache is cleared just before this add. The cast requires AppHelper's queue to use a
        // DiskBasedCache, or a ClassCastException is thrown there.
        requestQueue3.add(jsonArrayRequest);

        //----------------------------------------------------------------------------------------------------

        quizImage6.setVisibility(View.VISIBLE);
        // The second slot uses the same URL but a different request class, FlipCardBannerRequest,
        // and fills quizImage6.
        String url3 = ApiEndpoints.bannerUrl;

        // Parsing follows the first slot's shape: "message" plus "Data", with "Data" read first,
        // so a reply without that array ends in the catch below.
        FlipCardBannerRequest jsonArrayRequest3 = new FlipCardBannerRequest(
                this, Request.Method.POST, url3,
                (Response.Listener<String>) response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("message");
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");


                        // ✅ Banner Found
                        if (message.equals("Banner")) {
                            // Entries are applied in order to quizImage6, so with several entries
                            // the last one's image and listener remain.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String imageLink = jsonObject1.getString("imageLink");
                                String link = jsonObject1.getString("link");
                                String isVisible = jsonObject1.getString("isVisible");
                                if (isVisible.equals("YES")) {


                                    // Set banner image from server URL
                                    RequestCreator requestCreator = Picasso.get().load(imageLink);
                                    // The local banner_f shows in quizImage6 while the server
                                    // image loads, a different placeholder from the first slot's
                                    // banner_e.
                                    requestCreator.placeholder(R.mipmap.banner_f); // default image
                                    requestCreator.into(quizImage6);
                                    // Make quiz banner clickable
                                    quizImage6.setOnClickListener(v -> {
                                        // openBannerLink4 reports click id "4" before opening the
                                        // server link, marking the click as coming from the second
                                        // slot.
                                        openBannerLink4(link, v);
                                    });
                                }

                                // Same fallback as the first slot's "NO" case: one random index
                                // picks both the image and its paired link.
                                if (isVisible.equals("NO")) {

                                    // Must stay the same length and order as the link array below,
                                    // since one index is used for both.
                                    int[] images = {
                                            R.mipmap.banner_a,
                                            R.mipmap.banner_b,
                                            R.mipmap.banner_c,
                                            R.mipmap.banner_d,
                                            R.mipmap.banner_e,
                                            R.mipmap.banner_f,
                                            R.mipmap.banner_g,
                                            R.mipmap.banner_h,
                                            R.mipmap.banner_i,
                                            R.mipmap.banner_j,
                                            R.mipmap.banner_k,
                                            R.mipmap.banner_l,
                                            R.mipmap.banner_m
                                    };

                                    // 🔥 Link for each banner (index wise)
                                    String[] upiLinks = {
                                            "https://327.win.qureka.com",   // banner_a
                                            "https://327.win.qureka.com",   // banner_b
                                            "https://327.win.qureka.com",   // banner_c
                                            "https://327.win.qureka.com",   // banner_d
                                            "https://327.win.qureka.com",   // banner_e
                                            "https://327.win.qureka.com",   // banner_f
                                            "https://327.win.qureka.com",   // banner_g
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_h
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_i
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_j
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_k
                                            "http://www.atmegame.com/?utm_source=ExampleApp&utm_medium=ExampleApp", // banner_l
                                            "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"  // banner_m
                                    };

                                    // Get random index
                                    int idx = new Random().nextInt(images.length);

                                    // Set image
                                    quizImage6.setImageResource(images[idx]);

                                    // Click listener opening the matching link
                                    String selectedUpi = upiLinks[idx];
                                    // openBannerLink5 reports click id "4", matching the other
                                    // quizImage6 click paths.
                                    quizImage6.setOnClickListener(v -> openBannerLink5(selectedUpi, v));

                                }

                            }
                        }

                        // ❌ No Banner Found
                        if (message.equals("No Banner")) {
                            // Only the first seven banners are offered here, so nextInt(7) picks
                            // index 0 to 6. There is no paired link array, and every choice opens
                            // the fixed link in openDefaultLink.
                            int[] images = {
                                    R.mipmap.banner_a,
                                    R.mipmap.banner_b,
                                    R.mipmap.banner_c,
                                    R.mipmap.banner_d,
                                    R.mipmap.banner_e,
                                    R.mipmap.banner_f,
                                    R.mipmap.banner_g
                            };
                            int idx = new Random().nextInt(images.length);
                            quizImage6.setImageResource(images[idx]);

                            // The method reference works because openDefaultLink takes a single
                            // View, matching View.OnClickListener.
                            quizImage6.setOnClickListener(this::openDefaultLink);
                        }
                    } catch (JSONException e) {
                        // As in the first slot, a parsing failure is only printed and quizImage6
                        // stays visible.
                        e.printStackTrace();
                    }
                },
                error -> {

                    // A failed request hides the second slot with no fallback.
                    quizImage6.setVisibility(View.GONE);

                });

        // Add request to queue
        RequestQueue requestQueue = AppHelper.getRequestQueue(FlipCardActivity.this);
        ((DiskBasedCache) requestQueue.getCache()).clear();
        // As with the first queue, the cache is cleared through a DiskBasedCache cast before the
        // request is added.
        requestQueue.add(jsonArrayRequest3);

        // Card 1 sets the pattern the other nineteen listeners repeat with their own index: flag,
        // ad, dialog dismiss, label, saved keys, timer, then balance.
        flipCard1 = findViewById(R.id.e1);
        // Nothing in this listener checks isTimerRunning1. Keeping a locked card from flipping
        // again depends on flipping being disabled, which onStart does with setFlipEnabled(false),
        // and flipCard1 is also passed to the helper below with false.
        flipCard1.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // The flag is set before the ad is shown and before anything is saved, so it is
            // already true if onPause runs while an ad covers the activity.
            isTimerRunning1 = true;

            // The rest of the listener runs whether or not an ad appeared, so the reward is
            // credited either way.
            showRewardAd();

            // The handler comes from AppUtils.handlerFor, given the shared dialog. The dismiss
            // posted on it runs three seconds after the flip.
            Handler handler1 = AppUtils.handlerFor(progressDialog);
            handler1.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Writes "+" followed by the reward into pointLabel1. A reward of 17 shows "+17".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins1, pointLabel1);

            // The returned editor takes card 1's keys. Both puts below must come before apply(),
            // or they would not be written.
            SharedPreferences.Editor prefs = AppUtils.setFlipAndEditPrefs(flipCard1, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs.putBoolean("isTimeRunning1", true);

            // onStart reads "coin1" into savedCoins1 so it can show "+N" on later visits while the
            // card is locked.
            prefs.putInt("coin1", rewardCoins1);
            prefs.apply();

            // The lock lasts 1,800,000 ms plus a draw from 0 to 1,799,999, so 30 minutes up to
            // just under 60. A draw of 600,000 gives 2,400,000 ms, or 40 minutes. It must be set
            // before startCardTimer1, which reads it.
            remainingMillis1 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            // Computes endTime1 from the clock and remainingMillis1. That end time only reaches
            // storage when onPause runs.
            startCardTimer1();

            // The balance is read back from the "hold" preferences rather than from
            // totalCoinsText, so the sum always starts from the last saved value.
            SharedPreferences prefs3 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs3.getInt("coins", 0);
            // "lte" is a second running total raised by the same reward. Both it and "coins"
            // default to 0 when missing.
            int lteCoins = prefs3.getInt("lte", 0);

            // A saved balance of 120 and a reward of 17 give 137. A balance near Integer.MAX_VALUE
            // would wrap around to a negative number.
            int newTotal = totalCoins + rewardCoins1;

            // The editor from AppUtils.editPutInt, given "coins" and newTotal, also receives
            // "lte", and a single apply() writes both.
            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins1);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 2 repeats card 1's sequence with index 2 on every field and key.
        flipCard2 = findViewById(R.id.e2);
        // The lambda ignores its easyFlipView and newCurrentSide arguments, so a flip in either
        // direction grants the reward.
        flipCard2.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Set first for the same reason as card 1: an ad shown below can trigger onPause,
            // which saves this flag.
            isTimerRunning2 = true;

            // Every flip listener calls the same method, so the placement is shown at most once
            // per flip and only when it is ready.
            showRewardAd();

            Handler handler2 = AppUtils.handlerFor(progressDialog);
            // Dismisses the same progressDialog that onCreate showed at startup. No listener shows
            // it again before this dismiss.
            handler2.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds




            // pointLabel2 takes the fresh reward, while pointEarnedText2 is the view onStart fills
            // from savedCoins2 after a restart.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins2, pointLabel2);

            // flipCard2 and false go to the helper together with the "TimePrefs" name that onPause
            // and onStart use.
            SharedPreferences.Editor prefs2 = AppUtils.setFlipAndEditPrefs(flipCard2, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs2.putBoolean("isTimeRunning2", true);

            // The key must read exactly "coin2" to match onStart's lookup. Otherwise savedCoins2
            // keeps its default and a locked card shows "+0".
            prefs2.putInt("coin2", rewardCoins2);
            prefs2.apply();

            // Each flip draws its own lock length, so two cards flipped at the same moment usually
            // unlock at different times.
            remainingMillis2 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer2();



            SharedPreferences prefs5 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            // Reading the balance fresh on each flip keeps successive flips adding up: after card
            // 1 adds 17 to 120, card 2's reward of 5 gives 142.
            int totalCoins = prefs5.getInt("coins", 0);
            int lteCoins = prefs5.getInt("lte", 0);

            int newTotal = totalCoins + rewardCoins2;

            // Only this editor's apply() writes the new total. The TimePrefs editor above is a
            // separate commit.
            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins2);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 3 uses the same sequence with index 3.
        flipCard3 = findViewById(R.id.e3);
        flipCard3.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // onPause saves this flag as "isTimeRunning3", the same key put just below, and the
            // value put later wins.
            isTimerRunning3 = true;

            showRewardAd();

            // A new handler is made on every flip, so rapid flips on several cards queue several
            // dismisses on the one dialog.
            Handler handler3 = AppUtils.handlerFor(progressDialog);
            handler3.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // The amount shown is rewardCoins3 as rolled in this onCreate. For example, a draw of
            // 12 from nextInt(29) shows "+13".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins3, pointLabel3);

            SharedPreferences.Editor prefs3 = AppUtils.setFlipAndEditPrefs(flipCard3, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs3.putBoolean("isTimeRunning3", true);

            // Saved with the flag in one apply(), so the flag and the coin land in the preferences
            // together.
            prefs3.putInt("coin3", rewardCoins3);
            prefs3.apply();

            // The shortest lock is 1,800,000 ms, when the draw is 0. The longest is 3,599,999 ms,
            // when the draw is 1,799,999.
            remainingMillis3 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            // Runs after remainingMillis3 is set. Called with the old value, it would compute an
            // end time from whatever the field held before, such as 0.
            startCardTimer3();



            SharedPreferences prefs6 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            // Missing "coins" reads as 0, so a first flip with reward 9 stores 9.
            int totalCoins = prefs6.getInt("coins", 0);
            int lteCoins = prefs6.getInt("lte", 0);

            int newTotal = totalCoins + rewardCoins3;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            // "lte" grows by the reward along with "coins". A stored lte of 40 and reward 13 give
            // 53.
            editor.putInt("lte", lteCoins + rewardCoins3);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 4 follows the same steps with index 4.
        flipCard4 = findViewById(R.id.e4);
        flipCard4.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Stays true until onStart finds the card's end time has passed, since nothing in this
            // class clears it while the activity is open.
            isTimerRunning4 = true;

            // A UnityAds.show call can bring another screen to the front. The code below keeps
            // running on this thread regardless.
            showRewardAd();

            Handler handler4 = AppUtils.handlerFor(progressDialog);
            handler4.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Builds the label from a fresh "+" builder, so repeated flips replace nothing and
            // simply show the current reward. What appendAndShow does with an existing label text
            // follows from its own code.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins4, pointLabel4);

            SharedPreferences.Editor prefs4 = AppUtils.setFlipAndEditPrefs(flipCard4, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs4.putBoolean("isTimeRunning4", true);

            // Stored as an int under "coin4". A reward of 21 is read back as 21 into savedCoins4
            // on the next start.
            prefs4.putInt("coin4", rewardCoins4);
            prefs4.apply();

            // A draw of 1,200,000 gives 3,000,000 ms, which is 50 minutes.
            remainingMillis4 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer4();



            // Balance and "lte" are both read here, before either is changed, and both are written
            // in one editor below.
            SharedPreferences prefs7 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs7.getInt("coins", 0);
            int lteCoins = prefs7.getInt("lte", 0);

            int newTotal = totalCoins + rewardCoins4;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            // lteCoins was read before the editor was made, so this put uses the value from before
            // this flip.
            editor.putInt("lte", lteCoins + rewardCoins4);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 5 repeats the flip sequence with index 5.
        flipCard5 = findViewById(R.id.e5);
        flipCard5.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            isTimerRunning5 = true;

            // Shows nothing when the placement is not ready, for example right after
            // UnityAds.initialize when no ad has loaded yet.
            showRewardAd();

            Handler handler5 = AppUtils.handlerFor(progressDialog);
            // Three seconds after this flip the dialog is dismissed, even if it was already closed
            // earlier.
            handler5.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A reward of 1, the smallest possible, shows "+1".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins5, pointLabel5);

            // The card and false go to the helper before any keys are put, and the editor it
            // returns collects this card's saved state.
            SharedPreferences.Editor prefs5 = AppUtils.setFlipAndEditPrefs(flipCard5, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs5.putBoolean("isTimeRunning5", true);

            // A later flip of card 5 in a new activity instance would overwrite "coin5" with that
            // instance's roll.
            prefs5.putInt("coin5", rewardCoins5);
            prefs5.apply();

            // Every card gets its own draw from the shared random, so the order of flips decides
            // which draw each card receives.
            remainingMillis5 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer5();



            // Reads from the same "hold" preferences that onCreate used to show the starting
            // balance.
            SharedPreferences prefs8 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs8.getInt("coins", 0);
            int lteCoins = prefs8.getInt("lte", 0);

            // A balance of 0 and a reward of 29 give 29.
            int newTotal = totalCoins + rewardCoins5;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins5);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 6 follows the same steps with index 6.
        flipCard6 = findViewById(R.id.e6);
        flipCard6.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // The flag is true in memory from here on. onPause writes it out together with
            // remainingMillis6 and endTime6.
            isTimerRunning6 = true;

            // Shows the "rewardedVideo" placement when ready. Nothing waits for it to end before
            // coins are credited below.
            showRewardAd();

            Handler handler6 = AppUtils.handlerFor(progressDialog);
            handler6.postDelayed(() -> {
                // Runs on the handler's thread after three seconds.
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // pointLabel6 is the view found with id point6.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins6, pointLabel6);

            // The returned editor is applied below with the flag and coin. This listener does not
            // save the end time; that happens in onPause.
            SharedPreferences.Editor prefs6 = AppUtils.setFlipAndEditPrefs(flipCard6, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs6.putBoolean("isTimeRunning6", true);

            // Must keep the same index as the "isTimeRunning6" key above, since onStart pairs them
            // by number.
            prefs6.putInt("coin6", rewardCoins6);
            prefs6.apply();

            // A draw of 300,000 gives 2,100,000 ms, or 35 minutes.
            remainingMillis6 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            // Sets endTime6 to the clock plus remainingMillis6, and sets the flag to true a second
            // time.
            startCardTimer6();



            SharedPreferences prefs9 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs9.getInt("coins", 0);
            int lteCoins = prefs9.getInt("lte", 0);

            // The reward goes into the balance once per flip event. A card that could be flipped
            // twice would be credited twice.
            int newTotal = totalCoins + rewardCoins6;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins6);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 7 repeats the sequence with index 7.
        flipCard7 = findViewById(R.id.e7);
        flipCard7.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Read back in onStart with false as default, so if this flag were never saved the
            // card would count as unlocked.
            isTimerRunning7 = true;

            showRewardAd();

            // Each flip posts its own delayed dismiss on the handler AppUtils.handlerFor returns
            // for the dialog.
            Handler handler7 = AppUtils.handlerFor(progressDialog);
            handler7.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Shows "+" and rewardCoins7, for example "+8" for a roll of 7 from nextInt(29).
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins7, pointLabel7);

            // Passed "TimePrefs" and MODE_PRIVATE, the same file and mode onPause and onStart open
            // directly.
            SharedPreferences.Editor prefs7 = AppUtils.setFlipAndEditPrefs(flipCard7, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs7.putBoolean("isTimeRunning7", true);

            // "coin7" is the only place the reward for card 7 is kept, since rewardCoins7 is
            // rolled again on the next onCreate.
            prefs7.putInt("coin7", rewardCoins7);
            prefs7.apply();

            // A draw of 1,799,999 gives 3,599,999 ms, one millisecond short of an hour.
            remainingMillis7 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer7();



            // The balance is read again here, so flips on different cards accumulate instead of
            // overwriting each other.
            SharedPreferences prefs10 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs10.getInt("coins", 0);
            int lteCoins = prefs10.getInt("lte", 0);

            int newTotal = totalCoins + rewardCoins7;

            // Writes "coins" through the helper's editor and "lte" directly on it, then applies
            // both.
            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins7);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 8 repeats the sequence with index 8.
        flipCard8 = findViewById(R.id.e8);
        flipCard8.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Set before startCardTimer8 sets it again. The earlier assignment covers a pause
            // while the ad shows.
            isTimerRunning8 = true;

            showRewardAd();

            // The handler is built for the shared progressDialog, the same object every other card
            // uses.
            Handler handler8 = AppUtils.handlerFor(progressDialog);
            handler8.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Writes to pointLabel8. pointEarnedText8 is used only by onStart.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins8, pointLabel8);

            // Gets back an editor into which the next two puts go.
            SharedPreferences.Editor prefs8 = AppUtils.setFlipAndEditPrefs(flipCard8, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs8.putBoolean("isTimeRunning8", true);

            // onStart reads this into savedCoins8 only if the card's saved flag is true does it
            // get displayed; otherwise the value is loaded but not shown.
            prefs8.putInt("coin8", rewardCoins8);
            prefs8.apply();

            // A draw of 900,000 gives 2,700,000 ms, or 45 minutes.
            remainingMillis8 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            // The new end time becomes durable only through onPause, which runs when the user
            // leaves the screen.
            startCardTimer8();



            SharedPreferences prefs11 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs11.getInt("coins", 0);
            int lteCoins = prefs11.getInt("lte", 0);

            // A saved balance of 500 and a reward of 3 give 503.
            int newTotal = totalCoins + rewardCoins8;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins8);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 9 repeats the sequence with index 9.
        flipCard9 = findViewById(R.id.e9);
        flipCard9.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // From here on isTimerRunning9 is true. onPause persists it and onStart uses it to
            // decide whether to check endTime9.
            isTimerRunning9 = true;

            // Every card shares the one "rewardedVideo" placement name.
            showRewardAd();

            Handler handler9 = AppUtils.handlerFor(progressDialog);
            handler9.postDelayed(() -> {
                // The dismiss is scheduled three seconds ahead and does not depend on the ad
                // finishing.
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A reward of 29, the largest possible, shows "+29".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins9, pointLabel9);

            SharedPreferences.Editor prefs9 = AppUtils.setFlipAndEditPrefs(flipCard9, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs9.putBoolean("isTimeRunning9", true);

            // Saved beside "isTimeRunning9" in the same editor, so onStart can show "+N" whenever
            // it finds the flag true.
            prefs9.putInt("coin9", rewardCoins9);
            prefs9.apply();

            // A draw of 1,500,000 gives 3,300,000 ms, or 55 minutes.
            remainingMillis9 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer9();



            SharedPreferences prefs12 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs12.getInt("coins", 0);
            int lteCoins = prefs12.getInt("lte", 0);

            // With a stored balance of 80 and a reward of 29, the new total is 109, and
            // totalCoinsText shows it right away.
            int newTotal = totalCoins + rewardCoins9;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins9);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 10 repeats the sequence with index 10.
        flipCard10 = findViewById(R.id.e10);
        flipCard10.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Marks card 10 as locked in memory. This is the value onPause stores under
            // "isTimeRunning10".
            isTimerRunning10 = true;

            showRewardAd();

            // Each listener creates its own handler through AppUtils.handlerFor. The handlers are
            // not kept in any field.
            Handler handler10 = AppUtils.handlerFor(progressDialog);
            handler10.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Uses rewardCoins10 from this activity instance's onCreate roll.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins10, pointLabel10);

            SharedPreferences.Editor prefs10 = AppUtils.setFlipAndEditPrefs(flipCard10, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs10.putBoolean("isTimeRunning10", true);

            // Saved under "coin10". onStart's savedCoins10 default is only used when this key is
            // missing.
            prefs10.putInt("coin10", rewardCoins10);
            prefs10.apply();

            // A draw of 60,000 gives 1,860,000 ms, or 31 minutes.
            remainingMillis10 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            // startCardTimer10 starts a CountDownTimer for the same length, but its callbacks are
            // empty, so only endTime10 marks the unlock.
            startCardTimer10();



            SharedPreferences prefs13 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs13.getInt("coins", 0);
            int lteCoins = prefs13.getInt("lte", 0);

            // A balance of 1,000 and a reward of 10 give 1,010.
            int newTotal = totalCoins + rewardCoins10;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins10);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });
        // Card 11 repeats the sequence with index 11.
        flipCard11 = findViewById(R.id.e11);
        flipCard11.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // onStart loads this from "isTimeRunning11", and only a true value makes it check the
            // end time.
            isTimerRunning11 = true;

            showRewardAd();

            // The dismiss is posted on the handler from AppUtils.handlerFor(progressDialog).
            Handler handler11 = AppUtils.handlerFor(progressDialog);
            handler11.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // pointLabel11 comes from id point11, found in onCreate.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins11, pointLabel11);

            // Both flipCard11 and false go to the helper. The editor it returns receives card 11's
            // keys.
            SharedPreferences.Editor prefs11 = AppUtils.setFlipAndEditPrefs(flipCard11, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs11.putBoolean("isTimeRunning11", true);

            // "coin11" is the key onStart reads into savedCoins11.
            prefs11.putInt("coin11", rewardCoins11);
            prefs11.apply();

            // A draw of 450,000 gives 2,250,000 ms, or 37.5 minutes.
            remainingMillis11 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer11();



            SharedPreferences prefs14 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs14.getInt("coins", 0);
            int lteCoins = prefs14.getInt("lte", 0);

            // A saved balance of 60 and a reward of 11 give 71.
            int newTotal = totalCoins + rewardCoins11;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins11);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 12 repeats the sequence with index 12.
        flipCard12 = findViewById(R.id.e12);
        flipCard12.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // onPause copies this flag into "isTimeRunning12", overwriting the value put below
            // with the same true.
            isTimerRunning12 = true;

            // An ad may play here, but the coins below are granted in the same call without
            // waiting for it.
            showRewardAd();

            Handler handler12 = AppUtils.handlerFor(progressDialog);
            handler12.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A roll of 15 shows "+15" on pointLabel12.
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins12, pointLabel12);

            SharedPreferences.Editor prefs12 = AppUtils.setFlipAndEditPrefs(flipCard12, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs12.putBoolean("isTimeRunning12", true);

            // This key and the flag above make up card 12's saved state, apart from the times
            // onPause adds.
            prefs12.putInt("coin12", rewardCoins12);
            prefs12.apply();

            // A draw of 1,000,000 gives 2,800,000 ms, or about 46.7 minutes.
            remainingMillis12 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer12();



            SharedPreferences prefs15 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs15.getInt("coins", 0);
            int lteCoins = prefs15.getInt("lte", 0);

            // A balance of 200 and a reward of 12 give 212.
            int newTotal = totalCoins + rewardCoins12;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins12);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 13 repeats the sequence with index 13.
        flipCard13 = findViewById(R.id.e13);
        flipCard13.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Set now so the flag is already true if the activity pauses during the ad.
            isTimerRunning13 = true;

            showRewardAd();

            // Every card uses the one dialog, so its dismiss order does not depend on which card
            // was flipped.
            Handler handler13 = AppUtils.handlerFor(progressDialog);
            handler13.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // Writes "+" and rewardCoins13 to pointLabel13, for example "+4".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins13, pointLabel13);

            SharedPreferences.Editor prefs13 = AppUtils.setFlipAndEditPrefs(flipCard13, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs13.putBoolean("isTimeRunning13", true);

            // Saved in the same apply() as "isTimeRunning13".
            prefs13.putInt("coin13", rewardCoins13);
            prefs13.apply();

            // A draw of 200,000 gives 2,000,000 ms, about 33.3 minutes.
            remainingMillis13 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer13();



            SharedPreferences prefs16 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs16.getInt("coins", 0);
            int lteCoins = prefs16.getInt("lte", 0);

            // A balance of 0 and a reward of 2 give 2 when nothing has been stored yet.
            int newTotal = totalCoins + rewardCoins13;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins13);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 14 repeats the sequence with index 14.
        flipCard14 = findViewById(R.id.e14);
        flipCard14.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Stays true in memory for the rest of this activity instance, because the timer's
            // onFinish is empty.
            isTimerRunning14 = true;

            showRewardAd();

            // A separate handler per card, each dismissing the shared dialog after 3,000 ms.
            Handler handler14 = AppUtils.handlerFor(progressDialog);
            handler14.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // pointLabel14 shows the fresh reward, for example "+19".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins14, pointLabel14);

            SharedPreferences.Editor prefs14 = AppUtils.setFlipAndEditPrefs(flipCard14, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs14.putBoolean("isTimeRunning14", true);

            // "coin14" must match the key read in onStart for savedCoins14.
            prefs14.putInt("coin14", rewardCoins14);
            prefs14.apply();

            // A draw of 750,000 gives 2,550,000 ms, or 42.5 minutes.
            remainingMillis14 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer14();



            SharedPreferences prefs17 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs17.getInt("coins", 0);
            int lteCoins = prefs17.getInt("lte", 0);

            // A balance of 99 and a reward of 1 give 100.
            int newTotal = totalCoins + rewardCoins14;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins14);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 15 repeats the sequence with index 15.
        flipCard15 = findViewById(R.id.e15);
        flipCard15.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // This flag decides in onStart whether card 15 is re-locked or shown as expired.
            isTimerRunning15 = true;

            showRewardAd();

            // Three seconds after the flip, the dialog is dismissed through this handler.
            Handler handler15 = AppUtils.handlerFor(progressDialog);
            handler15.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A roll of 22 shows "+22".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins15, pointLabel15);

            SharedPreferences.Editor prefs15 = AppUtils.setFlipAndEditPrefs(flipCard15, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs15.putBoolean("isTimeRunning15", true);

            // onStart reads "coin15" into savedCoins15 and shows it as "+N" on pointEarnedText15.
            prefs15.putInt("coin15", rewardCoins15);
            prefs15.apply();

            // A draw of 1,350,000 gives 3,150,000 ms, or 52.5 minutes.
            remainingMillis15 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer15();



            SharedPreferences prefs18 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs18.getInt("coins", 0);
            int lteCoins = prefs18.getInt("lte", 0);

            // A balance of 45 and a reward of 15 give 60.
            int newTotal = totalCoins + rewardCoins15;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins15);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 16 repeats the sequence with index 16.
        flipCard16 = findViewById(R.id.e16);
        flipCard16.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Written before the ad so a pause in between still saves the flag as true.
            isTimerRunning16 = true;

            showRewardAd();

            // As with every card, the delay does not depend on whether an ad was shown.
            Handler handler16 = AppUtils.handlerFor(progressDialog);
            handler16.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // pointLabel16 comes from id point16. A roll of 6 shows "+6".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins16, pointLabel16);

            SharedPreferences.Editor prefs16 = AppUtils.setFlipAndEditPrefs(flipCard16, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs16.putBoolean("isTimeRunning16", true);

            // "coin16" pairs with "isTimeRunning16" in the same editor.
            prefs16.putInt("coin16", rewardCoins16);
            prefs16.apply();

            // A draw of 1,650,000 gives 3,450,000 ms, or 57.5 minutes.
            remainingMillis16 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer16();



            SharedPreferences prefs19 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs19.getInt("coins", 0);
            int lteCoins = prefs19.getInt("lte", 0);

            // A balance of 310 and a reward of 16 give 326.
            int newTotal = totalCoins + rewardCoins16;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins16);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 17 repeats the sequence with index 17.
        flipCard17 = findViewById(R.id.e17);
        flipCard17.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // onStart later re-reads this from "isTimeRunning17" with false as default.
            isTimerRunning17 = true;

            showRewardAd();

            // The handler wraps the shared dialog. Its delayed dismiss fires 3,000 ms later.
            Handler handler17 = AppUtils.handlerFor(progressDialog);
            handler17.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A roll of 11 shows "+11".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins17, pointLabel17);

            SharedPreferences.Editor prefs17 = AppUtils.setFlipAndEditPrefs(flipCard17, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs17.putBoolean("isTimeRunning17", true);

            // Written under "coin17" and read into savedCoins17 by onStart.
            prefs17.putInt("coin17", rewardCoins17);
            prefs17.apply();

            // A draw of 150,000 gives 1,950,000 ms, or 32.5 minutes.
            remainingMillis17 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer17();



            SharedPreferences prefs20 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs20.getInt("coins", 0);
            int lteCoins = prefs20.getInt("lte", 0);

            // A balance of 7 and a reward of 17 give 24.
            int newTotal = totalCoins + rewardCoins17;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins17);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 18 repeats the sequence with index 18.
        flipCard18 = findViewById(R.id.e18);
        flipCard18.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Set before startCardTimer18, which sets it again once endTime18 is known.
            isTimerRunning18 = true;

            showRewardAd();

            // The dismiss is posted after 3,000 ms, the same delay every card uses.
            Handler handler18 = AppUtils.handlerFor(progressDialog);
            handler18.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // pointLabel18 shows the fresh reward, for example "+27".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins18, pointLabel18);

            SharedPreferences.Editor prefs18 = AppUtils.setFlipAndEditPrefs(flipCard18, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs18.putBoolean("isTimeRunning18", true);

            // The reward is kept under "coin18" for display after a restart.
            prefs18.putInt("coin18", rewardCoins18);
            prefs18.apply();

            // A draw of 1,080,000 gives 2,880,000 ms, or 48 minutes.
            remainingMillis18 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer18();



            SharedPreferences prefs21 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs21.getInt("coins", 0);
            int lteCoins = prefs21.getInt("lte", 0);

            // A balance of 250 and a reward of 18 give 268.
            int newTotal = totalCoins + rewardCoins18;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins18);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 19 repeats the sequence with index 19.
        flipCard19 = findViewById(R.id.e19);
        flipCard19.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // onPause writes this under "isTimeRunning19" together with the card's times.
            isTimerRunning19 = true;

            showRewardAd();

            // Built by AppUtils.handlerFor from the shared dialog, like the other eighteen.
            Handler handler19 = AppUtils.handlerFor(progressDialog);
            handler19.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A roll of 9 shows "+9".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins19, pointLabel19);

            SharedPreferences.Editor prefs19 = AppUtils.setFlipAndEditPrefs(flipCard19, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs19.putBoolean("isTimeRunning19", true);

            // "coin19" is the only saved copy of card 19's reward.
            prefs19.putInt("coin19", rewardCoins19);
            prefs19.apply();

            // A draw of 360,000 gives 2,160,000 ms, or 36 minutes.
            remainingMillis19 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer19();



            SharedPreferences prefs22 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs22.getInt("coins", 0);
            int lteCoins = prefs22.getInt("lte", 0);

            // A balance of 1 and a reward of 19 give 20.
            int newTotal = totalCoins + rewardCoins19;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins19);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

        // Card 20, the last one, repeats the sequence with index 20.
        flipCard20 = findViewById(R.id.e20);
        flipCard20.setOnFlipListener((easyFlipView, newCurrentSide) -> {


            // Set before anything else, as for every card.
            isTimerRunning20 = true;

            showRewardAd();

            // Delays the dismiss by 3,000 ms on the handler AppUtils.handlerFor returns.
            Handler handler20 = AppUtils.handlerFor(progressDialog);
            handler20.postDelayed(() -> {
                progressDialog.dismiss();
            }, 3000); // 3000 ms = 3 seconds



            // A roll of 14 shows "+14".
            AppUtils.appendAndShow(AppUtils.newBuilder("+"), rewardCoins20, pointLabel20);

            SharedPreferences.Editor prefs20 = AppUtils.setFlipAndEditPrefs(flipCard20, false, FlipCardActivity.this, "TimePrefs", MODE_PRIVATE);

// Save boolean flag
            prefs20.putBoolean("isTimeRunning20", true);

            // Saved under "coin20". onStart reads it into savedCoins20.
            prefs20.putInt("coin20", rewardCoins20);
            prefs20.apply();

            // A draw of 1,440,000 gives 3,240,000 ms, or 54 minutes.
            remainingMillis20 = 1800000 + random.nextInt(1800000); // 30 minutes + random 0-30 min
            startCardTimer20();



            SharedPreferences prefs21 = FlipCardActivity.this.getSharedPreferences("hold", MODE_PRIVATE);
            int totalCoins = prefs21.getInt("coins", 0);
            int lteCoins = prefs21.getInt("lte", 0);

            // A balance of 90 and a reward of 20 give 110.
            int newTotal = totalCoins + rewardCoins20;

            SharedPreferences.Editor editor = AppUtils.editPutInt(FlipCardActivity.this, "hold", MODE_PRIVATE, "coins", newTotal);
            editor.putInt("lte", lteCoins + rewardCoins20);
            editor.apply();

            // Refresh total coins
            AppUtils.showText("", newTotal, totalCoinsText);

        });

    }

// ----------------- TIMER METHODS -----------------

    public final void startCardTimer1() {
        // serverTime holds the device clock from System.currentTimeMillis(), not a value received
        // from a server, so changing the device clock moves every unlock.
        long serverTime = System.currentTimeMillis();

        // Now 1,000,000,000 and remaining 2,400,000 give endTime1 1,002,400,000. onPause saves
        // that value, and onStart subtracts the clock from it.
        endTime1 = serverTime + remainingMillis1;

        // Ticks every second, but onTick and onFinish are empty, so nothing on screen changes when
        // time runs out. Unlocking is decided only in onStart from endTime1.
        new CountDownTimer(remainingMillis1, 1000) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {}
        }.start();

        // Re-sets the flag, so a call from onStart leaves card 1 marked as locked.
        isTimerRunning1 = true;
    }

    /**
     * Used both at flip time and by onStart for a card still locked. In the second case
     * remainingMillis2 was just recomputed from the saved end time.
     */
    public final void startCardTimer2() {
        long serverTime = System.currentTimeMillis();
        // From onStart this nearly reproduces the saved end time. A saved 5,000,000 read at
        // 4,400,000 leaves 600,000, and adding that back gives 5,000,000 again, give or take the
        // milliseconds between the two clock reads.
        endTime2 = serverTime + remainingMillis2;

        // Each call starts a new timer and keeps no reference to it, so nothing here can cancel
        // it.
        new CountDownTimer(remainingMillis2, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        // The flag stays true after the countdown ends, because onFinish leaves it unchanged.
        isTimerRunning2 = true;
    }

    /**
     * Card 3's timer. Same steps, with index 3.
     */
    public final void startCardTimer3() {
        long serverTime = System.currentTimeMillis();
        // A remaining time of 0 from onStart gives an end time equal to now.
        endTime3 = serverTime + remainingMillis3;

        // A zero length makes the CountDownTimer finish right away, which changes nothing because
        // onFinish is empty.
        new CountDownTimer(remainingMillis3, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning3 = true;
    }

    /**
     * Card 4's timer. It reads remainingMillis4, so that field must be set before the call.
     */
    public final void startCardTimer4() {
        long serverTime = System.currentTimeMillis();
        // Remaining 3,000,000 at clock 2,000,000,000 gives endTime4 2,003,000,000.
        endTime4 = serverTime + remainingMillis4;

        new CountDownTimer(remainingMillis4, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning4 = true;
    }

    /**
     * Card 5's timer. It keeps the same end-time rule as the others.
     */
    public final void startCardTimer5() {
        long serverTime = System.currentTimeMillis();
        // The end time is the only value onStart compares with the clock. The countdown itself
        // stores nothing.
        endTime5 = serverTime + remainingMillis5;

        new CountDownTimer(remainingMillis5, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning5 = true;
    }

    /**
     * Card 6's timer. It is called once per flip and once per onStart while the card is locked.
     */
    public final void startCardTimer6() {
        long serverTime = System.currentTimeMillis();
        // Stored in a field so onPause can write it under "endTime6".
        endTime6 = serverTime + remainingMillis6;

        new CountDownTimer(remainingMillis6, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning6 = true;
    }

    /**
     * Card 7's timer. Same steps, with index 7.
     */
    public final void startCardTimer7() {
        long serverTime = System.currentTimeMillis();
        // onPause writes endTime7 under "endTime7" for onStart to read back.
        endTime7 = serverTime + remainingMillis7;

        new CountDownTimer(remainingMillis7, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning7 = true;
    }

    /**
     * Card 8's timer. It reads remainingMillis8 as set by the flip or by onStart.
     */
    public final void startCardTimer8() {
        long serverTime = System.currentTimeMillis();
        // Remaining 1,860,000 at clock 10,000 gives 1,870,000.
        endTime8 = serverTime + remainingMillis8;

        new CountDownTimer(remainingMillis8, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning8 = true;
    }

    /**
     * Card 9's timer. Same rules as card 1.
     */
    public final void startCardTimer9() {
        long serverTime = System.currentTimeMillis();
        // A later onStart subtracts the clock from this value to decide whether card 9 is still
        // locked.
        endTime9 = serverTime + remainingMillis9;

        new CountDownTimer(remainingMillis9, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning9 = true;
    }

    /**
     * Card 10's timer. Same rules as card 1.
     */
    public final void startCardTimer10() {
        long serverTime = System.currentTimeMillis();
        // endTime10 is overwritten on every call, so a second call would move the unlock to the
        // new now plus remaining.
        endTime10 = serverTime + remainingMillis10;

        new CountDownTimer(remainingMillis10, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning10 = true;
    }

    /**
     * Card 11's timer. Same steps, with index 11.
     */
    public final void startCardTimer11() {
        long serverTime = System.currentTimeMillis();
        // Saved by onPause as "endTime11".
        endTime11 = serverTime + remainingMillis11;

        new CountDownTimer(remainingMillis11, 1000) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {}
        }.start();

        isTimerRunning11 = true;
    }

    /**
     * Card 12's timer. Same steps, with index 12.
     */
    public final void startCardTimer12() {
        long serverTime = System.currentTimeMillis();
        // The end time is the clock now plus remainingMillis12.
        endTime12 = serverTime + remainingMillis12;

        new CountDownTimer(remainingMillis12, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning12 = true;
    }

    /**
     * Card 13's timer. Same steps, with index 13.
     */
    public final void startCardTimer13() {
        long serverTime = System.currentTimeMillis();
        // Saved by onPause under "endTime13".
        endTime13 = serverTime + remainingMillis13;

        new CountDownTimer(remainingMillis13, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning13 = true;
    }

    /**
     * Card 14's timer. Same steps, with index 14.
     */
    public final void startCardTimer14() {
        long serverTime = System.currentTimeMillis();
        // Remaining 2,550,000 at clock 0 would give 2,550,000.
        endTime14 = serverTime + remainingMillis14;

        new CountDownTimer(remainingMillis14, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning14 = true;
    }

    /**
     * Card 15's timer. Same steps, with index 15.
     */
    public final void startCardTimer15() {
        long serverTime = System.currentTimeMillis();
        // Read back in onStart from "endTime15".
        endTime15 = serverTime + remainingMillis15;

        new CountDownTimer(remainingMillis15, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning15 = true;
    }

    /**
     * Card 16's timer. Same steps, with index 16.
     */
    public final void startCardTimer16() {
        long serverTime = System.currentTimeMillis();
        // The end time is the clock now plus remainingMillis16.
        endTime16 = serverTime + remainingMillis16;

        new CountDownTimer(remainingMillis16, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning16 = true;
    }

    /**
     * Card 17's timer. Same steps, with index 17.
     */
    public final void startCardTimer17() {
        long serverTime = System.currentTimeMillis();
        // Saved by onPause as "endTime17".
        endTime17 = serverTime + remainingMillis17;

        new CountDownTimer(remainingMillis17, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning17 = true;
    }

    /**
     * Card 18's timer. Same steps, with index 18.
     */
    public final void startCardTimer18() {
        long serverTime = System.currentTimeMillis();
        // The end time is the clock now plus remainingMillis18.
        endTime18 = serverTime + remainingMillis18;

        new CountDownTimer(remainingMillis18, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning18 = true;
    }

    /**
     * Card 19's timer. Same steps, with index 19.
     */
    public final void startCardTimer19() {
        long serverTime = System.currentTimeMillis();
        // Saved by onPause as "endTime19".
        endTime19 = serverTime + remainingMillis19;

        new CountDownTimer(remainingMillis19, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning19 = true;
    }

    /**
     * Card 20's timer. Same steps, with index 20.
     */
    public final void startCardTimer20() {
        long serverTime = System.currentTimeMillis();
        // The end time is the clock now plus remainingMillis20.
        endTime20 = serverTime + remainingMillis20;

        new CountDownTimer(remainingMillis20, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {}
        }.start();

        isTimerRunning20 = true;
    }

    @Override
    public void onPause() {
        // Save states
        SharedPreferences.Editor prefs1 = getSharedPreferences("TimePrefs", MODE_PRIVATE).edit();
        // All twenty cards are written on every pause. A card never flipped is stored with false,
        // 0 and 0, so onStart skips it.
        prefs1.putBoolean("isTimeRunning1", isTimerRunning1);
        // millisLeft holds the value from the last flip or the last onStart. onStart replaces it
        // from the end time for every card it finds running.
        prefs1.putLong("millisLeft1", remainingMillis1);
        // endTime is the value onStart actually compares with the clock, so it is the key that
        // keeps a card locked across restarts.
        prefs1.putLong("endTime1", endTime1);
        prefs1.putBoolean("isTimeRunning2", isTimerRunning2);
        prefs1.putLong("millisLeft2", remainingMillis2);
        prefs1.putLong("endTime2", endTime2);
        prefs1.putBoolean("isTimeRunning3", isTimerRunning3);
        prefs1.putLong("millisLeft3", remainingMillis3);
        prefs1.putLong("endTime3", endTime3);
        prefs1.putBoolean("isTimeRunning4", isTimerRunning4);
        prefs1.putLong("millisLeft4", remainingMillis4);
        prefs1.putLong("endTime4", endTime4);
        prefs1.putBoolean("isTimeRunning5", isTimerRunning5);
        prefs1.putLong("millisLeft5", remainingMillis5);
        prefs1.putLong("endTime5", endTime5);
        prefs1.putBoolean("isTimeRunning6", isTimerRunning6);
        prefs1.putLong("millisLeft6", remainingMillis6);
        prefs1.putLong("endTime6", endTime6);
        prefs1.putBoolean("isTimeRunning7", isTimerRunning7);
        prefs1.putLong("millisLeft7", remainingMillis7);
        prefs1.putLong("endTime7", endTime7);
        prefs1.putBoolean("isTimeRunning8", isTimerRunning8);
        prefs1.putLong("millisLeft8", remainingMillis8);
        prefs1.putLong("endTime8", endTime8);
        prefs1.putBoolean("isTimeRunning9", isTimerRunning9);
        prefs1.putLong("millisLeft9", remainingMillis9);
        prefs1.putLong("endTime9", endTime9);
        prefs1.putBoolean("isTimeRunning10", isTimerRunning10);
        prefs1.putLong("millisLeft10", remainingMillis10);
        prefs1.putLong("endTime10", endTime10);

        // Cards 11 to 20 use the same three keys per index as cards 1 to 10.
        prefs1.putBoolean("isTimeRunning11", isTimerRunning11);
        prefs1.putLong("millisLeft11", remainingMillis11);
        prefs1.putLong("endTime11", endTime11);

        prefs1.putBoolean("isTimeRunning12", isTimerRunning12);
        prefs1.putLong("millisLeft12", remainingMillis12);
        prefs1.putLong("endTime12", endTime12);

        prefs1.putBoolean("isTimeRunning13", isTimerRunning13);
        prefs1.putLong("millisLeft13", remainingMillis13);
        prefs1.putLong("endTime13", endTime13);

        prefs1.putBoolean("isTimeRunning14", isTimerRunning14);
        prefs1.putLong("millisLeft14", remainingMillis14);
        prefs1.putLong("endTime14", endTime14);

        prefs1.putBoolean("isTimeRunning15", isTimerRunning15);
        prefs1.putLong("millisLeft15", remainingMillis15);
        prefs1.putLong("endTime15", endTime15);

        prefs1.putBoolean("isTimeRunning16", isTimerRunning16);
        prefs1.putLong("millisLeft16", remainingMillis16);
        prefs1.putLong("endTime16", endTime16);

        prefs1.putBoolean("isTimeRunning17", isTimerRunning17);
        prefs1.putLong("millisLeft17", remainingMillis17);
        prefs1.putLong("endTime17", endTime17);

        prefs1.putBoolean("isTimeRunning18", isTimerRunning18);
        prefs1.putLong("millisLeft18", remainingMillis18);
        prefs1.putLong("endTime18", endTime18);

        prefs1.putBoolean("isTimeRunning19", isTimerRunning19);
        prefs1.putLong("millisLeft19", remainingMillis19);
        prefs1.putLong("endTime19", endTime19);

        prefs1.putBoolean("isTimeRunning20", isTimerRunning20);
        prefs1.putLong("millisLeft20", remainingMillis20);
        prefs1.putLong("endTime20", endTime20);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A following onStart in the same process therefore sees these values.
        prefs1.apply();

        // super.onPause runs after the save.
        super.onPause();
    }
    @Override
    public void onStart() {
        // Runs after onCreate, so every view and flip listener used below already exists.
        super.onStart();
        // The same "TimePrefs" file that onPause writes and that the flip listeners' helper is
        // given.
        SharedPreferences timePrefs = getSharedPreferences("TimePrefs", MODE_PRIVATE);

        // A missing flag reads as false, so a card never flipped is treated as unlocked.
        isTimerRunning1 = timePrefs.getBoolean("isTimeRunning1", false);
        isTimerRunning2 = timePrefs.getBoolean("isTimeRunning2", false);
        isTimerRunning3 = timePrefs.getBoolean("isTimeRunning3", false);
        isTimerRunning4 = timePrefs.getBoolean("isTimeRunning4", false);
        isTimerRunning5 = timePrefs.getBoolean("isTimeRunning5", false);
        isTimerRunning6 = timePrefs.getBoolean("isTimeRunning6", false);
        isTimerRunning7 = timePrefs.getBoolean("isTimeRunning7", false);
        isTimerRunning8 = timePrefs.getBoolean("isTimeRunning8", false);
        isTimerRunning9 = timePrefs.getBoolean("isTimeRunning9", false);
        isTimerRunning10 = timePrefs.getBoolean("isTimeRunning10", false);
        isTimerRunning11 = timePrefs.getBoolean("isTimeRunning11", false);
        isTimerRunning12 = timePrefs.getBoolean("isTimeRunning12", false);
        isTimerRunning13 = timePrefs.getBoolean("isTimeRunning13", false);
        isTimerRunning14 = timePrefs.getBoolean("isTimeRunning14", false);
        isTimerRunning15 = timePrefs.getBoolean("isTimeRunning15", false);
        isTimerRunning16 = timePrefs.getBoolean("isTimeRunning16", false);
        isTimerRunning17 = timePrefs.getBoolean("isTimeRunning17", false);
        isTimerRunning18 = timePrefs.getBoolean("isTimeRunning18", false);
        isTimerRunning19 = timePrefs.getBoolean("isTimeRunning19", false);
        isTimerRunning20 = timePrefs.getBoolean("isTimeRunning20", false);

        // Each default is the field's current value, normally 0. For running cards this value is
        // replaced just below from the saved end time.
        remainingMillis1 = timePrefs.getLong("millisLeft1", remainingMillis1);
        remainingMillis2 = timePrefs.getLong("millisLeft2", remainingMillis2);
        remainingMillis3 = timePrefs.getLong("millisLeft3", remainingMillis3);
        remainingMillis4 = timePrefs.getLong("millisLeft4", remainingMillis4);
        remainingMillis5 = timePrefs.getLong("millisLeft5", remainingMillis5);
        remainingMillis6 = timePrefs.getLong("millisLeft6", remainingMillis6);
        remainingMillis7 = timePrefs.getLong("millisLeft7", remainingMillis7);
        remainingMillis8 = timePrefs.getLong("millisLeft8", remainingMillis8);
        remainingMillis9 = timePrefs.getLong("millisLeft9", remainingMillis9);
        remainingMillis10 = timePrefs.getLong("millisLeft10", remainingMillis10);
        remainingMillis11 = timePrefs.getLong("millisLeft11", remainingMillis11);
        remainingMillis12 = timePrefs.getLong("millisLeft12", remainingMillis12);
        remainingMillis13 = timePrefs.getLong("millisLeft13", remainingMillis13);
        remainingMillis14 = timePrefs.getLong("millisLeft14", remainingMillis14);
        remainingMillis15 = timePrefs.getLong("millisLeft15", remainingMillis15);
        remainingMillis16 = timePrefs.getLong("millisLeft16", remainingMillis16);
        remainingMillis17 = timePrefs.getLong("millisLeft17", remainingMillis17);
        remainingMillis18 = timePrefs.getLong("millisLeft18", remainingMillis18);
        remainingMillis19 = timePrefs.getLong("millisLeft19", remainingMillis19);
        remainingMillis20 = timePrefs.getLong("millisLeft20", remainingMillis20);

        // Loaded for every card, but shown only for cards found still locked.
        savedCoins1 = timePrefs.getInt("coin1", savedCoins1);
        savedCoins2 = timePrefs.getInt("coin2", savedCoins2);
        savedCoins3 = timePrefs.getInt("coin3", savedCoins3);
        savedCoins4 = timePrefs.getInt("coin4", savedCoins4);
        savedCoins5 = timePrefs.getInt("coin5", savedCoins5);
        savedCoins6 = timePrefs.getInt("coin6", savedCoins6);
        savedCoins7 = timePrefs.getInt("coin7", savedCoins7);
        savedCoins8 = timePrefs.getInt("coin8", savedCoins8);
        savedCoins9 = timePrefs.getInt("coin9", savedCoins9);
        savedCoins10 = timePrefs.getInt("coin10", savedCoins10);
        savedCoins11 = timePrefs.getInt("coin11", savedCoins11);
        savedCoins12 = timePrefs.getInt("coin12", savedCoins12);
        savedCoins13 = timePrefs.getInt("coin13", savedCoins13);
        savedCoins14 = timePrefs.getInt("coin14", savedCoins14);
        savedCoins15 = timePrefs.getInt("coin15", savedCoins15);
        savedCoins16 = timePrefs.getInt("coin16", savedCoins16);
        savedCoins17 = timePrefs.getInt("coin17", savedCoins17);
        savedCoins18 = timePrefs.getInt("coin18", savedCoins18);
        savedCoins19 = timePrefs.getInt("coin19", savedCoins19);
        savedCoins20 = timePrefs.getInt("coin20", savedCoins20);


        // Only cards with a saved true flag are checked. Others keep whatever the layout shows.
        if (isTimerRunning1) {
            // Falls back to the field's current value if "endTime1" is missing.
            endTime1 = timePrefs.getLong("endTime1", endTime1);
            // endTime1 5,000,000 read at clock 4,400,000 leaves 600,000, so card 1 stays locked
            // for ten more minutes.
            remainingMillis1 = endTime1 - System.currentTimeMillis();

            // The test is strictly negative. A result of exactly 0 takes the else branch and
            // restarts a zero-length timer.
            if (remainingMillis1 < 0) {
                remainingMillis1 = 0;
                // With the flag cleared, the next onPause saves false, so later starts skip card
                // 1.
                isTimerRunning1 = false;

                // Show front side
                cardBackLayout1.setVisibility(View.VISIBLE);
                // An expired card hides its earned-coins text, image and status label, leaving
                // only the container visible.
                pointEarnedText1.setVisibility(View.GONE);
                cardImage1.setVisibility(View.GONE);
                cardStatusLabel1.setVisibility(View.GONE);

            } else {
                // A locked card gets the back background and shows "+" with its saved coins.
                cardBackLayout1.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText1.setVisibility(View.VISIBLE);
                cardImage1.setVisibility(View.GONE);
                cardStatusLabel1.setVisibility(View.VISIBLE);

                // Shows savedCoins1 from "coin1". If that key is missing it shows "+0".
                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins1, pointEarnedText1);

                // Disabling the flip here is what stops a locked card from granting its reward
                // again after a restart.
                flipCard1.setFlipEnabled(false);
                // Sets endTime1 again from the recomputed remaining time, which gives back roughly
                // the saved end time.
                startCardTimer1();
            }
        }
        // Card 2 goes through the same check as card 1.
        if (isTimerRunning2) {
            endTime2 = timePrefs.getLong("endTime2", endTime2);
            // endTime2 2,000,000 read at 2,100,000 gives −100,000, so card 2 is shown as expired.
            remainingMillis2 = endTime2 - System.currentTimeMillis();

            // A negative remaining time resets card 2.
            if (remainingMillis2 < 0) {
                remainingMillis2 = 0;
                // Cleared so onPause next stores false for card 2.
                isTimerRunning2 = false;

                // Show front side
                cardBackLayout2.setVisibility(View.VISIBLE);
                pointEarnedText2.setVisibility(View.GONE);
                cardImage2.setVisibility(View.GONE);
                cardStatusLabel2.setVisibility(View.GONE);

            } else {
                // The locked look for card 2: back background, earned text and status label shown,
                // image hidden.
                cardBackLayout2.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText2.setVisibility(View.VISIBLE);
                cardImage2.setVisibility(View.GONE);
                cardStatusLabel2.setVisibility(View.VISIBLE);

                // A saved coin of 13 shows "+13" on pointEarnedText2.
                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins2, pointEarnedText2);


                // Flipping is disabled before the timer restarts, so card 2 cannot pay again while
                // locked.
                flipCard2.setFlipEnabled(false);
                startCardTimer2();
            }
        }
        // Card 3 goes through the same check.
        if (isTimerRunning3) {
            endTime3 = timePrefs.getLong("endTime3", endTime3);
            // endTime3 7,200,000 read at 7,000,000 leaves 200,000 ms, so card 3 stays locked for
            // about 3.3 minutes.
            remainingMillis3 = endTime3 - System.currentTimeMillis();

            // Only a negative remaining time unlocks card 3.
            if (remainingMillis3 < 0) {
                remainingMillis3 = 0;
                isTimerRunning3 = false;

                // Show front side
                cardBackLayout3.setVisibility(View.VISIBLE);
                pointEarnedText3.setVisibility(View.GONE);
                cardImage3.setVisibility(View.GONE);
                cardStatusLabel3.setVisibility(View.GONE);

            } else {
                // The locked look is applied to card 3's container.
                cardBackLayout3.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText3.setVisibility(View.VISIBLE);
                cardImage3.setVisibility(View.GONE);
                cardStatusLabel3.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins3, pointEarnedText3);


                // Disabling the flip keeps card 3's listener from crediting again while it is
                // locked.
                flipCard3.setFlipEnabled(false);
                startCardTimer3();
            }
        }
        // Card 4 goes through the same check.
        if (isTimerRunning4) {
            endTime4 = timePrefs.getLong("endTime4", endTime4);
            // If "endTime4" was saved as 0, any positive clock gives a negative remaining time,
            // and card 4 is shown as expired.
            remainingMillis4 = endTime4 - System.currentTimeMillis();

            if (remainingMillis4 < 0) {
                remainingMillis4 = 0;
                // Clearing the flag means onPause saves card 4 as not running.
                isTimerRunning4 = false;

                // Show front side
                cardBackLayout4.setVisibility(View.VISIBLE);
                pointEarnedText4.setVisibility(View.GONE);
                cardImage4.setVisibility(View.GONE);
                cardStatusLabel4.setVisibility(View.GONE);

            } else {
                // Card 4 is shown as locked.
                cardBackLayout4.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText4.setVisibility(View.VISIBLE);
                cardImage4.setVisibility(View.GONE);
                cardStatusLabel4.setVisibility(View.VISIBLE);

                // Shows "+" followed by savedCoins4.
                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins4, pointEarnedText4);


                // Card 4 cannot be flipped again until a later onStart finds its end time passed.
                // Even then, this code never enables flipping again.
                flipCard4.setFlipEnabled(false);
                startCardTimer4();
            }
        }
        // Card 5 goes through the same check.
        if (isTimerRunning5) {
            endTime5 = timePrefs.getLong("endTime5", endTime5);
            // The remaining time is taken from the saved end time, not from "millisLeft5".
            remainingMillis5 = endTime5 - System.currentTimeMillis();

            // A remaining time of −1 or less counts as expired.
            if (remainingMillis5 < 0) {
                remainingMillis5 = 0;
                isTimerRunning5 = false;

                // Show front side
                cardBackLayout5.setVisibility(View.VISIBLE);
                pointEarnedText5.setVisibility(View.GONE);
                cardImage5.setVisibility(View.GONE);
                cardStatusLabel5.setVisibility(View.GONE);

            } else {
                // Locked display for card 5.
                cardBackLayout5.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText5.setVisibility(View.VISIBLE);
                cardImage5.setVisibility(View.GONE);
                cardStatusLabel5.setVisibility(View.VISIBLE);

                // A saved coin of 29 shows "+29".
                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins5, pointEarnedText5);



                // Disabled before startCardTimer5 resets the end time.
                flipCard5.setFlipEnabled(false);
                startCardTimer5();
            }
        }
        // Card 6 goes through the same check.
        if (isTimerRunning6) {
            endTime6 = timePrefs.getLong("endTime6", endTime6);
            // endTime6 minus the clock now. A positive result keeps the card locked.
            remainingMillis6 = endTime6 - System.currentTimeMillis();

            if (remainingMillis6 < 0) {
                remainingMillis6 = 0;
                // Card 6 is marked as not running.
                isTimerRunning6 = false;

                // Show front side
                cardBackLayout6.setVisibility(View.VISIBLE);
                pointEarnedText6.setVisibility(View.GONE);
                cardImage6.setVisibility(View.GONE);
                cardStatusLabel6.setVisibility(View.GONE);

            } else {
                // Locked display for card 6.
                cardBackLayout6.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText6.setVisibility(View.VISIBLE);
                cardImage6.setVisibility(View.GONE);
                cardStatusLabel6.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins6, pointEarnedText6);

                // Stops repeat flips of card 6 while locked.
                flipCard6.setFlipEnabled(false);
                startCardTimer6();
            }
        }
        // Card 7 goes through the same check.
        if (isTimerRunning7) {
            endTime7 = timePrefs.getLong("endTime7", endTime7);
            // For example, 1,000 ms left keeps card 7 locked for one more second, with nothing on
            // screen changing when that second ends.
            remainingMillis7 = endTime7 - System.currentTimeMillis();

            if (remainingMillis7 < 0) {
                remainingMillis7 = 0;
                // Card 7 is marked as not running.
                isTimerRunning7 = false;

                // Show front side
                cardBackLayout7.setVisibility(View.VISIBLE);
                pointEarnedText7.setVisibility(View.GONE);
                cardImage7.setVisibility(View.GONE);
                cardStatusLabel7.setVisibility(View.GONE);

            } else {
                // Locked display for card 7.
                cardBackLayout7.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText7.setVisibility(View.VISIBLE);
                cardImage7.setVisibility(View.GONE);
                cardStatusLabel7.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins7, pointEarnedText7);


                // Disables card 7's flip while it is locked.
                flipCard7.setFlipEnabled(false);
                startCardTimer7();
            }
        }
        // Card 8 goes through the same check.
        if (isTimerRunning8) {
            endTime8 = timePrefs.getLong("endTime8", endTime8);
            // The remaining time is recomputed from the saved end time.
            remainingMillis8 = endTime8 - System.currentTimeMillis();

            if (remainingMillis8 < 0) {
                remainingMillis8 = 0;
                // The cleared flag takes effect on the next onPause.
                isTimerRunning8 = false;

                // Show front side
                cardBackLayout8.setVisibility(View.VISIBLE);
                pointEarnedText8.setVisibility(View.GONE);
                cardImage8.setVisibility(View.GONE);
                cardStatusLabel8.setVisibility(View.GONE);

            } else {
                // Locked display for card 8.
                cardBackLayout8.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText8.setVisibility(View.VISIBLE);
                cardImage8.setVisibility(View.GONE);
                cardStatusLabel8.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins8, pointEarnedText8);


                // Disables card 8's flip while it is locked.
                flipCard8.setFlipEnabled(false);
                startCardTimer8();
            }
        }
        // Card 9 goes through the same check.
        if (isTimerRunning9) {
            endTime9 = timePrefs.getLong("endTime9", endTime9);
            // The remaining time is recomputed from the saved end time.
            remainingMillis9 = endTime9 - System.currentTimeMillis();

            if (remainingMillis9 < 0) {
                remainingMillis9 = 0;
                // Card 9 is marked as not running.
                isTimerRunning9 = false;

                // Show front side
                cardBackLayout9.setVisibility(View.VISIBLE);
                pointEarnedText9.setVisibility(View.GONE);
                cardImage9.setVisibility(View.GONE);
                cardStatusLabel9.setVisibility(View.GONE);

            } else {
                // Locked display for card 9.
                cardBackLayout9.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText9.setVisibility(View.VISIBLE);
                cardImage9.setVisibility(View.GONE);
                cardStatusLabel9.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins9, pointEarnedText9);


                // Disables card 9's flip while it is locked.
                flipCard9.setFlipEnabled(false);
                startCardTimer9();
            }
        }
        // Card 10 goes through the same check.
        if (isTimerRunning10) {
            endTime10 = timePrefs.getLong("endTime10", endTime10);
            // The remaining time is recomputed from the saved end time.
            remainingMillis10 = endTime10 - System.currentTimeMillis();

            if (remainingMillis10 < 0) {
                remainingMillis10 = 0;
                // Card 10 is marked as not running.
                isTimerRunning10 = false;

                // Show front side
                cardBackLayout10.setVisibility(View.VISIBLE);
                pointEarnedText10.setVisibility(View.GONE);
                cardImage10.setVisibility(View.GONE);
                cardStatusLabel10.setVisibility(View.GONE);

            } else {
                // Locked display for card 10.
                cardBackLayout10.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText10.setVisibility(View.VISIBLE);
                cardImage10.setVisibility(View.GONE);
                cardStatusLabel10.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins10, pointEarnedText10);


                // Disables card 10's flip while it is locked.
                flipCard10.setFlipEnabled(false);
                startCardTimer10();
            }
        }

        // Cards 11 to 20 repeat the same check with their own index.
        if (isTimerRunning11) {
            endTime11 = timePrefs.getLong("endTime11", endTime11);
            // The remaining time is recomputed from the saved end time.
            remainingMillis11 = endTime11 - System.currentTimeMillis();

            if (remainingMillis11 < 0) {
                remainingMillis11 = 0;
                isTimerRunning11 = false;

                // Show front side
                cardBackLayout11.setVisibility(View.VISIBLE);
                pointEarnedText11.setVisibility(View.GONE);
                cardImage11.setVisibility(View.GONE);
                cardStatusLabel11.setVisibility(View.GONE);

            } else {
                // Locked display for card 11.
                cardBackLayout11.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText11.setVisibility(View.VISIBLE);
                cardImage11.setVisibility(View.GONE);
                cardStatusLabel11.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins11, pointEarnedText11);


                // Disables card 11's flip while it is locked.
                flipCard11.setFlipEnabled(false);
                startCardTimer11();
            }
        }
        // Card 12 goes through the same check.
        if (isTimerRunning12) {
            endTime12 = timePrefs.getLong("endTime12", endTime12);
            remainingMillis12 = endTime12 - System.currentTimeMillis();

            if (remainingMillis12 < 0) {
                remainingMillis12 = 0;
                isTimerRunning12 = false;

                // Show front side
                cardBackLayout12.setVisibility(View.VISIBLE);
                pointEarnedText12.setVisibility(View.GONE);
                cardImage12.setVisibility(View.GONE);
                cardStatusLabel12.setVisibility(View.GONE);

            } else {
                // Locked display for card 12.
                cardBackLayout12.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText12.setVisibility(View.VISIBLE);
                cardImage12.setVisibility(View.GONE);
                cardStatusLabel12.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins12, pointEarnedText12);


                // Disables card 12's flip while it is locked.
                flipCard12.setFlipEnabled(false);
                startCardTimer12();
            }
        }
        // Card 13 goes through the same check.
        if (isTimerRunning13) {
            endTime13 = timePrefs.getLong("endTime13", endTime13);
            remainingMillis13 = endTime13 - System.currentTimeMillis();

            if (remainingMillis13 < 0) {
                remainingMillis13 = 0;
                isTimerRunning13 = false;

                // Show front side
                cardBackLayout13.setVisibility(View.VISIBLE);
                pointEarnedText13.setVisibility(View.GONE);
                cardImage13.setVisibility(View.GONE);
                cardStatusLabel13.setVisibility(View.GONE);

            } else {
                // Locked display for card 13.
                cardBackLayout13.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText13.setVisibility(View.VISIBLE);
                cardImage13.setVisibility(View.GONE);
                cardStatusLabel13.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins13, pointEarnedText13);


                // Disables card 13's flip while it is locked.
                flipCard13.setFlipEnabled(false);
                startCardTimer13();
            }
        }
        // Card 14 goes through the same check.
        if (isTimerRunning14) {
            endTime14 = timePrefs.getLong("endTime14", endTime14);
            remainingMillis14 = endTime14 - System.currentTimeMillis();

            if (remainingMillis14 < 0) {
                remainingMillis14 = 0;
                isTimerRunning14 = false;

                // Show front side
                cardBackLayout14.setVisibility(View.VISIBLE);
                pointEarnedText14.setVisibility(View.GONE);
                cardImage14.setVisibility(View.GONE);
                cardStatusLabel14.setVisibility(View.GONE);

            } else {
                // Locked display for card 14.
                cardBackLayout14.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText14.setVisibility(View.VISIBLE);
                cardImage14.setVisibility(View.GONE);
                cardStatusLabel14.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins14, pointEarnedText14);


                // Disables card 14's flip while it is locked.
                flipCard14.setFlipEnabled(false);
                startCardTimer14();
            }
        }
        // Card 15 goes through the same check.
        if (isTimerRunning15) {
            endTime15 = timePrefs.getLong("endTime15", endTime15);
            remainingMillis15 = endTime15 - System.currentTimeMillis();

            if (remainingMillis15 < 0) {
                remainingMillis15 = 0;
                isTimerRunning15 = false;

                // Show front side
                cardBackLayout15.setVisibility(View.VISIBLE);
                pointEarnedText15.setVisibility(View.GONE);
                cardImage15.setVisibility(View.GONE);
                cardStatusLabel15.setVisibility(View.GONE);

            } else {
                // Locked display for card 15.
                cardBackLayout15.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText15.setVisibility(View.VISIBLE);
                cardImage15.setVisibility(View.GONE);
                cardStatusLabel15.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins15, pointEarnedText15);


                // Disables card 15's flip while it is locked.
                flipCard15.setFlipEnabled(false);
                startCardTimer15();
            }
        }
        // Card 16 goes through the same check.
        if (isTimerRunning16) {
            endTime16 = timePrefs.getLong("endTime16", endTime16);
            remainingMillis16 = endTime16 - System.currentTimeMillis();

            if (remainingMillis16 < 0) {
                remainingMillis16 = 0;
                isTimerRunning16 = false;

                // Show front side
                cardBackLayout16.setVisibility(View.VISIBLE);
                pointEarnedText16.setVisibility(View.GONE);
                cardImage16.setVisibility(View.GONE);
                cardStatusLabel16.setVisibility(View.GONE);

            } else {
                // Locked display for card 16.
                cardBackLayout16.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText16.setVisibility(View.VISIBLE);
                cardImage16.setVisibility(View.GONE);
                cardStatusLabel16.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins16, pointEarnedText16);


                // Disables card 16's flip while it is locked.
                flipCard16.setFlipEnabled(false);
                startCardTimer16();
            }
        }
        // Card 17 goes through the same check.
        if (isTimerRunning17) {
            endTime17 = timePrefs.getLong("endTime17", endTime17);
            remainingMillis17 = endTime17 - System.currentTimeMillis();

            if (remainingMillis17 < 0) {
                remainingMillis17 = 0;
                isTimerRunning17 = false;

                // Show front side
                cardBackLayout17.setVisibility(View.VISIBLE);
                pointEarnedText17.setVisibility(View.GONE);
                cardImage17.setVisibility(View.GONE);
                cardStatusLabel17.setVisibility(View.GONE);

            } else {
                // Locked display for card 17.
                cardBackLayout17.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText17.setVisibility(View.VISIBLE);
                cardImage17.setVisibility(View.GONE);
                cardStatusLabel17.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins17, pointEarnedText17);


                // Disables card 17's flip while it is locked.
                flipCard17.setFlipEnabled(false);
                startCardTimer17();
            }
        }
        // Card 18 goes through the same check.
        if (isTimerRunning18) {
            endTime18 = timePrefs.getLong("endTime18", endTime18);
            remainingMillis18 = endTime18 - System.currentTimeMillis();

            if (remainingMillis18 < 0) {
                remainingMillis18 = 0;
                isTimerRunning18 = false;

                // Show front side
                cardBackLayout18.setVisibility(View.VISIBLE);
                pointEarnedText18.setVisibility(View.GONE);
                cardImage18.setVisibility(View.GONE);
                cardStatusLabel18.setVisibility(View.GONE);

            } else {
                // Locked display for card 18.
                cardBackLayout18.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText18.setVisibility(View.VISIBLE);
                cardImage18.setVisibility(View.GONE);
                cardStatusLabel18.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins18, pointEarnedText18);


                // Disables card 18's flip while it is locked.
                flipCard18.setFlipEnabled(false);
                startCardTimer18();
            }
        }
        // Card 19 goes through the same check.
        if (isTimerRunning19) {
            endTime19 = timePrefs.getLong("endTime19", endTime19);
            remainingMillis19 = endTime19 - System.currentTimeMillis();

            if (remainingMillis19 < 0) {
                remainingMillis19 = 0;
                isTimerRunning19 = false;

                // Show front side
                cardBackLayout19.setVisibility(View.VISIBLE);
                pointEarnedText19.setVisibility(View.GONE);
                cardImage19.setVisibility(View.GONE);
                cardStatusLabel19.setVisibility(View.GONE);

            } else {
                // Locked display for card 19.
                cardBackLayout19.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText19.setVisibility(View.VISIBLE);
                cardImage19.setVisibility(View.GONE);
                cardStatusLabel19.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins19, pointEarnedText19);


                // Disables card 19's flip while it is locked.
                flipCard19.setFlipEnabled(false);
                startCardTimer19();
            }
        }
        // Card 20 goes through the same check.
        if (isTimerRunning20) {
            endTime20 = timePrefs.getLong("endTime20", endTime20);
            remainingMillis20 = endTime20 - System.currentTimeMillis();

            if (remainingMillis20 < 0) {
                remainingMillis20 = 0;
                isTimerRunning20 = false;

                // Show front side
                cardBackLayout20.setVisibility(View.VISIBLE);
                pointEarnedText20.setVisibility(View.GONE);
                cardImage20.setVisibility(View.GONE);
                cardStatusLabel20.setVisibility(View.GONE);

            } else {
                // Locked display for card 20.
                cardBackLayout20.setBackgroundResource(R.drawable.flip_back_bg);

                pointEarnedText20.setVisibility(View.VISIBLE);
                cardImage20.setVisibility(View.GONE);
                cardStatusLabel20.setVisibility(View.VISIBLE);

                AppUtils.appendAndShow(AppUtils.newBuilder("+"), savedCoins20, pointEarnedText20);


                // Disables card 20's flip while it is locked.
                flipCard20.setFlipEnabled(false);
                startCardTimer20();
            }
        }
    }

    /**
     * Click handler for quizImage6 when the server reports no banner. It reports id "4", then
     * opens one fixed link, the same for every local image that slot may show.
     */
    public void openDefaultLink(View view) {

        // The click is reported before the link opens. The report is queued and its result is
        // ignored.
        postClickEvent("4");

        String link = "https://327.win.qureka.com";

        // Build Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The custom tab gets the default share item, the colorPrimaryDark toolbar and the page
        // title.
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this);

        if (packageName != null) {
            // Pinning the package makes the tab open in the chosen browser instead of showing a
            // chooser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(link));
        } else {
            // Direct Chrome intent, no chooser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.qureka.com/"));
            // Targets a fixed browser package first. If that package is not installed,
            // startActivity throws ActivityNotFoundException.
            intent.setPackage("com.android.chrome"); // direct Chrome

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without Chrome fall back to any browser
                intent.setPackage(null);
                // With the package cleared, the system resolves any app for the URL. If none
                // exists, this second call throws too and is not caught.
                startActivity(intent);
            }
        }
    }

    /**
     * Click handler for quizImage5's "No Banner" fallback. It reports id "3", then opens the link
     * paired with the random image.
     */
    public void openBannerLink3(String link, View view) {

        postClickEvent("3");

        // The link arrives from the click listener that captured it, so it is always the one
        // paired with the image shown when the listener was set.
        String url = link;

        // Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem(); // Share button enable
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true); // show title

        // Built once per click, so the toolbar settings apply to this launch only.
        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this); // dynamically pick browser package

        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName); // use selected browser
            // Uri.parse accepts any string. A malformed link fails only when a browser tries to
            // open it.
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(url)); // open
        } else {
            // fallback to normal intent if no browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome"); // direct Chrome
            try {
                // The first attempt targets a fixed browser package, and the catch retries without
                // one.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                startActivity(intent);
            }
        }
    }

    /**
     * Click handler for a server-provided quizImage5 banner. It reports id "3" and opens the
     * entry's "link" value.
     */
    public void openBannerLink1(String link, View view) {

        // Banner click post
        postClickEvent("3");

        // Banner link
        String url = link;

        // Build Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Same tab options as the other link methods: share item, colorPrimaryDark toolbar and
        // page title.
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this);

        // A null package skips the custom tab entirely and uses a plain view intent.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(url));
        } else {
            // fallback: direct Chrome, no chooser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");  // force Chrome
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the system pick any app that can view the URL.
                intent.setPackage(null); // fallback generic browser
                startActivity(intent);
            }
        }
    }
    /**
     * Click handler for quizImage5's "NO"-entry fallback. It reports id "3" and opens the paired
     * local link.
     */
    public void openBannerLink2(String link, View view) {

        postClickEvent("3");

        String url = link;

        // Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem(); // Share button enable
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true); // show title

        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this); // dynamically pick browser package

        // Uses the custom tab when AppHelper names a package. Otherwise it uses the plain-intent
        // fallback.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName); // use selected browser
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(url)); // open
        } else {
            // fallback to normal intent if no browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome"); // direct Chrome
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                // An uncaught ActivityNotFoundException here would end the click if no app can
                // open the URL.
                startActivity(intent);
            }
        }
    }
    /**
     * Click handler for a server-provided quizImage6 banner. It reports id "4" and opens the
     * entry's link.
     */
    public void openBannerLink4(String link, View view) {

        postClickEvent("4");

        String url = link;

        // Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem(); // share button enable
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true); // show title

        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this); // dynamically pick browser package

        // Uses the custom tab when a package was found. Otherwise it falls back to a plain intent.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName); // use selected browser
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(url)); // open
        } else {
            // fallback to normal intent if no browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome"); // direct Chrome
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                // Last resort with no package set.
                startActivity(intent);
            }
        }
    }
    /**
     * Click handler for quizImage6's "NO"-entry fallback. It reports id "4" and opens the paired
     * local link.
     */
    public void openBannerLink5(String link, View view) {

        postClickEvent("4");

        String url = link;

        // Custom Tabs Intent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem(); // Share button enable
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true); // show title

        CustomTabsIntent customTabsIntent = builder.build();

        // Browser package name
        String packageName = AppHelper.getCustomTabsPackage(FlipCardActivity.this); // dynamically pick browser package

        // Uses the custom tab when a package was found. Otherwise it falls back to a plain intent.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName); // use selected browser
            customTabsIntent.launchUrl(FlipCardActivity.this, Uri.parse(url)); // open
        } else {
            // fallback to normal intent if no browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome"); // direct Chrome
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                // Last resort with no package set.
                startActivity(intent);
            }
        }
    }

    /**
     * Sends a POST to updateBannerClicksUrl with a single form field "id" set to the given string,
     * "3" for quizImage5 clicks and "4" for quizImage6 clicks. Both response and error listeners
     * are empty, so the result never affects the UI.
     */
    public final void postClickEvent(final String appUserId) {

        Request stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.updateBannerClicksUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, so the id is sent as form
                // data under "id".
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", appUserId);
                return hashMap;
            }
        };

        // Volley Request Queue
        RequestQueue requestQueue = AppHelper.getRequestQueue(FlipCardActivity.this);
        ((DiskBasedCache) requestQueue.getCache()).clear();
        // The request is marked not to be cached, and the queue's cache was cleared just above, so
        // each click is a fresh POST.
        stringRequest.setShouldCache(false);
        // Queued on the shared queue from AppHelper. Volley sends it on its own threads, and the
        // click handler returns at once.
        requestQueue.add(stringRequest);

    }
    /**
     * Shows the "rewardedVideo" placement only when UnityAds.isReady reports it loaded. Otherwise
     * it does nothing and returns at once, so callers continue without an ad.
     */
    public final void showRewardAd() {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(FlipCardActivity.this, "rewardedVideo");
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is closed while the activity still
        // owns it. This relies on onCreate having created progressDialog.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
