/*
 * Gate screen that counts shares of a referral link and sends the user to WithdrawActivity after
 * enough of them. onCreate shows a blocking progress dialog and asks Firebase Dynamic Links to
 * shorten a long link built from the current user's uid and the package name, handing the task
 * result and the dialog to ShareLinkListener. Each share button sends referralLink as plain text
 * and schedules an incrementer ten seconds later. onStart reads the stored count under the wc key
 * of the count preferences and either updates the label or moves on.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.SharesCountIncrementer2;
import app.launcher.ShareLinkListener;
import app.launcher.SharesCountIncrementer;

import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import androidx.appcompat.app.AppCompatActivity;

public class SharesCount extends AppCompatActivity {

    public TextView countText;
    /**
     * Used as the fallback when the count preferences hold no wc value, so a first visit reads 0.
     */
    public int shareCount = 0;
    public ImageView shareOthersButton;
    public RelativeLayout whatsappButton;
    /**
     * Must be non-null before either share button is pressed, since both call toString on it; this
     * class never assigns it itself.
     */
    public Uri referralLink;



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.count_whatsapp );

        //Toolbar
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        countText = findViewById(R.id.f);
        shareOthersButton = findViewById(R.id.shareOthers);
        whatsappButton = findViewById(R.id.shareWhatsapp);




        //Refer Code
        Dialog progressDialog;
        progressDialog = new Dialog(this);
        // The user cannot cancel it; it is handed to ShareLinkListener together with the
        // shortening task.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.show();

        //Firebase dynamic links
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.example.rewards?invitedby="
                        + FirebaseAuth.getInstance().getCurrentUser().getUid()))
                .setDynamicLinkDomain("refer.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        Log.i("main", "Long link" + dynamicLink.getUri());

        // Query parameters of the long link carry the target link with the uid, the package name,
        // a title and a description; si is left empty.
        String refLink = "https://refer.example/?"+
                "link=http://play.google.com/store/apps/details?" +
                "id=com.example.rewards?invitedby=" + FirebaseAuth.getInstance().getCurrentUser().getUid() +
                "&" +
                "apn="+getPackageName() +
                "&" +
                "st="+ "Everycash" +
                "&" +
                "sd=Reward Coins 500" +
                "&" +
                "si=";

        // Shortening runs asynchronously, so the result arrives only through the listener, after
        // onCreate returns.
        FirebaseDynamicLinks.getInstance ().createDynamicLink ()
                .setLongLink(Uri.parse(refLink))
                .buildShortDynamicLink()
                .addOnCompleteListener( new ShareLinkListener(this, progressDialog));


        whatsappButton.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareViaWhatsApp ( SharesCount.this);
            }
        } );



        shareOthersButton.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareViaChooser(SharesCount.this);
            }
        } );
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("count", MODE_PRIVATE);

        // The count decides the screen: 1 shows "2 More", 2 shows "1 More", 3 shows "Unlock" with
        // a tap that opens WithdrawActivity, above 3 opens WithdrawActivity and finishes, and 0
        // keeps the layout text.
        shareCount = prefs.getInt("wc", shareCount);
        if(shareCount > 3){
            startActivity ( new Intent( SharesCount.this, WithdrawActivity.class ) );
            finish();
        }

        if(shareCount==1){
            countText.setText ( "2 More" );
        }

        if(shareCount==2){
            countText.setText ( "1 More" );
        }

        if (shareCount==3){
            countText.setText ( "Unlock" );
            countText.setOnClickListener ( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Intent i = new Intent(SharesCount.this, WithdrawActivity.class );
                   startActivity(i);
                }
            } );
        }

    }


    //Share via Whatsapp
    public static void shareViaWhatsApp(SharesCount sharesCount) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharesCount.referralLink.toString());
        sharesCount.startActivity(shareIntent);

        Handler handler = new Handler();
          // The incrementer runs 10000 ms after the share intent starts, on the thread that
          // created the handler, whether or not a message was sent.
          handler.postDelayed(new SharesCountIncrementer(sharesCount), 10000);


    }


    //Share via chooser
    public static void shareViaChooser( SharesCount sharesCount) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharesCount.referralLink.toString());
        sharesCount.startActivity(Intent.createChooser(shareIntent, "Share Via"));

        Handler handler = new Handler();
         // The chooser path schedules a different incrementer class with the same ten-second
         // delay.
         handler.postDelayed(new SharesCountIncrementer2(sharesCount), 10000);
    }

}
