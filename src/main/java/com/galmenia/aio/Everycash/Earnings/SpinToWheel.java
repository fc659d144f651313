package com.galmenia.aio.Everycash.Earnings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmenia.everykart.R;
import com.unity3d.ads.UnityAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

import app.auth.ApiEndpoints;
import app.gift.SpinToWheelBonusRequest;
import app.gift.SpinToWheelCodeRequest;
import app.gift.SpinToWheelRewardRequest;
import app.gift.SpinWheelAnimationListener;
import app.gift.notify.SpinToWheelReceiver;
import app.util.AppHelper;

/**
 * The spin wheel. A spin turns the wheel to a random angle; SpinWheelAnimationListener then shows
 * the prize of the sector under the indicator and adds it to the hold balance while chances last.
 * The first spin starts a 24-hour countdown (state in prefs{...SpinToWheel}), after which the
 * chances are given again. On opening, winnings not yet reported are sent to the backend, and the
 * referrer gets a tenth of them, as ReferralSync does for the whole balance.
 */
public class SpinToWheel extends AppCompatActivity {

    // Eight 45-degree sectors, clockwise from the one starting at 22.5 degrees
    public static String[] prizeAmounts = {"10", "5", "20", "15", "30", "25", "40", "50"};
    public static final int dailyChances = 5;

    public Animation spinAnimation;
    public View indicator;
    public boolean spinEnabled = true;
    public int chancesLeft;
    public long cooldownMillis;
    public int currentRotation;
    public boolean timerRunning;
    public long endTime;
    public TextView timerText, chancesText;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_to_wheel);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        UnityAds.load("rewardedVideo");

        TextView totalCoins = findViewById(R.id.totalCoins);
        totalCoins.setText(String.valueOf(getSharedPreferences("hold", Context.MODE_PRIVATE).getInt("coins", 0)));
        timerText = findViewById(R.id.timer);
        chancesText = findViewById(R.id.chances);
        indicator = findViewById(R.id.indicator);
        ImageView wheel = findViewById(R.id.wheel);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.spin).setOnClickListener(view -> {
            if (spinEnabled) {
                spinEnabled = false;
                currentRotation = 360 * 5 + new Random().nextInt(360);
                RotateAnimation rotate = new RotateAnimation(0, currentRotation,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(3000);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new DecelerateInterpolator());
                rotate.setAnimationListener(new SpinWheelAnimationListener(this, totalCoins));
                wheel.startAnimation(rotate);
            }
        });

        sendWinnings();
    }

    // Sends the hold balance (updateCoins.php) when spins have won something since the last report;
    // a referred user's referrer then gets a tenth of those winnings (fetchDataReferral.php,
    // updateCoinsRefer.php).
    public void sendWinnings() {
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        String email = user.getString("email", "");
        int referred = user.getInt("referred", 0);
        String referredBy = user.getString("referredBy", "");
        SharedPreferences hold = getSharedPreferences("hold", Context.MODE_PRIVATE);
        int won = hold.getInt("value", 0);
        if (won == 0) {
            return;
        }
        RequestQueue queue = AppHelper.newRequestQueue(this);
        queue.add(new SpinToWheelRewardRequest(this, Request.Method.POST, ApiEndpoints.updateCoinsUrl, response -> {
            try {
                if (new JSONObject(response).getString("message").equals("Updated Successfully")) {
                    hold.edit().putInt("value", hold.getInt("value", 0) - won).apply();
                    if (referred == 1) {
                        queue.add(new SpinToWheelCodeRequest(this, Request.Method.POST, ApiEndpoints.fetchReferralDataUrl, codeResponse -> {
                            try {
                                JSONObject jsonResponse = new JSONObject(codeResponse);
                                JSONArray jsonArray = jsonResponse.getJSONArray("Data");
                                if (jsonResponse.getString("message").equals("Found")) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject referrer = jsonArray.getJSONObject(i);
                                        queue.add(new SpinToWheelBonusRequest(this, Request.Method.POST, ApiEndpoints.updateCoinsReferUrl,
                                                bonusResponse -> {
                                                }, error -> {
                                                }, won * 10, referrer.getInt("coins"), referrer.getInt("lifeTimeEarning"), referredBy));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }, error -> {
                        }, referredBy));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }, email, String.valueOf(hold.getInt("coins", 0)), String.valueOf(hold.getInt("lte", 0))));
    }

    @SuppressLint("SetTextI18n")
    public void startCountdown() {
        endTime = System.currentTimeMillis() + cooldownMillis;

        // Reminder when the chances come back
        Intent alarmIntent = new Intent(this, SpinToWheelReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, endTime, pendingIntent);

        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(cooldownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.format("%02d : %02d : %02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                timerText.setText("00 : 00 : 00");
                giveChances();
            }
        }.start();
        timerRunning = true;
    }

    @SuppressLint("SetTextI18n")
    public void giveChances() {
        timerRunning = false;
        chancesLeft = dailyChances;
        chancesText.setText("Chances left: " + chancesLeft);
        getSharedPreferences("FS", Context.MODE_PRIVATE).edit().putBoolean("isFSS", true).apply();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        chancesLeft = prefs.getInt("chancesLeftSpinToWheel", dailyChances);
        timerRunning = prefs.getBoolean("isTimeRunningSpinToWheel", false);
        chancesText.setText("Chances left: " + chancesLeft);
        if (timerRunning) {
            endTime = prefs.getLong("endTimeSpinToWheel", endTime);
            cooldownMillis = endTime - System.currentTimeMillis();
            if (cooldownMillis < 0) {
                giveChances();
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("chancesLeftSpinToWheel", chancesLeft);
        editor.putBoolean("isTimeRunningSpinToWheel", timerRunning);
        editor.putLong("endTimeSpinToWheel", endTime);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
