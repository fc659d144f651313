package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galmenia.aio.Everycash.Earnings.DailyBonus;
import com.galmenia.aio.Everycash.Earnings.EverydayGift;
import com.galmenia.aio.Everycash.Earnings.Khajana;
import com.galmenia.aio.Everycash.Earnings.OpenReward;
import com.galmenia.aio.Everycash.Earnings.SpinToWheel;
import com.galmenia.aio.Everycash.Earnings.SuperCash;
import com.galmenia.aio.Everycash.Earnings.SupriseGift;
import com.galmenia.aio.Everycash.Earnings.TopCoins;
import com.galmenia.aio.Everycash.Earnings.WatchVideo;
import com.galmenia.aio.Everycash.Earnings.WinnerCash;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the Everycash hub shows the signed-in user's balance from the database and opens the earning screens. */
@RunWith(RobolectricTestRunner.class)
public class EverycashActivityTest {

    @Test
    public void showsTheUsersDatabaseBalanceInRupees() {
        FirebaseDatabase.reset();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Test");
        user.put("coins", 12345);
        FirebaseDatabase.getInstance().getReference("user").child(FirebaseUser.UID).setValue(user);

        EverycashActivity hub = Robolectric.buildActivity(EverycashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("₹123.45", ((TextView) hub.findViewById(R.id.totalCoins)).getText().toString());

        FirebaseDatabase.getInstance().getReference("user").child(FirebaseUser.UID).child("coins").setValue(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("₹5.00", ((TextView) hub.findViewById(R.id.totalCoins)).getText().toString());
    }

    @Test
    public void eachEarningTileOpensItsScreen() {
        EverycashActivity hub = Robolectric.buildActivity(EverycashActivity.class).setup().get();
        int[] tiles = {R.id.freecash, R.id.open_gift, R.id.open_reward, R.id.everyday_gift, R.id.daily_bonus, R.id.super_cash,
                R.id.top_coins, R.id.watch_video, R.id.suprise_gift, R.id.winner_cash, R.id.khajana, R.id.spin_to_wheel};
        Class<?>[] screens = {FreeCashActivity.class, OpenGiftActivity.class, OpenReward.class, EverydayGift.class, DailyBonus.class,
                SuperCash.class, TopCoins.class, WatchVideo.class, SupriseGift.class, WinnerCash.class, Khajana.class, SpinToWheel.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
