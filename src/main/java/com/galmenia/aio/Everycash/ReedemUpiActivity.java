package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.aio.Everycash.Models.WithDrawModelIM;
import com.galmenia.everykart.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.launcher.RedeemCoinsTransaction;
import app.launcher.ReferLinkListener;

/**
 * The Bhim Upi redeem form, the twin of BankingReedemActivityu: name, UPI id and phone. The request
 * goes to Withdraws, then RedeemCoinsTransaction debits the coins and carries on to the backend.
 */
public class ReedemUpiActivity extends AppCompatActivity {

    public EditText name, upiId, phone;
    public Uri uri;
    public String time, date, email, userId, money, method, cashBackAmount;
    public Dialog progressDialog;
    public int coins, cashBackCoins;
    public TextView totalCoinsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reedem_layout);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        method = intent.getStringExtra("method");
        cashBackAmount = intent.getStringExtra("cashBack");
        coins = intent.getIntExtra("coins", 0);
        cashBackCoins = intent.getIntExtra("cashBackCoins", 0);
        TextView transactionNoView = findViewById(R.id.paytmno);
        transactionNoView.setText(intent.getStringExtra("transactionNo"));
        TextView note1View = findViewById(R.id.note1);
        note1View.setText(intent.getStringExtra("note1"));
        TextView note2View = findViewById(R.id.note2);
        note2View.setText(intent.getStringExtra("note2"));
        TextView moneyView = findViewById(R.id.money);
        moneyView.setText(money);
        TextView cashBackCoinView = findViewById(R.id.cashBackCoin);
        cashBackCoinView.setText(cashBackAmount);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            userId = user.getUid();
        }

        findViewById(R.id.share).setOnClickListener(v -> {
            progressDialog.show();
            String xLink = "https://links.example/?link=http://play.google.com/store/apps/details?id=com.example.rewards?invitedby=" + userId + "&apn=" + getPackageName() + "&st=Everycash&sd=Reward Coins 500&si=";
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(xLink)).buildShortDynamicLink().addOnCompleteListener(referLinkListener());
        });

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Calendar calendar = Calendar.getInstance();
        date = new SimpleDateFormat("MMM dd, yyyy").format(calendar.getTime());
        time = new SimpleDateFormat("hh:mm a").format(calendar.getTime());

        totalCoinsView = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        totalCoinsView.setText(String.valueOf(preferences.getInt("coins", 0)));
        email = preferences.getString("email", "");

        name = findViewById(R.id.redeemName);
        upiId = findViewById(R.id.redeemNumber);
        phone = findViewById(R.id.redeemPhone);
        RelativeLayout withdraw = findViewById(R.id.withdraw);

        withdraw.setOnClickListener(new SubmitHandler(this));
    }

    /** Opens the invite screen with the short link once it is built. */
    public OnCompleteListener<ShortDynamicLink> referLinkListener() {
        return new ReferLinkListener(this);
    }

    /** The Withdraw button: checks the fields, then writes the request to Withdraws. */
    public static class SubmitHandler implements View.OnClickListener {
        public final ReedemUpiActivity activity;

        public SubmitHandler(ReedemUpiActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.progressDialog.show();

            String name = activity.name.getText().toString().trim();
            String upiId = activity.upiId.getText().toString().trim();
            String phone = activity.phone.getText().toString().trim();

            if (name.isEmpty()) {
                activity.name.setError("Required");
                activity.name.requestFocus();
                activity.progressDialog.dismiss();
            } else if (upiId.isEmpty()) {
                activity.upiId.setError("Required");
                activity.upiId.requestFocus();
                activity.progressDialog.dismiss();
            } else if (phone.isEmpty()) {
                activity.phone.setError("Required");
                activity.phone.requestFocus();
                activity.progressDialog.dismiss();
            } else {
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Withdraws").push();

                WithDrawModelIM withDrawModelIM = new WithDrawModelIM();
                withDrawModelIM.setName(name);
                withDrawModelIM.setEmail(activity.email);
                withDrawModelIM.setPhone(phone);
                withDrawModelIM.setUpi_id(upiId);
                withDrawModelIM.setCoins(activity.coins);
                withDrawModelIM.setCashBackCoins(activity.cashBackCoins);
                withDrawModelIM.setStatus("Pending");
                withDrawModelIM.setMethod(activity.method);
                withDrawModelIM.setUserId(activity.userId);
                withDrawModelIM.setMoney(activity.money);
                withDrawModelIM.setDate(activity.date);
                withDrawModelIM.setTime(activity.time);
                withDrawModelIM.setPushID(ref.getKey());

                ref.setValue(withDrawModelIM)
                        .addOnSuccessListener(new WithdrawSuccessListener(this, name, phone, upiId))
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                activity.progressDialog.dismiss();
                                Toast.makeText(activity, "Request not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    /** Once the request is stored: debits the coins of user/<userId> (RedeemCoinsTransaction). */
    public static class WithdrawSuccessListener implements OnSuccessListener<Void> {
        public final SubmitHandler owner;
        public final String name, phone, upiId;

        public WithdrawSuccessListener(SubmitHandler owner, String name, String phone, String upiId) {
            this.owner = owner;
            this.name = name;
            this.phone = phone;
            this.upiId = upiId;
        }

        @Override
        public void onSuccess(Void unused) {
            Toast.makeText(owner.activity, "Information sent", Toast.LENGTH_SHORT).show();
            FirebaseDatabase.getInstance().getReference("user")
                    .child(owner.activity.userId)
                    .child("coins")
                    .runTransaction(new RedeemCoinsTransaction(this));
        }
    }
}
