/*
 * Shows the player's stored coin total and offers seven fixed PayPal payout tiers, each a tappable
 * layout that either rejects the tap with a toast or opens ReedemActivity with the tier's details
 * as Intent extras. The balance is read once from the "hold" preferences in onCreate and cached in
 * coinBalance, which every click listener then compares against its own tier price. No coins are
 * changed here; this screen only gates and forwards the choice.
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

public class PayPalWithdraw extends AppCompatActivity {

    /**
     * Snapshot of the "coins" preference taken during onCreate; the click listeners compare
     * against this field rather than re-reading preferences, so a balance stored after this
     * activity was created is not seen until onCreate runs again.
     */
    public int coinBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.withdraw_paypal);

        // getSupportActionBar returns null when the theme supplies no action bar, so the check
        // avoids a NullPointerException before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
       }


        // The fade skips the action bar container, status bar and navigation bar backgrounds so
        // those system areas stay still while the content fades.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        // One Fade instance serves both the enter and the exit transition, so the same exclusions
        // hold in both directions.
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);



        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this activity without setting a result returns to whatever screen
                // started it.
                finish();
            }
        });


       TextView totalCoins = findViewById(R.id.totalCoins);
       // The preference file is private to the app, and getInt falls back to 0 when "coins" has
       // never been written, so a new user sees 0 and every tier below shows "Not Enough Coins".
       SharedPreferences getData = getSharedPreferences("hold", MODE_PRIVATE);
       int coins = getData.getInt("coins",0);
       totalCoins.setText(String.valueOf(coins));

       coinBalance = coins;

        RelativeLayout redeem50 = findViewById(R.id.redeem50);
        RelativeLayout redeem100 = findViewById(R.id.redeem100);
        RelativeLayout redeem500 = findViewById(R.id.redeem500);
        RelativeLayout redeem1000 = findViewById(R.id.redeem1000);
        RelativeLayout redeem5000 = findViewById(R.id.redeem5000);
        RelativeLayout redeem10000 = findViewById(R.id.redeem10000);
        RelativeLayout redeem50000 = findViewById(R.id.redeem50000);


        // Each tier repeats one pattern: if coinBalance is below the tier price, show a toast;
        // otherwise start ReedemActivity with the price passed as the int extra "coins". The check
        // passes at equality. For example, a balance of 120000 passes here (100000) but fails the
        // $10 tier (150000).
        redeem50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 100000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    // The "money", "cashBack" and note strings are display text. The numeric
                    // "coins" and "cashBackCoins" extras carry the price and the bonus as ints.
                    // For this tier the bonus is 6000 of 100000, which is 6%.
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$5");
                    redeem.putExtra("cashBack","6000 Coins CashBack");
                    redeem.putExtra("coins",100000);
                    redeem.putExtra("cashBackCoins",6000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }

            }
        });


        // $10 tier priced at 150000 coins with an 8000 coin bonus, about 5.3% of the price.
        redeem100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 150000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$10");
                    redeem.putExtra("cashBack","8,000 Coins CashBack");
                    redeem.putExtra("coins",150000);
                    redeem.putExtra("cashBackCoins",8000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });


        // $50 tier priced at 500000 coins; the 40000 coin bonus is 8% of the price.
        redeem500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 500000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$50");
                    redeem.putExtra("cashBack","40,000 Coins CashBack");
                    redeem.putExtra("coins",500000);
                    redeem.putExtra("cashBackCoins",40000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });



        // $100 tier priced at 1000000 coins with a 100000 coin bonus, which is 10%. The cashBack
        // text writes the amount with Indian digit grouping, "1,00,000", while the int extra holds
        // the plain value.
        redeem1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 1000000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$100");
                    redeem.putExtra("cashBack","1,00,000 Coins CashBack");
                    redeem.putExtra("coins",1000000);
                    redeem.putExtra("cashBackCoins",100000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/C No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });



        // $1000 tier priced at 10000000 coins with a 1000000 coin bonus, again 10%. Because the
        // cashBack text is separate from the int extra, a change to one must be mirrored in the
        // other by hand.
        redeem5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 10000000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$1000");
                    redeem.putExtra("cashBack","10,00,000 Coins CashBack");
                    redeem.putExtra("coins",10000000);
                    redeem.putExtra("cashBackCoins",1000000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });


        // $5000 tier priced at 50000000 coins with a 5000000 coin bonus, 10% of the price.
        redeem10000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 50000000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$5000");
                    redeem.putExtra("cashBack","50,00,000 Coins CashBack");
                    redeem.putExtra("coins",50000000);
                    redeem.putExtra("cashBackCoins",5000000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });



        // $8000 tier, the highest, priced at 80000000 coins with a 10000000 coin bonus, which is
        // 12.5%. Both values fit well within int's maximum of 2147483647, so the int extras and
        // the comparison cannot overflow.
        redeem50000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coinBalance < 80000000) {
                    Toast.makeText(PayPalWithdraw.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent redeem = new Intent(PayPalWithdraw.this, ReedemActivity.class);
                    redeem.putExtra("money","$8000");
                    redeem.putExtra("cashBack","1,00,00,000 Coins CashBack");
                    redeem.putExtra("coins",80000000);
                    redeem.putExtra("cashBackCoins",10000000);
                    redeem.putExtra("method","PayPal");
                    redeem.putExtra("transactionNo","PayPal A/c No*");
                    redeem.putExtra("note1","*Money will be sent only in PayPal A/c.");
                    redeem.putExtra("note2","*3-7 days your money will be credited in your PayPal A/c.");
                    startActivity(redeem);
                }
            }
        });
    }
}
