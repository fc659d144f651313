package com.galmenia.aio.Everycash.Earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.gift.notify.SpinToWheelReceiver;
import backend.BackendServer;

/** the spin wheel adds its prize while chances last. */
@RunWith(RobolectricTestRunner.class)
public class SpinToWheelTest {

    @Before
    public void setUp() {
        BackendServer.start();
        FirebaseDatabase.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        prefs("hold").edit().putInt("coins", 1000).putInt("lte", 1000).commit();
    }

    @Test
    public void eachSpinAddsItsPrizeUntilNoChanceIsLeft() {
        ActivityController<SpinToWheel> controller = openWheel();
        int coins = 1000;
        for (int chance = SpinToWheel.dailyChances; chance > 0; chance--) {
            assertEquals("Chances left: " + chance, text(controller.get(), R.id.chances));
            coins += 10 * spinAndAdd(controller.get());
            assertEquals(coins, prefs("hold").getInt("coins", 0));
        }
        assertEquals("Chances left: 0", text(controller.get(), R.id.chances));
        assertTrue(text(controller.get(), R.id.timer).startsWith("23 : 59 : "));

        controller.get().findViewById(R.id.spin).performClick();
        idle(3500);
        assertEquals("No chances left", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, prefs("hold").getInt("coins", 0));

        AlarmManager alarms = (AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE);
        assertEquals(SpinToWheelReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        // Once the 24 hours are over, the reopened wheel gives the chances again
        controller.pause().stop().destroy();
        prefs("prefs").edit().putLong("endTimeSpinToWheel", System.currentTimeMillis() - 1000).commit();
        assertEquals("Chances left: " + SpinToWheel.dailyChances, text(openWheel().get(), R.id.chances));
    }

    @Test
    public void winningsAreReportedAndTheReferrerGetsATenth() {
        BackendServer.users.put("referrer@spin.test", user("referrer@spin.test", "RFSPIN", "0", "-", "500", "900"));
        BackendServer.users.put("friend@spin.test", user("friend@spin.test", "FRSPIN", "1", "RFSPIN", "1000", "1000"));
        prefs("user").edit().putString("email", "friend@spin.test").putInt("referred", 1).putString("referredBy", "RFSPIN").commit();

        int prize = spinAndAdd(openWheel().get());

        waitFor(() -> !"500".equals(BackendServer.users.get("referrer@spin.test").get("coins")));
        assertEquals(String.valueOf(1000 + prize * 10), BackendServer.users.get("friend@spin.test").get("coins"));
        assertEquals(String.valueOf(500 + prize), BackendServer.users.get("referrer@spin.test").get("coins"));
        assertEquals(String.valueOf(900 + prize), BackendServer.users.get("referrer@spin.test").get("lifeTimeEarning"));
        assertEquals(0, prefs("hold").getInt("value", 0));
    }

    // The last 45-degree sector runs on past 360 degrees, over the first 22
    @Test
    public void aStopJustPastZeroPaysTheLastSectorsPrize() {
        SpinToWheel wheel = openWheel().get();
        wheel.findViewById(R.id.spin).performClick();
        wheel.currentRotation = 360 * 5 + 350;
        idle(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(SpinToWheel.prizeAmounts[7], ((TextView) dialog.findViewById(R.id.coin)).getText().toString());
    }

    private static ActivityController<SpinToWheel> openWheel() {
        return Robolectric.buildActivity(SpinToWheel.class).setup();
    }

    // Spins, waits for the wheel to stop and takes the prize it shows
    private static int spinAndAdd(SpinToWheel wheel) {
        wheel.findViewById(R.id.spin).performClick();
        idle(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int prize = Integer.parseInt(((TextView) dialog.findViewById(R.id.coin)).getText().toString());
        dialog.findViewById(R.id.add).performClick();
        idle(100);
        return prize;
    }

    private static Map<String, String> user(String email, String referralCode, String referred, String referredBy,
                                            String coins, String lifeTimeEarning) {
        Map<String, String> user = new HashMap<>();
        user.put("name", "Test");
        user.put("email", email);
        user.put("referralCode", referralCode);
        user.put("referred", referred);
        user.put("referredBy", referredBy);
        user.put("coins", coins);
        user.put("lifeTimeEarning", lifeTimeEarning);
        return user;
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(SpinToWheel wheel, int id) {
        return ((TextView) wheel.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
