/*
 * Animation listener for the wheel spin that drives the activity's indicator, prize and credit
 * flow through fields it reads and writes on SpinToWheel. On start it loops a bounce animation on
 * the indicator. On end it stops that animation, tries to show a rewarded Unity ad, and, while
 * chances remain, maps the final rotation to a 45-degree prize sector. It then shows a
 * non-cancelable dialog with the amount. Tapping the dialog card adds ten times the amount to the
 * coin and lifetime counters in the "hold" preferences, lowers chancesLeft and recreates the
 * activity.
 */
package app.gift;

import android.content.Context;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galmenia.aio.Everycash.Earnings.SpinToWheel;
import com.galmenia.everykart.R;
import com.unity3d.ads.UnityAds;

import app.util.AppUtils;

public class SpinWheelAnimationListener implements Animation.AnimationListener {

    public final SpinToWheel activity;
    public final TextView coinsView;

    public SpinWheelAnimationListener(SpinToWheel activity, TextView coinsView) {
        this.activity = activity;
        this.coinsView = coinsView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Stored on the activity so onAnimationEnd can cancel this exact animation; a new one is
        // loaded for every spin.
        activity.spinAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        activity.spinAnimation.setRepeatCount(Animation.INFINITE);
        activity.indicator.setAnimation(activity.spinAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The ad is shown only if UnityAds reports it ready at this moment; otherwise flow
        // continues with no ad.
        UnityAds.load("rewardedVideo");
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(activity, "rewardedVideo");
        }
        activity.spinEnabled = false;
        activity.spinAnimation.cancel();
        activity.indicator.clearAnimation();

        if (activity.chancesLeft != 0) {

            // A missing "isFSS" reads as true, so this branch runs once per install: it sets a
            // 24-hour cooldown (86,400,000 ms), starts the countdown, then stores false so later
            // spins skip it.
            SharedPreferences firstSpin = activity.getSharedPreferences("FS", Context.MODE_PRIVATE);
            boolean isFirst = true;
            if (firstSpin.getBoolean("isFSS", isFirst)) {
                activity.cooldownMillis = 24 * 60 * 60 * 1000;
                activity.startCountdown();
                SharedPreferences.Editor editor = firstSpin.edit();
                editor.putBoolean("isFSS", false);
                editor.apply();
            }

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.you_won_dialog);
            // Neither back nor an outside touch closes the dialog; only the card tap below
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.show();
            CardView cardView = dialog.findViewById(R.id.add);
            TextView coinsView = dialog.findViewById(R.id.coin);

            // Turns the accumulated rotation into an angle measured back from 360, e.g. 1000 % 360
            // = 280 gives 80, which falls in sector 1 (67.5 to 112.5).
            int wheelNumber = 360 - (activity.currentRotation % 360);
            // Angles under 22.5 wrap past 360, e.g. rotation 350 gives 10, then 370, which lands
            // in sector 7 (337.5 to 382.5), so the top sector spans zero.
            if (wheelNumber < 22.5f) {
                wheelNumber += 360;
            }
            String prize = null;
            // Each prize covers a 45-degree sector, the first one starting at 22.5 degrees
            for (int i = 0; prize == null && i < SpinToWheel.prizeAmounts.length; i++) {
                if (wheelNumber >= 22.5f * (2 * i + 1) && wheelNumber < 22.5f * (2 * i + 3)) {
                    prize = SpinToWheel.prizeAmounts[i];
                }

            }
            // Fallback when parsing fails; Integer.parseInt(null) also throws
            // NumberFormatException, so an angle matching no sector gives 100 too.
            int amount = 100;
            try {
                amount = Integer.parseInt(prize);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            coinsView.setText("" + amount);
            // Effectively-final copy so the click lambda can capture the parsed amount.
            int finalAmount = amount;
            cardView.setOnClickListener(view -> {
                UnityAds.load("rewardedVideo");
                if (UnityAds.isReady("rewardedVideo")) {
                    UnityAds.show(activity, "rewardedVideo");
                }

                SharedPreferences shared = activity.getSharedPreferences("hold", Context.MODE_PRIVATE);
                int coin = shared.getInt("coins", 0);
                int lte = shared.getInt("lte", 0);
                // Credits are stored at ten times the shown amount, e.g. a prize of 50 adds 500 to
                // both "coins" and "lte".
                int co = coin + finalAmount * 10;
                int LifeTimeEarn = lte + finalAmount * 10;
                SharedPreferences.Editor editor1 = activity.getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                editor1.putInt("coins", co);
                editor1.putInt("lte", LifeTimeEarn);
                editor1.apply();

                AppUtils.setTextWithIndex("", co, this.coinsView);

                SharedPreferences holdPrefs = activity.getSharedPreferences("hold", Context.MODE_PRIVATE);
                int val = holdPrefs.getInt("value", 0);
                SharedPreferences.Editor editor = holdPrefs.edit();
                // Unlike the two counters above, "value" accumulates the unscaled prize amount.
                editor.putInt("value", val + finalAmount);
                editor.apply();

                // The decrement happens before recreate(), and both preference writes above are
                // already queued with apply().
                activity.chancesLeft -= 1;
                dialog.dismiss();
                activity.recreate();
            });
        } else {
            Toast.makeText(activity, "No chances left", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
