package com.galmenia.aio.Everycash.Earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.gift.notify.DailyBonusReceiver;
import app.gift.notify.EverydayGiftReceiver;
import app.gift.notify.OpenRewardReceiver;
import app.gift.notify.SuperCashReceiver;
import app.gift.notify.SupriseGiftReceiver;
import app.gift.notify.TopCoinsReceiver;
import app.gift.notify.WatchVideoReceiver;
import app.gift.notify.WinnerCashReceiver;
import backend.BackendServer;

/** each timed bonus pays once per cooldown. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TimedBonusTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {OpenReward.class, 100, 100, 3600000L, OpenRewardReceiver.class},
                {EverydayGift.class, 100, 290, 86400000L, EverydayGiftReceiver.class},
                {DailyBonus.class, 200, 200, 86400000L, DailyBonusReceiver.class},
                {SuperCash.class, 50, 140, 1800000L, SuperCashReceiver.class},
                {TopCoins.class, 100, 100, 5400000L, TopCoinsReceiver.class},
                {WatchVideo.class, 250, 250, 86400000L, WatchVideoReceiver.class},
                {SupriseGift.class, 150, 150, 1080000L, SupriseGiftReceiver.class},
                {WinnerCash.class, 200, 200, 21600000L, WinnerCashReceiver.class},
                {Khajana.class, 50, 50, 300000L, null},
        });
    }

    private final Class<? extends Activity> screen;
    private final int minCoins;
    private final int maxCoins;
    private final long cooldown;
    private final Class<?> receiver;

    public TimedBonusTest(Class<? extends Activity> screen, int minCoins, int maxCoins, long cooldown, Class<?> receiver) {
        this.screen = screen;
        this.minCoins = minCoins;
        this.maxCoins = maxCoins;
        this.cooldown = cooldown;
        this.receiver = receiver;
    }

    @Before
    public void setUp() {
        BackendServer.start();
        FirebaseDatabase.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("hold", Context.MODE_PRIVATE).edit()
                .putInt("coins", 1000).putInt("lte", 1000).commit();
    }

    @Test
    public void collectPaysOncePerCooldownAndKeepsItAcrossARestart() {
        // The hub sends Khajana winningCoins 5; the other screens set their own reward
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("winningCoins", 5);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        idle(2600);
        activity.findViewById(R.id.collectButton).performClick();
        idle(1100);

        int won = hold("coins") - 1000;
        assertTrue(won + " coins", won >= minCoins && won <= maxCoins && won % 10 == 0);
        assertEquals(String.valueOf(1000 + won), text(activity, R.id.totalCoins));
        assertEquals("Collected", text(activity, R.id.collectText));
        long left = secondsLeft(text(activity, R.id.timer)) * 1000;
        assertTrue(text(activity, R.id.timer), left > cooldown - 5000 && left < cooldown);
        if (receiver != null) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
            assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            assertEquals(cooldown, alarm.interval);
        }
        activity.findViewById(R.id.collectButton).performClick();
        idle(1100);
        assertEquals(1000 + won, hold("coins"));

        controller.pause().stop().destroy();
        Activity restarted = Robolectric.buildActivity(screen, intent).setup().get();
        idle(2600);
        assertEquals("Collected", text(restarted, R.id.collectText));
        assertTrue(secondsLeft(text(restarted, R.id.timer)) * 1000 < left);
        restarted.findViewById(R.id.collectButton).performClick();
        idle(1100);
        assertEquals(1000 + won, hold("coins"));

        restarted.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog.isShowing());
        idle(1100);
        exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(restarted.isFinishing());
    }

    // "hh : mm : ss" as shown by the countdown
    private static long secondsLeft(String timer) {
        String[] parts = timer.split(":");
        return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1].trim()) * 60 + Long.parseLong(parts[2].trim());
    }

    private static int hold(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("hold", Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
