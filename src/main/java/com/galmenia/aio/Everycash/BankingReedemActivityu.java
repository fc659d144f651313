/*
 * Shows the payout form for one chosen tier: it reads the tier's amount, cashback label and coin
 * cost from the launching intent and displays them with the locally stored coin balance. The form
 * fields and values are exposed as public fields. A WithdrawClickListener on the withdraw button
 * reads those fields at click time to build and save the request, so all of them must be set in
 * onCreate. A share button separately builds an invite link for the signed-in user and hands the
 * short-link result to BankingReferLinkListener.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.launcher.BankingReferLinkListener;

public class BankingReedemActivityu extends AppCompatActivity {

    /**
     * Read directly by WithdrawClickListener when withdraw is tapped, so each must be bound by
     * findViewById in onCreate.
     */
    public EditText holderName, accountNo, ifscCode, bankName, phone;
    public Uri uri;
    /**
     * money, method and cashBack come from the intent. date and time are stamped once in onCreate,
     * so a request saved later still carries the moment the screen opened.
     */
    public String time, date, email, userId, money, method, cashBack;
    public Dialog progressDialog;
    /**
     * coins is the tier's cost passed by BankingWithdraw (for example 80000), not the user's
     * balance; the balance is shown separately from preferences.
     */
    public int coins, cashBackCoins;
    public TextView totalCoinsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep text size independent of the system font scale
        Configuration configuration = getResources().getConfiguration();
        // With fontScale 1, scaledDensity becomes equal to density, so sp units match dp; for
        // example, a density of 2.0 gives a scaledDensity of 2.0 whatever the system font setting
        // is.
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.reedem_banking);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Intent intent = getIntent();
        // String extras are null and int extras are 0 when the screen is opened without them; all
        // five values end up in the saved request or on screen.
        money = intent.getStringExtra("money");
        method = intent.getStringExtra("method");
        cashBack = intent.getStringExtra("cashBack");
        coins = intent.getIntExtra("coins", 0);
        cashBackCoins = intent.getIntExtra("cashBackCoins", 0);
        intent.getStringExtra("transactionNo");
        TextView paytmNoView = findViewById(R.id.paytmno);
        TextView cashBackCoinView = findViewById(R.id.cashBackCoin);
        TextView moneyView = findViewById(R.id.money);
        moneyView.setText(money);
        cashBackCoinView.setText(cashBack);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // userId stays null when no user is signed in; it is used in the invite link and in
            // the saved withdrawal request.
            userId = user.getUid();
        }

        findViewById(R.id.share).setOnClickListener(v -> {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser == null)
                return;
            // progressDialog is assigned further down in onCreate, which works because this lambda
            // only runs on a tap after onCreate has finished.
            progressDialog.show();

            DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.example.rewards?invitedby=" + userId))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder()
                                    .build())
                    .buildDynamicLink();

            Log.i("main", "Long link" + dynamicLink.getUri());

            // The short invite link is requested from a hand-built long link
            String xLink = "https://links.example/?link=http://play.google.com/store/apps/details?id=com.example.rewards?invitedby=" + currentUser.getUid() + "&apn=" + (BankingReedemActivityu.this).getPackageName() + "&st=Everycash&sd=Reward Coins 500&si=";
            // The uid here is read at tap time from currentUser. The async short-link result goes
            // to BankingReferLinkListener, which is given this activity.
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(xLink)).buildShortDynamicLink().addOnCompleteListener(new BankingReferLinkListener(BankingReedemActivityu.this));
        });

        progressDialog = new Dialog(BankingReedemActivityu.this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the dialog; the withdraw listener closes it on each validation
        // failure and on a failed save.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Calendar calendar = Calendar.getInstance();
        date = new SimpleDateFormat("MMM dd, yyyy").format(calendar.getTime());
        time = new SimpleDateFormat("hh:mm a").format(calendar.getTime());

        totalCoinsView = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        int totalCoins = preferences.getInt("coins", 0);
        // Shows the balance stored under key coins, or 0 if none has been saved yet.
        totalCoinsView.setText(String.valueOf(totalCoins));

        holderName = findViewById(R.id.paytmName);
        accountNo = findViewById(R.id.active_account_no);
        ifscCode = findViewById(R.id.active_ifsc_code);
        bankName = findViewById(R.id.active_bank_name);
        phone = findViewById(R.id.active_phone);
        RelativeLayout withdraw = findViewById(R.id.withdraw);

        withdraw.setOnClickListener(new WithdrawClickListener(this));
    }
}
