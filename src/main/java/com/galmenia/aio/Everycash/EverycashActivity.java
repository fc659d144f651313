/*
 * Hub screen for the Everycash section. On creation it shows a short blocking "Preparing" dialog
 * while Unity Ads starts, then attaches two live Firebase Realtime Database listeners. The first
 * compares the published update version with the built-in appVersion and blocks the screen with an
 * update dialog when they differ. The second shows the signed-in user's coin balance as rupees.
 * Each earning tile launches its own screen, mostly with a shared-element transition from the
 * tile's icon and a common set of extras. The queries and listeners are kept in fields so that
 * onDestroy can detach exactly the listeners that onCreate attached.
 */
package com.galmenia.aio.Everycash;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.galmenia.aio.Everycash.Earnings.DailyBonus;
import com.galmenia.aio.Everycash.Earnings.EverydayGift;
import com.galmenia.aio.Everycash.Earnings.Khajana;
import com.galmenia.aio.Everycash.Earnings.OpenReward;
import com.galmenia.aio.Everycash.Earnings.SpinToWheel;
import com.galmenia.aio.Everycash.Earnings.SuperCash;
import com.galmenia.aio.Everycash.Earnings.SupriseGift;
import com.galmenia.aio.Everycash.Earnings.TopCoins;
import com.galmenia.aio.Everycash.Earnings.WatchVideo;
import com.galmenia.aio.Everycash.Earnings.WinnerCash;
import com.galmenia.aio.Everycash.Models.UpdateModel;
import com.galmenia.aio.Everycash.Models.UserModel;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class EverycashActivity extends AppCompatActivity {

    /**
     * Compared with the server value by exact string equality, so any textual difference from
     * "4.6", even "4.60", counts as an outdated build.
     */
    public String appVersion;
    /**
     * Created once and reused; each mismatching snapshot sets its content view and click handler
     * again before showing it.
     */
    public Dialog updateDialog;
    /**
     * Non-cancelable splash dialog, closed by the 2500 ms timer or in onDestroy, whichever comes
     * first.
     */
    public ProgressDialog preparingDialog;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.everycash_layout);

        // Shown before any other setup, so the user cannot interact while ads, listeners and views
        // are being prepared.
        preparingDialog = new ProgressDialog(EverycashActivity.this);
        preparingDialog.setMessage("Preparing.....");
        preparingDialog.setCancelable(false);
        preparingDialog.setCanceledOnTouchOutside(false);
        preparingDialog.show();

        // Initializes Unity Ads with test mode off; the listener set next only reacts when an ad
        // finishes.
        UnityAds.initialize(EverycashActivity.this, "YOUR_UNITY_GAME_ID", false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Runs for every finish state (completed, skipped or error) and requests the next
                // "video" placement, so another ad is loading as soon as one ends.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // The Handler is built on the main thread, so run executes there. The dismissal comes
        // after a fixed 2.5 s and does not wait for Unity Ads to be ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preparingDialog.dismiss();
            }
        }, 2500);

        // The back arrow finishes this activity directly and does not start any other screen.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EverycashActivity.this.finish();
            }
        });

        updateDialog = new Dialog(EverycashActivity.this,R.style.Dialog);
        appVersion = "4.6";
        // Reads the single node Updates/EverycashUpdate. The listener below fires once with the
        // current value and again on every later change while attached.
        updateQuery = FirebaseDatabase.getInstance().getReference("Updates").child("EverycashUpdate");
        updateListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataNode) {

                // Maps the snapshot onto UpdateModel. An absent node gives null, and then no
                // update check happens.
                UpdateModel updateModel = dataNode.getValue(UpdateModel.class);
                if (updateModel != null){
                    String updateVersion = updateModel.getV();
                    String updateUrl = updateModel.getUrl();
                    String updateAbout = updateModel.getAbout();
                    // A record without a version is ignored and leaves the dialog in whatever
                    // state it already has.
                    if (updateVersion != null){
                        // Any published version other than this build forces a blocking update dialog
                        if (!updateVersion.equals(appVersion)){
                            updateDialog.setContentView(R.layout.must_update);
                            // Back and outside touches cannot close this dialog, so the screen
                            // stays blocked until the published version matches appVersion again.
                            updateDialog.setCanceledOnTouchOutside(false); updateDialog.setCancelable(false);
                            TextView about_update = updateDialog.findViewById(R.id.about_update);
                            TextView version = updateDialog.findViewById(R.id.version);
                            CardView update = updateDialog.findViewById(R.id.update);
                            about_update.setText(updateAbout); version.setText(updateVersion);
                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the published URL with ACTION_VIEW. The dialog stays
                                    // up, so returning to the app still shows it.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(updateUrl));
                                    startActivity(intent);
                                }
                            });
                            updateDialog.show();
                        }else {
                            // Closes a previously shown dialog when the server value changes back
                            // to match while the screen is open, for example from "4.7" back to
                            // "4.6".
                            updateDialog.dismiss(); updateDialog.cancel();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        updateQuery.addValueEventListener(updateListener);


        // The fade is used for both enter and exit transitions. It excludes the action bar
        // container and the system bar backgrounds so those areas do not flash during scene
        // transitions.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);


        // userId is assigned only when a user is signed in; otherwise it keeps its previous value.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null){
            userId = user.getUid();
        }

        TextView totalCoins = findViewById(R.id.totalCoins);

        // Balance is read live from user/<uid> and redrawn on every change to that node.
        myCoinsQuery = FirebaseDatabase.getInstance().getReference("user").child(userId);
        myCoinsListener = new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(DataSnapshot dataNode) {
                UserModel userModel = dataNode.getValue(UserModel.class);
                if (userModel != null){
                    // Coins are stored as whole hundredths. The float cast avoids integer
                    // division: 1234 becomes 12.34 and displays "₹12.34", whereas 1234/100 in int
                    // would give 12. String.format uses the default locale, so the decimal
                    // separator follows the device settings.
                    String coins = String.format("%.2f",(float)userModel.getCoins()/100);
                    totalCoins.setText("₹"+coins);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        myCoinsQuery.addValueEventListener(myCoinsListener);



        // Kept in fields because the click listeners below pass them as shared elements; each
        // transition relies on the icon's transition name.
        openRewardIcon = findViewById(R.id.i3);
        dailyBonusIcon = findViewById(R.id.i4);
        everydayGiftIcon = findViewById(R.id.i5);
        superCashIcon = findViewById(R.id.i6);
        topCoinsIcon = findViewById(R.id.i7);
        watchVideoIcon = findViewById(R.id.i8);
        supriseGiftIcon = findViewById(R.id.i9);
        winnerCashIcon = findViewById(R.id.i10);
        khajanaIcon = findViewById(R.id.i11);


        // Prepared with progress_layout and the Dialog style. An outside touch does not close it,
        // but the back key still can.
        progressDialog = new Dialog(EverycashActivity.this,R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);


        Intent intentFromFreeCash = getIntent();
        TextView freeCashText = findViewById(R.id.freecashText);

        // Free cash and open gift tiles start their screens with the default animation and no
        // extras.
        LinearLayout freecash = findViewById(R.id.freecash);
        freecash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,FreeCashActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout openGifts = findViewById(R.id.open_gift);
        openGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,OpenGiftActivity.class);
                startActivity(intent);
            }
        });


        LinearLayout openReward = findViewById(R.id.open_reward);
        openReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,OpenReward.class);

                // Pairs the tile icon with its own transition name. The icon only animates across
                // if the target layout gives a view the same name.
                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)openRewardIcon,ViewCompat.getTransitionName(openRewardIcon));


                // note1 to note5, winningCoins and titleName form the extras sent by every earning
                // tile. Only note1, winningCoins and titleName change between tiles; notes 2 to 5
                // are identical.
                intent.putExtra("note1","Open Reward every 1 hour to win 10 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                // Open Reward passes a fixed 10 coins.
                intent.putExtra("winningCoins",10);
                intent.putExtra("titleName","Open Reward");
                startActivity(intent,options.toBundle());

            }
        });

        LinearLayout everyDayGift = findViewById(R.id.everyday_gift);
        everyDayGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Random random = new Random();
                int min = 10;
                int max = 30;
                // nextInt(20) returns 0..19, so edgCoins is 10..29. For example, a draw of 19
                // gives 29, and 30 itself is never produced.
                int edgCoins = random.nextInt(max - min)+min;

                Intent intent = new Intent(EverycashActivity.this,EverydayGift.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)everydayGiftIcon,ViewCompat.getTransitionName(everydayGiftIcon));


                intent.putExtra("note1","Everyday win upto 30 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                // A new random amount is drawn on each tap, so repeated taps can send different
                // values.
                intent.putExtra("winningCoins",edgCoins);
                intent.putExtra("titleName","EveryDay Gift");
                startActivity(intent,options.toBundle());

            }
        });

        LinearLayout dailyBonus = findViewById(R.id.daily_bonus);
        dailyBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,DailyBonus.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)dailyBonusIcon,ViewCompat.getTransitionName(dailyBonusIcon));


                // Daily Bonus passes a fixed 20 coins.
                intent.putExtra("note1","Open Daily Bonus every day to win 20 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",20);
                intent.putExtra("titleName","Daily Bonus");
                startActivity(intent,options.toBundle());
            }
        });

        LinearLayout superCash = findViewById(R.id.super_cash);
        superCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Random random = new Random();
                int min = 5;
                int max = 15;
                // nextInt(10) returns 0..9, so superCoins ranges from 5 to 14. For example, a draw
                // of 0 gives 5.
                int superCoins = random.nextInt(max - min)+min;

                Intent intent = new Intent(EverycashActivity.this,SuperCash.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)superCashIcon,ViewCompat.getTransitionName(superCashIcon));


                intent.putExtra("note1","Open Super Cash every 30 min win upto 15 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",superCoins);
                intent.putExtra("titleName","Super Cash");
                startActivity(intent,options.toBundle());

            }
        });

        LinearLayout topCoins = findViewById(R.id.top_coins);
        topCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,TopCoins.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)topCoinsIcon,ViewCompat.getTransitionName(topCoinsIcon));


                intent.putExtra("note1","Open Top Coins every 90 win upto 10 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                // Fixed amounts per tile: Top Coins 10, Watch Video 25, Surprise Gift 15, Winner
                // Cash 20, Khajana 5.
                intent.putExtra("winningCoins",10);
                intent.putExtra("titleName","Top Coins");
                startActivity(intent,options.toBundle());
            }
        });

        LinearLayout watchVideo = findViewById(R.id.watch_video);
        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,WatchVideo.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)watchVideoIcon,ViewCompat.getTransitionName(watchVideoIcon));


                intent.putExtra("note1","Open Watch Video every day win 25 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",25);
                intent.putExtra("titleName","Watch Video");
                startActivity(intent,options.toBundle());
            }
        });

        LinearLayout supriseGift = findViewById(R.id.suprise_gift);
        supriseGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,SupriseGift.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)supriseGiftIcon,ViewCompat.getTransitionName(supriseGiftIcon));


                intent.putExtra("note1","Open Suprise Gift every 3 hour win upto 15 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",15);
                intent.putExtra("titleName","Suprise Gift");
                startActivity(intent,options.toBundle());
            }
        });

        LinearLayout winnerCash = findViewById(R.id.winner_cash);
        winnerCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,WinnerCash.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)winnerCashIcon,ViewCompat.getTransitionName(winnerCashIcon));


                intent.putExtra("note1","Open Winner Cash every 6 hour win upto 20 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",20);
                intent.putExtra("titleName","Winner Cash");
                startActivity(intent,options.toBundle());
            }
        });

        LinearLayout khajana = findViewById(R.id.khajana);
        khajana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EverycashActivity.this,Khajana.class);

                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(EverycashActivity.this,
                        (View)khajanaIcon,ViewCompat.getTransitionName(khajanaIcon));


                intent.putExtra("note1","Open Khajana every 5 min to win 5 coins");
                intent.putExtra("note2","Tap on collect button to earn coins");
                intent.putExtra("note3","Earn unlimited free coins daily");
                intent.putExtra("note4","Invite friends and earn 10% commission for lifetime");
                intent.putExtra("note5","If your invited friend collect daily coins you will get 10% instant coins");
                intent.putExtra("winningCoins",5);
                intent.putExtra("titleName","Khajana");
                startActivity(intent,options.toBundle());
            }
        });


        LinearLayout spinWheel = findViewById(R.id.spin_to_wheel);
        final TextView spinWheelText = findViewById(R.id.ts);
        final ImageView spinWheelIcon = findViewById(R.id.is);
        spinWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(EverycashActivity.this,SpinToWheel.class);

                // Unlike the other tiles, Spin to Wheel uses the framework ActivityOptions with
                // two shared elements, the label and the icon. It builds them from a raw Pair
                // array, which the varargs call accepts unchecked.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View,String>(spinWheelText,ViewCompat.getTransitionName(spinWheelText));
                // The icon's name comes from View.getTransitionName directly, while the label's
                // comes through ViewCompat; both must match names in the SpinToWheel layout.
                pairs[1] = new Pair<View,String>(spinWheelIcon,spinWheelIcon.getTransitionName());

                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(EverycashActivity.this,pairs);
                startActivity(intent,activityOptions.toBundle());
            }
        });

        LinearLayout inviteFriends = findViewById(R.id.invite_friends);
        inviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        LinearLayout withDraw = findViewById(R.id.withdraw);
        withDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition is called right after startActivity, so slide_in and
                // slide_out replace the default animation for this launch.
                Intent intent = new Intent(EverycashActivity.this,SharesCount.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        LinearLayout setting = findViewById(R.id.settings);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings is opened with the same slide pair as the withdraw tile.
                Intent intent = new Intent(EverycashActivity.this, com.galmenia.aio.Everycash.SettingActivityEC.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The splash dialog is dismissed before super.onDestroy so that its window does not
        // outlive the activity, even if the 2.5 s timer has not fired yet.
        preparingDialog.dismiss();
        super.onDestroy();
        // Detaching both listeners stops later database updates from touching views and dialogs of
        // the destroyed activity. Each removal uses the same query and listener pair that was
        // registered in onCreate.
        updateQuery.removeEventListener(updateListener);
        myCoinsQuery.removeEventListener(myCoinsListener);
    }


    /**
     * Dialog built in onCreate with progress_layout.
     */
    public Dialog progressDialog;
    /**
     * Firebase UID of the current user, used to build the user/<uid> balance path.
     */
    public String userId;
    /**
     * Assigned in onCreate and paired with the listener fields below for removal in onDestroy.
     */
    private Query updateQuery, myCoinsQuery;
    private ValueEventListener updateListener, myCoinsListener;
    /**
     * Tile icons that serve as the shared elements of the earning-screen transitions.
     */
    public ImageView dailyBonusIcon,superCashIcon,topCoinsIcon,watchVideoIcon,supriseGiftIcon,winnerCashIcon,khajanaIcon,everydayGiftIcon,openRewardIcon;
}
