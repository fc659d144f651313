package com.galmenia.aio.Everycash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.aio.Everycash.Earnings.DaysEarnings1;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings2;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings3;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings4;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings5;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings6;
import com.galmenia.aio.Everycash.Earnings.DaysEarnings7;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift1;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift2;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift3;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift4;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift5;
import com.galmenia.aio.Everycash.Earnings.FreeCashGift6;
import com.galmenia.everykart.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Screen with the six free cash gifts and the seven days earnings. Tapping a tile draws a coin
 * amount from 5 to 9 and opens that tile's screen, as OpenGiftActivity does for its gifts; the
 * days open one a day, in order.
 */
public class FreeCashActivity extends AppCompatActivity {

    public TextView totalCoins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_cash);

        totalCoins = findViewById(R.id.totalCoins);
        findViewById(R.id.back).setOnClickListener(view -> finish());

        Class<?>[] gifts = {FreeCashGift1.class, FreeCashGift2.class, FreeCashGift3.class, FreeCashGift4.class,
                FreeCashGift5.class, FreeCashGift6.class};
        int[] giftTiles = {R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4, R.id.gift5, R.id.gift6};
        for (int i = 0; i < gifts.length; i++) {
            openOnClick(giftTiles[i], gifts[i], 0, "Gift " + (i + 1), "Open Free Cash every 15 min to win upto 90 coins");
        }

        Class<?>[] days = {DaysEarnings1.class, DaysEarnings2.class, DaysEarnings3.class, DaysEarnings4.class,
                DaysEarnings5.class, DaysEarnings6.class, DaysEarnings7.class};
        int[] dayTiles = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
        for (int i = 0; i < days.length; i++) {
            openOnClick(dayTiles[i], days[i], i + 1, "Day " + (i + 1), "Collect your day's earning to win upto 90 coins");
        }
    }

    public final void openOnClick(int tileId, Class<?> screen, int day, String title, String note1) {
        findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (day > 0 && !openDay(day)) {
                    Toast.makeText(FreeCashActivity.this, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
                    return;
                }
                int min = 5;
                int max = 9;
                int coins = new Random().nextInt(max - min + 1) + min;

                Intent in = new Intent(FreeCashActivity.this, screen);
                in.putExtra("note1", note1);
                in.putExtra("note2", "Tap on collect button to earn coins");
                in.putExtra("note3", "Earn unlimited free coins daily");
                in.putExtra("note4", "Invite friends and earn 10% commission for lifetime");
                in.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins");
                in.putExtra("winningCoins", coins);
                in.putExtra("titleName", title);
                startActivity(in);
            }
        });
    }

    // The days open in order, one a calendar day, day 1 after day 7: the next day's number and the
    // date one was last opened are kept in the "DaysEarnings" preferences
    public final boolean openDay(int day) {
        SharedPreferences days = getSharedPreferences("DaysEarnings", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        if (day != days.getInt("nextDay", 1) || today.equals(days.getString("lastDate", ""))) {
            return false;
        }
        days.edit().putInt("nextDay", day % 7 + 1).putString("lastDate", today).apply();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The gifts add to the "hold" balance; it is shown again on each return from one of them.
        SharedPreferences getPoints = getSharedPreferences("hold", Context.MODE_PRIVATE);
        totalCoins.setText(String.valueOf(getPoints.getInt("coins", 0)));
    }
}
