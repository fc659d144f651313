package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import com.galmenia.aio.Everycash.Earnings.Open4Gift;
import com.galmenia.aio.Everycash.Earnings.OpenGift1;
import com.galmenia.aio.Everycash.Earnings.OpenGift2;
import com.galmenia.aio.Everycash.Earnings.OpenGift3;
import com.galmenia.aio.Everycash.Earnings.OpenGift5;
import com.galmenia.aio.Everycash.Earnings.OpenGift6;
import com.galmenia.aio.Everycash.Earnings.OpenGift7;
import com.galmenia.aio.Everycash.Earnings.OpenGift8;
import com.galmenia.aio.Everycash.Earnings.OpenGift9;
import com.galmenia.everykart.R;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.time.LocalDate;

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

import backend.BackendServer;

/** the open gifts, the free cash gifts and the days earnings, opened from their hubs. */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

    @Before
    public void setUp() {
        BackendServer.start();
        FirebaseDatabase.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void eachOpenGiftPaysItsDrawOncePerCooldown() {
        Activity hub = Robolectric.buildActivity(OpenGiftActivity.class).setup().get();
        collectEach(hub, new int[]{R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4, R.id.gift5, R.id.gift6, R.id.gift7, R.id.gift8, R.id.gift9},
                OpenGift1.class, OpenGift2.class, OpenGift3.class, Open4Gift.class, OpenGift5.class, OpenGift6.class,
                OpenGift7.class, OpenGift8.class, OpenGift9.class);
    }

    // A screen turned or closed while it is preparing takes its dialog with it
    @Test
    public void screenDestroyedWhilePreparingClosesItsDialog() {
        ActivityController<OpenGiftActivity> hub = Robolectric.buildActivity(OpenGiftActivity.class).setup();
        ActivityController<OpenGift1> gift = Robolectric.buildActivity(OpenGift1.class).setup();
        Dialog[] dialogs = {hub.get().loadingDialog, gift.get().progressDialog};
        assertTrue(dialogs[0].isShowing() && dialogs[1].isShowing());
        hub.pause().stop().destroy();
        gift.pause().stop().destroy();
        assertFalse(dialogs[0].isShowing() || dialogs[1].isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void eachFreeCashGiftPaysItsDrawOncePerCooldown() {
        Activity hub = Robolectric.buildActivity(FreeCashActivity.class).setup().get();
        collectEach(hub, new int[]{R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4, R.id.gift5, R.id.gift6},
                FreeCashGift1.class, FreeCashGift2.class, FreeCashGift3.class, FreeCashGift4.class, FreeCashGift5.class,
                FreeCashGift6.class);
    }

    // The days open in order, one a day, day 1 after day 7; each refuses back until its reward is collected
    @Test
    public void daysEarningsOpenOneADayAndRefuseBackUntilCollected() {
        Activity hub = Robolectric.buildActivity(FreeCashActivity.class).setup().get();
        int[] tiles = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
        Class<?>[] screens = {DaysEarnings1.class, DaysEarnings2.class, DaysEarnings3.class, DaysEarnings4.class,
                DaysEarnings5.class, DaysEarnings6.class, DaysEarnings7.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = click(hub, tiles[i], screens[i]);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
            Activity day = controller.get();
            idle(2600);
            int coins = intent.getIntExtra("winningCoins", 0) * 10;
            assertEquals("You have won " + coins + " coins", ((TextView) day.findViewById(R.id.winCoinsText)).getText().toString());
            ShadowToast.reset();
            day.onBackPressed();
            assertEquals("Collect Your Reward First.", ShadowToast.getTextOfLatestToast());
            assertFalse(day.isFinishing());

            int before = hold();
            day.findViewById(R.id.collectButton).performClick();
            idle(100);
            assertEquals(before + coins, hold());
            assertEquals(View.GONE, day.findViewById(R.id.collectButton).getVisibility());

            // The recreated screen keeps the reward collected
            day = controller.recreate().get();
            idle(1100);
            day.findViewById(R.id.collectButton).performClick();
            assertEquals(before + coins, hold());

            day.onBackPressed();
            Dialog exitDialog = ShadowDialog.getLatestDialog();
            idle(1100);
            exitDialog.findViewById(R.id.exit).performClick();
            assertTrue(day.isFinishing());

            for (int tile : new int[]{tiles[i], tiles[(i + 1) % tiles.length]}) {
                hub.findViewById(tile).performClick();
                assertNull(shadowOf(hub).getNextStartedActivity());
                assertEquals("Wait for the time to finish.", ShadowToast.getTextOfLatestToast());
            }
            hub.getSharedPreferences("DaysEarnings", Context.MODE_PRIVATE).edit()
                    .putString("lastDate", LocalDate.now().minusDays(1).toString()).commit();
        }
        click(hub, R.id.day1, DaysEarnings1.class);
    }

    private static void collectEach(Activity hub, int[] tiles, Class<?>... screens) {
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = click(hub, tiles[i], screens[i]);
            int coins = intent.getIntExtra("winningCoins", 0);
            assertTrue(coins >= 5 && coins <= 9);
            Activity gift = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            idle(1100);
            int before = hold();
            gift.findViewById(R.id.collectButton).performClick();
            idle(1100);
            assertEquals(before + coins * 10, hold());
            assertTrue(((TextView) gift.findViewById(R.id.timer)).getText().toString().startsWith("00 : 14 : 5"));
            gift.findViewById(R.id.collectButton).performClick();
            idle(1100);
            assertEquals(before + coins * 10, hold());

            // When the cooldown ends on screen, the button collects again
            idle(15 * 60 * 1000);
            gift.findViewById(R.id.collectButton).performClick();
            idle(1100);
            assertEquals(before + coins * 20, hold());
        }
    }


    private static Intent click(Activity from, int tile, Class<?> expected) {
        from.findViewById(tile).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int hold() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("hold", Context.MODE_PRIVATE).getInt("coins", 0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
