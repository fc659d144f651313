/*
 * Shows the user's saved coin total and offers seven fixed redemption tiers, each tied to a layout
 * that can be tapped. The balance is read once in onCreate from the private "user" preferences and
 * kept in coinBalance. Each tier's click handler checks that value against the tier's coin cost.
 * If the cost is higher than the balance, the handler shows a short toast. Otherwise it packs the
 * tier's rupee label, cashback text and amount, coin cost and two notes into an Intent and opens
 * ReedemUpiActivity. No code here writes to the stored balance.
 */
package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmenia.everykart.R;

import androidx.appcompat.app.AppCompatActivity;

public class BhimUpiWithdraw extends AppCompatActivity {
    /**
     * Holds a copy of the preference value taken in onCreate. The handlers compare against this
     * copy, so a change to the stored coins while this screen stays alive is not seen until the
     * activity is created again.
     */
    public int coinBalance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_upi);
        // getSupportActionBar returns null when the theme supplies no action bar, so the check
        // avoids a NullPointerException there.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // One Fade is used for both the enter and exit window transitions. The action bar
        // container and the status and navigation bar backgrounds are excluded, so only the
        // content fades.
        Fade fade=new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container),true);
        fade.excludeTarget(android.R.id.statusBarBackground,true);
        fade.excludeTarget(android.R.id.navigationBarBackground,true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView totalCoins = (TextView) findViewById(R.id.totalCoins);
        // Reads "coins" with a default of 0 when the key is absent. A missing value shows 0, and
        // every tier is then refused because the lowest cost is 80000.
        SharedPreferences sharedPreferences=getSharedPreferences("user",MODE_PRIVATE);
        int coins1=sharedPreferences.getInt("coins",0);
        totalCoins.setText(String.valueOf(coins1));
        coinBalance=coins1;


        // The ids do not give the amounts: redeem50 sends ₹300 and redeem1000 sends ₹5000. The
        // extras in each handler, not the view names, define what each tier pays.
        RelativeLayout redeem50, redeem100, redeem500, redeem1000, redeem5000, redeem10000, redeem50000;
        redeem50 = (RelativeLayout) findViewById(R.id.redeem50);
        redeem100 = (RelativeLayout) findViewById(R.id.redeem100);
        redeem500 = (RelativeLayout) findViewById(R.id.redeem500);
        redeem1000 = (RelativeLayout) findViewById(R.id.redeem1000);
        redeem5000 = (RelativeLayout) findViewById(R.id.redeem5000);
        redeem10000 = (RelativeLayout) findViewById(R.id.redeem10000);
        redeem50000 = (RelativeLayout) findViewById(R.id.redeem50000);
        redeem50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is strict, so a balance of exactly 80000 passes while 79999 gets
                // the toast. The threshold must stay equal to the int put in "coins" below.
                if (coinBalance < 80000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    // The extras come in pairs: "money" and "cashBack" are display strings, while
                    // "coins" and "cashBackCoins" are the int cost and reward. The remaining
                    // strings carry the method label, a field label and two notes.
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹300");
                    intent.putExtra("cashBack", "4000 Coins CashBack");
                    // Each tier's figures are written by hand in three places: the threshold, the
                    // "coins" extra and the cashback text beside "cashBackCoins". Editing a tier
                    // means changing all of them together.
                    intent.putExtra("coins", 80000);
                    intent.putExtra("cashBackCoins", 4000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }
            }
        });
        redeem100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For this tier the cashback is 7000 of 100000, which is 7%. The first tier gives
                // 4000 of 80000, which is 5%.
                if (coinBalance < 100000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹500");
                    intent.putExtra("cashBack", "7000 Coins CashBack");
                    intent.putExtra("coins", 100000);
                    intent.putExtra("cashBackCoins", 7000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }
            }
        });
        redeem500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cost is 150000 here, and the cashback of 10500 is again 7%. The cashBack
                // text writes 10500 with a thousands comma.
                if (coinBalance < 150000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹1000");
                    intent.putExtra("cashBack", "10,500 Coins CashBack");
                    intent.putExtra("coins", 150000);
                    intent.putExtra("cashBackCoins", 10500);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }
            }
        });
        redeem1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cost jumps from 150000 to 500000, and the cashback of 45000 is 9% of it.
                if (coinBalance < 500000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹5000");
                    intent.putExtra("cashBack", "45,000 Coins CashBack");
                    intent.putExtra("coins", 500000);
                    intent.putExtra("cashBackCoins", 45000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }
            }
        });

        redeem5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tier returns 10% (100000 of 1000000). Its labels use Indian digit grouping,
                // so "1,00,000" stands for 100000.
                if (coinBalance < 1000000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹10,000");
                    intent.putExtra("cashBack", "1,00,000 Coins CashBack");
                    intent.putExtra("coins", 1000000);
                    intent.putExtra("cashBackCoins", 100000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }

            }
        });
        redeem10000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the cost and the rupee label grow tenfold from the previous tier: 1000000
                // to 10000000, and ₹10,000 to ₹1,00,000. The cashback of 800000 is 8%.
                if (coinBalance < 10000000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹1,00,000");
                    intent.putExtra("cashBack", "8,00,000 Coins CashBack");
                    intent.putExtra("coins", 10000000);
                    intent.putExtra("cashBackCoins", 800000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    startActivity(intent);
                }

            }
        });
        redeem50000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 50000000 is well below the int maximum of about 2.1 billion, so neither the
                // comparison nor the int extra overflows. The cashback of 5000000 is 10%.
                if (coinBalance < 50000000) {
                    Toast.makeText(BhimUpiWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(BhimUpiWithdraw.this, ReedemUpiActivity.class);
                    intent.putExtra("money", "₹50,000");
                    intent.putExtra("cashBack", "50,00,000 Coins CashBack");
                    intent.putExtra("coins", 50000000);
                    intent.putExtra("cashBackCoins", 5000000);
                    intent.putExtra("method", "Bhim Upi");
                    intent.putExtra("transactionNo", "Bhim Upi No*");
                    intent.putExtra("note1", "*Money will be sent only in Bhim Upi A/c.");
                    intent.putExtra("note2", "*3-7 days your money will be credited in your Bhim Upi A/c.");


                    // startActivity leaves this activity on the back stack. Returning here does
                    // not rerun onCreate, so coinBalance keeps the value read at creation.
                    startActivity(intent);
                }

            }
        });


    }
}
