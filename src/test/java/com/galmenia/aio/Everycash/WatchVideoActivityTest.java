package com.galmenia.aio.Everycash;

import static com.galmenia.aio.Everycash.CollectRewardTest.banner;
import static com.galmenia.aio.Everycash.CollectRewardTest.hold;
import static com.galmenia.aio.Everycash.CollectRewardTest.idle;
import static com.galmenia.aio.Everycash.CollectRewardTest.text;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 5).putInt("lte", 5).commit();
        context.getSharedPreferences("TimePrefsW", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void watchedSlotPaysItsAmountAndWaitsForItsCooldown() {
        ActivityController<WatchVideoActivity> controller = Robolectric.buildActivity(WatchVideoActivity.class).setup();
        WatchVideoActivity activity = controller.get();
        idle(2100);

        activity.findViewById(R.id.r3).performClick();
        idle(100);

        assertEquals(55, hold("coins"));
        assertEquals(55, hold("lte"));
        assertEquals("55", text(activity, R.id.totalCoins));
        assertTrue(text(activity, R.id.t3).matches("\\d+m \\d+s "));
        activity.findViewById(R.id.r3).performClick();
        assertEquals("Wait for the time to finish.", ShadowToast.getTextOfLatestToast());
        assertEquals(55, hold("coins"));

        controller.pause().stop().destroy();
        WatchVideoActivity restarted = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        idle(100);
        assertNotEquals(activity.getString(R.string.watch_now), text(restarted, R.id.t3));
        restarted.findViewById(R.id.r3).performClick();
        assertEquals("Wait for the time to finish.", ShadowToast.getTextOfLatestToast());
        assertEquals(55, hold("coins"));
    }

    @Test
    public void backendBannerTapIsCountedAndOpensTheLink() {
        BackendServer.banners.put("6", banner("https://banner.test/watch"));
        int clicks = BackendServer.bannerClicks.getOrDefault("6", 0);
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        View banner = activity.findViewById(R.id.quiz_3);
        waitFor(banner::hasOnClickListeners);

        banner.performClick();

        waitFor(() -> BackendServer.bannerClicks.getOrDefault("6", 0) == clicks + 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("https://banner.test/watch", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
