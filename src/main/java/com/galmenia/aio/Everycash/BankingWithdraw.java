/*
 * Lists seven withdrawal tiers and opens the payout form for one of them only if the stored coin
 * balance reaches that tier's cost. The balance is read once in onCreate into the coins field, and
 * each tier's click handler compares against that copy. A qualifying tap starts
 * BankingReedemActivityu with the tier's display amount, cashback label, coin cost, cashback
 * coins, method and field label as extras. That activity reads these exact extra names, so
 * renaming one here breaks the form.
 */
package com.galmenia.aio.Everycash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;

public class BankingWithdraw extends AppCompatActivity {

    /**
     * Holds the balance read from the user preferences in onCreate. The click handlers compare
     * against this copy, so a balance that changes while the screen stays open is not seen until
     * the activity is recreated.
     */
    public int coins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_banking);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        // The action bar container and the system bar backgrounds are excluded from the fade, so
        // they stay still while the content fades in and out.
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

        TextView totalCoinsView = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The same stored value feeds both the displayed total and the coins field that the tier
        // checks use.
        int totalCoins = coins = preferences.getInt("coins", 0);
        totalCoinsView.setText(String.valueOf(totalCoins));

        RelativeLayout redeem50 = findViewById(R.id.redeem50);
        RelativeLayout redeem100 = findViewById(R.id.redeem100);
        RelativeLayout redeem500 = findViewById(R.id.redeem500);
        RelativeLayout redeem1000 = findViewById(R.id.redeem1000);
        RelativeLayout redeem5000 = findViewById(R.id.redeem5000);
        RelativeLayout redeem10000 = findViewById(R.id.redeem10000);
        RelativeLayout redeem50000 = findViewById(R.id.redeem50000);

        redeem50.setOnClickListener(v -> {
            // The check uses <, so a balance exactly equal to the cost qualifies. For example,
            // with 120000 stored coins this tier and the 100000 tier open the form, while the
            // 150000 tier shows the toast.
            if (coins < 80000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B9300");
                intent.putExtra("cashBack", "4000 Coins CashBack");
                // coins is the tier's cost as an int and cashBackCoins its reward; the form reads
                // both with a default of 0 and copies them into the saved request. money is shown
                // and saved as text, while cashBack is only shown.
                intent.putExtra("coins", 80000);
                intent.putExtra("cashBackCoins", 4000);
                // method is shown nowhere on the form but is saved with the request.
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem100.setOnClickListener(v -> {
            if (coins < 100000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B9500");
                intent.putExtra("cashBack", "7000 Coins CashBack");
                intent.putExtra("coins", 100000);
                intent.putExtra("cashBackCoins", 7000);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem500.setOnClickListener(v -> {
            // Same pattern as the tiers above: the threshold compared here equals the coins extra
            // sent below, so the cost saved in the request is the same number the balance was
            // checked against.
            if (coins < 150000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B91000");
                intent.putExtra("cashBack", "10,500 Coins CashBack");
                intent.putExtra("coins", 150000);
                intent.putExtra("cashBackCoins", 10500);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem1000.setOnClickListener(v -> {
            if (coins < 500000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B95000");
                intent.putExtra("cashBack", "45,000 Coins CashBack");
                intent.putExtra("coins", 500000);
                intent.putExtra("cashBackCoins", 45000);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem5000.setOnClickListener(v -> {
            // Cost 1000000 with 100000 cashback coins; as with every tier, nothing is deducted on
            // this screen, only the form is opened.
            if (coins < 1000000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B910,000");
                intent.putExtra("cashBack", "1,00,000 Coins CashBack");
                intent.putExtra("coins", 1000000);
                intent.putExtra("cashBackCoins", 100000);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem10000.setOnClickListener(v -> {
            if (coins < 10000000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B91,00,000");
                intent.putExtra("cashBack", "8,00,000 Coins CashBack");
                intent.putExtra("coins", 10000000);
                intent.putExtra("cashBackCoins", 800000);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });

        redeem50000.setOnClickListener(v -> {
            // The largest cost, 50000000, is still well within int range, so the comparison and
            // the int extra cannot overflow.
            if (coins < 50000000) {
                Toast.makeText(this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(BankingWithdraw.this, BankingReedemActivityu.class);
                intent.putExtra("money", "\u20B950,000");
                intent.putExtra("cashBack", "50,00,000 Coins CashBack");
                intent.putExtra("coins", 50000000);
                intent.putExtra("cashBackCoins", 5000000);
                intent.putExtra("method", "Banking");
                intent.putExtra("transactionNo", "Bank A/c No*");
                startActivity(intent);
            }
        });
    }
}
