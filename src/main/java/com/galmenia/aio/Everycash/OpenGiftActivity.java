/*
 * Shows a grid of nine gift tiles with the player's coin count, and each tile opens its own gift
 * screen with a random coin prize and a shared-element animation. onCreate does all setup in
 * order. It binds the title and image views, starts IronSource and loads two banners, shows a
 * non-cancellable progress dialog for 2.5 seconds, registers a Unity Ads listener and attaches one
 * click listener per tile. The coin text is read from SharedPreferences in onCreate and again in
 * every onResume, so returning from a gift screen refreshes it. Back press tries to show a Unity
 * video ad before the screen finishes.
 */
package com.galmenia.aio.Everycash;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenia.aio.Everycash.Earnings.Open4Gift;
import com.galmenia.aio.Everycash.Earnings.OpenGift1;
import com.galmenia.aio.Everycash.Earnings.OpenGift2;
import com.galmenia.aio.Everycash.Earnings.OpenGift3;
import com.galmenia.aio.Everycash.Earnings.OpenGift5;
import com.galmenia.aio.Everycash.Earnings.OpenGift6;
import com.galmenia.aio.Everycash.Earnings.OpenGift7;
import com.galmenia.aio.Everycash.Earnings.OpenGift8;
import com.galmenia.aio.Everycash.Earnings.OpenGift9;
import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.ISBannerSize;

public class OpenGiftActivity extends AppCompatActivity {

