/*
 * Shows the signed-in user's referred friends and the coins earned from them. onCreate pins the
 * font scale, shows a one-second preparing dialog and sets up Unity Ads. It then reads the saved
 * coin balance and referral code from SharedPreferences and posts the code to the friend-list
 * endpoint through Volley while the loading dialog is open. A successful response reaches
 * showFriends, which refills the friends list, binds it to the RecyclerView and derives the
 * referral total; the error callback and the Empty and Found branches close the loading dialog.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ApiEndpoints;
import app.launcher.ReferralCodeRequest;
import app.core.ui.launcher.adapter.ReferFriendsAdapter;

import com.galmenia.aio.Everycash.Models.UserModel;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class ReferralEarnings extends AppCompatActivity {

    /**
     * Filled only by showFriends: the number of listed friends and the summed referral coins.
     */
    public TextView referrerCoinsText, friendsJoinedText;
    public RecyclerView friendsRecycler;
    /**
     * Read from the user preferences in onCreate, empty if never saved; passed both to the
     * friend-list request and to the invite screen.
     */
    public String referralCode;
    public ReferFriendsAdapter friendsAdapter;
    /**
     * Cleared and refilled on every showFriends call; the adapter built there wraps this same
     * list.
     */
    public ArrayList<UserModel> friends;

    public Dialog loadingDialog;


    //Ads
    public ProgressDialog preparingDialog;

    @Override
    public void onBackPressed() {
        // Loading is asynchronous, so the readiness check below can only succeed for an ad loaded
        // earlier, for example by the reload in onUnityAdsFinish.
        UnityAds.load("video");
        if (UnityAds.isReady("video")) {
            UnityAds.show(ReferralEarnings.this, "video");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces fontScale to 1 and sets scaledDensity equal to density, so sp sizes render like
        // dp. At density 2.0 a 14sp label is 28px whatever the system font size.
        Configuration config = getResources().getConfiguration();
        config.fontScale = 1;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = config.fontScale * metrics.density;
        // Applied before setContentView so the inflated views use the fixed scale.
        getBaseContext().getResources().updateConfiguration(config, metrics);




        setContentView(R.layout.refer_friends);

        //Toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        //Preparing dialog
        preparingDialog = new ProgressDialog(this);
        preparingDialog.setMessage("Preparing.....");
        preparingDialog.setCancelable(true);
        preparingDialog.setCanceledOnTouchOutside(false);
        preparingDialog.show();


        //Unity ads
        UnityAds.initialize(ReferralEarnings.this, "YOUR_UNITY_GAME_ID", false);
        // Every finished ad triggers a reload of the video placement, so a later back press can
        // find one ready.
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


        // Closes the preparing dialog after 1000 ms, whatever the ad state is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preparingDialog.dismiss();
            }
        }, 1000);




        //Get user id
        String userId = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }


        //Loading dialog
        loadingDialog = new Dialog(this);
        // The transparent window background leaves only the progress layout visible; outside taps
        // do not close it.
        loadingDialog.setContentView(R.layout.progress_layout);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.setCanceledOnTouchOutside(false);


        //Sound
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.cc);


        //Get current Firebase user
        String currentUserId = "";
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            currentUserId = firebaseUser.getUid();
        }

        referrerCoinsText = findViewById(R.id.totalReferrerCoins);
        friendsJoinedText = findViewById(R.id.totalFriendsJoined);
        friendsRecycler = findViewById(R.id.recyclerView);
        friendsRecycler.setHasFixedSize(true);
        friendsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        ImageView back = findViewById(R.id.back);
        TextView totalCoins = findViewById(R.id.totalCoins);


        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences sharedPreferencesHold = getSharedPreferences("hold", MODE_PRIVATE);
        // The balance shown here comes from the hold preferences file, while the referral code
        // comes from the user file; a missing coins key shows 0.
        int c = sharedPreferencesHold.getInt("coins", 0);
        totalCoins.setText(String.valueOf(c));

        referralCode = sharedPreferences.getString("referralCode", "");


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        RelativeLayout refer = findViewById(R.id.refer);
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog is shown and dismissed within the same click, around starting
                // the invite screen with the code under referLink.
                loadingDialog.show();

                Intent inviteIntent = new Intent(ReferralEarnings.this, InviteFriendsActivity.class);
                inviteIntent.putExtra("referLink", referralCode);
                startActivity(inviteIntent);
                loadingDialog.dismiss();

            }
        });

        //Friends Adapter
        friends = new ArrayList<>();


        // Stays open until the error callback or a Found or Empty response in showFriends closes
        // it.
        loadingDialog.show();


        // On failure the toast text is "" plus the error message, so an error without a message
        // shows the word null.
        ReferralCodeRequest referralCodeRequest = new ReferralCodeRequest(this, Request.Method.POST, ApiEndpoints.listReferredFriendsUrl, this::showFriends, error -> {
            loadingDialog.dismiss();
            Toast.makeText(this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
        }, referralCode);

        // A new request queue is created for this single request.
        Volley.newRequestQueue(ReferralEarnings.this).add(referralCodeRequest);
    }

    @Override
    public void onDestroy() {
        preparingDialog.dismiss();
        super.onDestroy();
    }


    /**
     * Expects a JSON object with a message string and a Friends array. Both keys are read before
     * the message is checked, so a response lacking either throws JSONException, which is only
     * printed, and the loading dialog stays open.
     */
    public void showFriends(String response) {

        friends.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);

            String message = jsonObject.getString("message");
            JSONArray jsonArray = jsonObject.getJSONArray("Friends");

            // Only Empty and Found close the dialog; any other message leaves it showing and
            // changes nothing on screen.
            if (message.equals("Empty")) {
                loadingDialog.dismiss();
                Toast.makeText(this, "Empty", Toast.LENGTH_SHORT).show();
            }

            if (message.equals("Found")) {
                //Friends found
                loadingDialog.dismiss();
                // A Found response with no entries returns before an adapter is set, so both
                // counters keep their layout text.
                if (jsonArray.length() <= 0) {
                    return;
                }

                // Every entry needs name, email, coins, uid and lifeTimeEarning; one missing key
                // throws and aborts the rest, and the adapter is not replaced.
                for (int f = 0; f < jsonArray.length(); f++) {
                JSONObject object = jsonArray.getJSONObject(f);
                UserModel userModel = new UserModel();


                String name = object.getString("name");
                String email = object.getString("email");
                int coins = object.getInt("coins");

                String uid = object.getString("uid");

                //Life time earning
                int lifeTimeEarning = object.getInt("lifeTimeEarning");


                userModel.setName(name);
                userModel.setEmail(email);
                userModel.setCoins(coins);
                userModel.setUid(uid);
                userModel.setLifeTimeEarning(lifeTimeEarning);

                friends.add(userModel);
                }
                //Adapter
                friendsAdapter = new ReferFriendsAdapter(this, friends);
                friendsRecycler.setAdapter(friendsAdapter);


                //Friends joined
                friendsJoinedText.setText("" + friendsAdapter.getItemCount());

                //Referral earnings
                int referralEarnings = 0;
                for (int i = 0; i < friendsAdapter.items.size(); i++) {
                    int singleFriendLifeTimeEarning = friendsAdapter.items.get(i).getLifeTimeEarning();
                    referralEarnings += singleFriendLifeTimeEarning / 10;
                }

                referrerCoinsText.setText("" + referralEarnings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
