package com.galmenia.aio.Everycash;

import static com.galmenia.aio.Everycash.CollectRewardTest.banner;
import static com.galmenia.aio.Everycash.CollectRewardTest.hold;
import static com.galmenia.aio.Everycash.CollectRewardTest.idle;
import static com.galmenia.aio.Everycash.CollectRewardTest.text;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.galmenia.everykart.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FlipCardActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 40).putInt("lte", 40).commit();
        context.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void flippedCardPaysItsCoinsAndStaysLockedForHalfAnHourToAnHour() {
        ActivityController<FlipCardActivity> controller = Robolectric.buildActivity(FlipCardActivity.class).setup();
        FlipCardActivity activity = controller.get();
        idle(2100);

        long before = System.currentTimeMillis();
        activity.findViewById(R.id.e1).performClick();
        idle(3100);

        int coins = Integer.parseInt(text(activity, R.id.point1).substring(1));
        assertTrue(coins >= 1 && coins <= 29);
        assertEquals(40 + coins, hold("coins"));
        assertEquals(String.valueOf(40 + coins), text(activity, R.id.totalCoins));
        activity.findViewById(R.id.e1).performClick();
        assertEquals(40 + coins, hold("coins"));

        controller.pause().stop().destroy();
        SharedPreferences timePrefs = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
        long lock = timePrefs.getLong("endTime1", 0) - before;
        assertTrue(lock >= 30 * 60 * 1000 && lock <= 60 * 60 * 1000 + 5000);

        FlipCardActivity restarted = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        assertEquals("+" + coins, text(restarted, R.id.point_1));
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.c1).getVisibility());
        restarted.findViewById(R.id.e1).performClick();
        assertEquals(40 + coins, hold("coins"));
    }

    @Test
    public void bothBannerTapsAreCountedAtTheBannerClickEndpoint() {
        BackendServer.banners.remove("3");
        BackendServer.banners.put("4", banner("https://banner.test/flip"));
        int clicks3 = BackendServer.bannerClicks.getOrDefault("3", 0);
        int clicks4 = BackendServer.bannerClicks.getOrDefault("4", 0);
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        View builtIn = activity.findViewById(R.id.quiz_5);
        View fromBackend = activity.findViewById(R.id.quiz_6);
        waitFor(() -> builtIn.hasOnClickListeners() && fromBackend.hasOnClickListeners());

        fromBackend.performClick();
        assertEquals("https://banner.test/flip", shadowOf(activity).getNextStartedActivity().getDataString());
        builtIn.performClick();

        waitFor(() -> BackendServer.bannerClicks.getOrDefault("3", 0) == clicks3 + 1
                && BackendServer.bannerClicks.getOrDefault("4", 0) == clicks4 + 1);
    }
}