    /**
     * Title and image views for the nine tiles, matching the t1..t9 and i1..i9 layout ids. The
     * click listeners read these fields later to build the transition pairs, so they are all bound
     * before any listener is attached.
     */
    public TextView totalCoins,giftTitle1,giftTitle2,giftTitle3,giftTitle4,giftTitle5,giftTitle6,giftTitle7,giftTitle8,giftTitle9;
    public ImageView giftImage1,giftImage2,giftImage3,giftImage4,giftImage5,giftImage6,giftImage7,giftImage8,giftImage9;
    /**
     * Created and shown in onCreate, then dismissed by the 2500 ms timer and again in onDestroy,
     * so it is set whenever either of those runs.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because each lookup searches
        // this inflated open_gifts hierarchy.
        setContentView(R.layout.open_gifts);

        // getSupportActionBar returns null when the theme has no action bar, so the check guards
        // the hide call.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Each cast assumes the id maps to a view of that type in open_gifts. A mismatch throws
        // ClassCastException here, before any listener exists.
        giftTitle1 = (TextView) findViewById(R.id.t1);
        giftTitle2 = (TextView) findViewById(R.id.t2);
        giftTitle3 = (TextView) findViewById(R.id.t3);
        giftTitle4 = (TextView) findViewById(R.id.t4);
        giftTitle5 = (TextView) findViewById(R.id.t5);
        giftTitle6 = (TextView) findViewById(R.id.t6);
        giftTitle7 = (TextView) findViewById(R.id.t7);
        giftTitle8 = (TextView) findViewById(R.id.t8);
        giftTitle9 = (TextView) findViewById(R.id.t9);

        giftImage1 = (ImageView) findViewById(R.id.i1);
        giftImage2 = (ImageView) findViewById(R.id.i2);
        giftImage3 = (ImageView) findViewById(R.id.i3);
        giftImage4 = (ImageView) findViewById(R.id.i4);
        giftImage5 = (ImageView) findViewById(R.id.i5);
        giftImage6 = (ImageView) findViewById(R.id.i6);
        giftImage7 = (ImageView) findViewById(R.id.i7);
        giftImage8 = (ImageView) findViewById(R.id.i8);
        giftImage9 = (ImageView) findViewById(R.id.i9);

        // The first banner slot uses the standard BANNER size. The banner is added at index 0 of
        // the FrameLayout, so it is drawn beneath any other children, and it fills the width while
        // wrapping its height.
        final FrameLayout bannerContainer1 = (FrameLayout) findViewById(R.id.bannerContainer1);
        AD_UNIT bannerSize1 = AD_UNIT.BANNER;
        // IronSource is initialised for the banner ad unit before either banner is created or
        // loaded. The app key comes from the IRS string resource.
        IronSource.init(this,getString(R.string.IRS),bannerSize1);
        final IronSourceBannerLayout adView = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerContainer1.addView(adView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        adView.setBannerListener(new BannerListener() {
            // Drop the banner when it reports an error
            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // removeAllViews changes the view tree, which Android allows only on the UI
                // thread. runOnUiThread runs the task at once when already on that thread and
                // posts it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer1.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdLoaded() {
            }
            @Override
            public void onBannerAdClicked() {
            }
        });
        // Loading starts only after the listener is attached, so even an immediate failure reaches
        // the callback that empties the slot.
        IronSource.loadBanner(adView);
        final FrameLayout bannerContainer2 = (FrameLayout) findViewById(R.id.bannerContainer2);
        // The second slot repeats the same steps with the LARGE size and relies on the single init
        // call above. It has its own listener, so a failure empties only bannerContainer2.
        final IronSourceBannerLayout adView2 = IronSource.createBanner(this, ISBannerSize.LARGE);
        bannerContainer2.addView(adView2, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        adView2.setBannerListener(new BannerListener() {
            // Drop the banner when it reports an error
            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer2.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdLoaded() {
            }
            @Override
            public void onBannerAdClicked() {
            }
        });
        IronSource.loadBanner(adView2);

        // Runs the IronSource integration check for this activity and writes its findings to the
        // log.
        com.ironsource.mediationsdk.integration.IntegrationHelper.validateIntegration(this);

        // The dialog is shown before the Unity setup and the tile listeners are attached, and it
        // covers the screen until the delayed dismiss below.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Preparing.......");
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by back or by an outside touch. It stays up until the
        // delayed dismiss below runs or the screen is destroyed.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Unity Ads is initialised with test mode off, which is the third argument false. The
        // listener is registered afterwards through the static setListener call.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // Only the finish event does anything. Ready, start and error events are ignored, so a
        // Unity error leaves no trace in this screen.
        IUnityAdsListener mListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }
            @Override
            public void onUnityAdsStart(String placementId) {
            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // When a placement finishes, the video placement is loaded again so that a later
                // onBackPressed can find it ready.
                UnityAds.load("video");
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            }
        };
        UnityAds.setListener(mListener);

        // Handler() with no looper argument binds to the looper of the current thread, which here
        // is the main thread. The dismiss therefore runs on the UI thread 2500 ms after this line.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        },2500);

        // The first count comes from the coins key of the hold preferences file, or 0 if the key
        // is absent. onResume runs right after onCreate and sets this text again from the user
        // file.
        totalCoins = (TextView) findViewById(R.id.totalCoins);
        SharedPreferences getPoints = getSharedPreferences("hold",Context.MODE_PRIVATE);
        int coins = getPoints.getInt("coins",0);
        String holdCoins  = String.valueOf(coins);
        totalCoins.setText(holdCoins);

        LinearLayout gift1 = (LinearLayout) findViewById(R.id.gift1);
        gift1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                // nextInt(max-min+1) is nextInt(5), which yields 0 to 4, and adding min shifts
                // that to 5..9 inclusive. For example, a draw of 0 gives 5 coins and a draw of 4
                // gives 9. A new Random is created on every tap.
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                // Tile 1 opens OpenGift1. Every tile below follows this same pattern with its own
                // target class, view pair and title.
                Intent in = new Intent(OpenGiftActivity.this, OpenGift1.class);
                Pair[] pairs = new Pair[2];
                // These two pairs drive the shared-element transition. Each view is paired with
                // its transition name, and the target activity must use the same names on its
                // matching views for the animation to link them. The title's name comes through
                // ViewCompat.getTransitionName, while the image uses getTransitionName directly.
                pairs[0] = new Pair<View, String>(giftTitle1, ViewCompat.getTransitionName(giftTitle1));
                pairs[1] = new Pair<View, String>(giftImage1, giftImage1.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                // Keys note1 to note5 carry fixed text, and every tile sends the same five strings
                // under the same keys.
                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                // The prize is stored as an int extra under winningCoins, so it has to be read
                // back with an int getter.
                in.putExtra("winningCoins",coins);

                // titleName carries the tile's label, which is the only text extra that differs
                // between tiles.
                String t1 = "Gift 1";
                in.putExtra("titleName",t1);
                // Passing the options bundle makes the launch use the scene transition built from
                // the pairs. Without it the two views would not animate across to the new screen.
                startActivity(in,options.toBundle());
            }
        });

        // Same flow as tile 1, wired to the t2 and i2 views, OpenGift2 and the title Gift 2.
        LinearLayout gift2 = (LinearLayout) findViewById(R.id.gift2);
        gift2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift2.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle2, ViewCompat.getTransitionName(giftTitle2));
                pairs[1] = new Pair<View, String>(giftImage2, giftImage2.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t2 = "Gift 2";
                in.putExtra("titleName",t2);
                startActivity(in,options.toBundle());
            }
        });

        // Same flow as tile 1, wired to the t3 and i3 views, OpenGift3 and the title Gift 3.
        LinearLayout gift3 = (LinearLayout) findViewById(R.id.gift3);
        gift3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift3.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle3, ViewCompat.getTransitionName(giftTitle3));
                pairs[1] = new Pair<View, String>(giftImage3, giftImage3.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t3 = "Gift 3";
                in.putExtra("titleName",t3);
                startActivity(in,options.toBundle());
            }
        });

        LinearLayout gift4 = (LinearLayout) findViewById(R.id.gift4);
        gift4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                // Tile 4's target class is Open4Gift. The rest of its flow matches tile 1.
                Intent in = new Intent(OpenGiftActivity.this, Open4Gift.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle4, ViewCompat.getTransitionName(giftTitle4));
                pairs[1] = new Pair<View, String>(giftImage4, giftImage4.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t4 = "Gift 4";
                in.putExtra("titleName",t4);
                startActivity(in,options.toBundle());
            }
        });

        // Tiles 5 to 9 repeat the tile 1 flow, each with its own numbered views, OpenGift class
        // and Gift label.
        LinearLayout gift5 = (LinearLayout) findViewById(R.id.gift5);
        gift5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift5.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle5, ViewCompat.getTransitionName(giftTitle5));
                pairs[1] = new Pair<View, String>(giftImage5, giftImage5.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t5 = "Gift 5";
                in.putExtra("titleName",t5);
                startActivity(in,options.toBundle());
            }
        });

        LinearLayout gift6 = (LinearLayout) findViewById(R.id.gift6);
        gift6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift6.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle6, ViewCompat.getTransitionName(giftTitle6));
                pairs[1] = new Pair<View, String>(giftImage6, giftImage6.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t6 = "Gift 6";
                in.putExtra("titleName",t6);
                startActivity(in,options.toBundle());
            }
        });

        LinearLayout gift7 = (LinearLayout) findViewById(R.id.gift7);
        gift7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift7.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle7, ViewCompat.getTransitionName(giftTitle7));
                pairs[1] = new Pair<View, String>(giftImage7, giftImage7.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t7 = "Gift 7";
                in.putExtra("titleName",t7);
                startActivity(in,options.toBundle());
            }
        });

        LinearLayout gift8 = (LinearLayout) findViewById(R.id.gift8);
        gift8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift8.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle8, ViewCompat.getTransitionName(giftTitle8));
                pairs[1] = new Pair<View, String>(giftImage8, giftImage8.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t8 = "Gift 8";
                in.putExtra("titleName",t8);
                startActivity(in,options.toBundle());
            }
        });

        LinearLayout gift9 = (LinearLayout) findViewById(R.id.gift9);
        gift9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = 5;
                int max = 9;
                int b = new Random().nextInt(max-min+1)+min;
                int coins = b;

                Intent in = new Intent(OpenGiftActivity.this, OpenGift9.class);
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(giftTitle9, ViewCompat.getTransitionName(giftTitle9));
                pairs[1] = new Pair<View, String>(giftImage9, giftImage9.getTransitionName());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OpenGiftActivity.this, pairs);

                in.putExtra("note1", "Open Gift every 30 min to win upto 100 coins");

                in.putExtra("note2","Tap on collect button to earn coins");

                in.putExtra("note3","Earn unlimited free coins daily");

                in.putExtra("note4","Invite friends and earn 10% commission for lifetime");

                in.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");

                in.putExtra("winningCoins",coins);

                String t9 = "Gift 9";
                in.putExtra("titleName",t9);
                startActivity(in,options.toBundle());
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Requests the video placement each time back is pressed, whether or not an earlier load
        // already succeeded.
        UnityAds.load("video");
        // The ad is shown only when the "video" placement reports ready. If it is not ready, back
        // press plays no ad, and the load call above only prepares one for a later press. The
        // default back handling then finishes the screen.
        if (UnityAds.isReady("video")) {
            UnityAds.show(this, "video");
        }
        // super.onBackPressed runs whether or not an ad was started, so the screen is finished in
        // both cases.
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        // Only defers to the superclass, so nothing extra happens on start.
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and after each return to this screen. It reads coins from the user
        // preferences file with 0 as the default and shows the value as plain decimal text, so 120
        // becomes "120".
        SharedPreferences getPoints = getSharedPreferences("user",Context.MODE_PRIVATE);
        int coins = getPoints.getInt("coins",0);
        String holdCoins  = String.valueOf(coins);
        totalCoins.setText(holdCoins);
    }

    @Override
    public void onDestroy() {
        // If the screen is destroyed before the 2500 ms timer fires, this closes the dialog so it
        // does not outlive the activity window. Dismissing a dialog that is already closed has no
        // effect.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
