package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.squareup.picasso.PicassoProvider;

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
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CollectRewardTest {

    @Before
    public void setUp() {
        BackendServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 100).putInt("lte", 300).commit();
        context.getSharedPreferences("TimePrefs2", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void tappedSlotPaysItsAmountAndStaysLockedAfterRestart() {
        ActivityController<CollectReward> controller = Robolectric.buildActivity(CollectReward.class).setup();
        CollectReward activity = controller.get();
        idle(100);
        assertTrue(((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount() > 0);
        int amount = Integer.parseInt(text(activity, R.id.p1));

        activity.findViewById(R.id.r1).performClick();
        idle(2100);

        assertEquals(100 + amount, hold("coins"));
        assertEquals(300 + amount, hold("lte"));
        assertEquals(String.valueOf(100 + amount), text(activity, R.id.totalCoins));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pi1).getVisibility());
        activity.findViewById(R.id.r1).performClick();
        idle(2100);
        assertEquals(100 + amount, hold("coins"));

        controller.pause().stop().destroy();
        ActivityController<CollectReward> restartedController = Robolectric.buildActivity(CollectReward.class).setup();
        CollectReward restarted = restartedController.get();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.pi1).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.p1).getVisibility());
        restarted.findViewById(R.id.r1).performClick();
        idle(2100);
        assertEquals(100 + amount, hold("coins"));

        // Once the cooldown is over, the freed slot pays the fresh amount that it shows
        restartedController.pause().stop().destroy();
        RuntimeEnvironment.getApplication().getSharedPreferences("TimePrefs2", Context.MODE_PRIVATE).edit()
                .putLong("endTime1", System.currentTimeMillis() - 1).commit();
        CollectReward freed = Robolectric.buildActivity(CollectReward.class).setup().get();
        int fresh = Integer.parseInt(text(freed, R.id.p1));
        freed.findViewById(R.id.r1).performClick();
        idle(2100);
        assertEquals(100 + amount + fresh, hold("coins"));
    }

    @Test
    public void backendBannerShowsAndItsTapIsCountedAndOpensTheLink() {
        BackendServer.banners.put("2", banner("https://banner.test/collect"));
        int clicks = BackendServer.bannerClicks.getOrDefault("2", 0);
        CollectReward activity = Robolectric.buildActivity(CollectReward.class).setup().get();
        View banner = activity.findViewById(R.id.quiz_6);
        waitFor(banner::hasOnClickListeners);

        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();

        waitFor(() -> BackendServer.bannerClicks.getOrDefault("2", 0) == clicks + 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://banner.test/collect", opened.getDataString());
    }

    static Map<String, String> banner(String link) {
        Map<String, String> banner = new HashMap<>();
        banner.put("imageLink", BackendServer.start().baseUrl() + "banner.png");
        banner.put("link", link);
        banner.put("isVisible", "YES");
        return banner;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int hold(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("hold", Context.MODE_PRIVATE).getInt(key, 0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
