package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;


import com.galmenia.everykart.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import app.ads.AdManager;
import app.ads.OfferWallListener;
import app.launcher.RegisterFragment2;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Context context;

    @Before
    public void setUp() {
        BackendServer.start();
        FirebaseDatabase.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void opensOnEarnTabWithBottomNavigationAndAppsButton() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof RegisterFragment2);
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        assertEquals(4, navigation.getMenu().size());
        assertNotNull(navigation.getMenu().findItem(R.id.quiz));
        assertNotNull(navigation.getMenu().findItem(R.id.tasks));

        home.findViewById(R.id.fab_apps).performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateNodeWithAnotherVersionShowsMustUpdateDialog() {
        FirebaseDatabase.getInstance().getReference("Updates").child("EverycashUpdate").setValue(update("4.6"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());

        FirebaseDatabase.getInstance().getReference("Updates").child("EverycashUpdate").setValue(update("4.7"));
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("4.7", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("New features", ((TextView) dialog.findViewById(R.id.about_update)).getText().toString());

        dialog.findViewById(R.id.update).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/everycash", store.getDataString());
    }

    @Test
    public void sessionReportReachesUpdateAll() {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("uid", "session-uid").commit();
        Robolectric.buildActivity(HomeActivity.class).setup();

        waitFor(() -> BackendServer.sessions.stream().anyMatch(s -> "session-uid".equals(s.get("id"))));
        Map<String, String> session = BackendServer.sessions.stream().filter(s -> "session-uid".equals(s.get("id"))).findFirst().get();
        assertEquals("4.6", session.get("appVersion"));
        assertTrue(session.get("date").matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    // An uncaught exception is kept for the next start, which reports it and clears it
    @Test
    public void crashIsReportedOnTheNextStartAndCleared() throws InterruptedException {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash at home test");
        });
        crashing.start();
        crashing.join();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isCrashed", false));
        Robolectric.buildActivity(HomeActivity.class).setup();

        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isCrashed", true));
        assertTrue(BackendServer.crashReports.stream().anyMatch(r -> r.get("message").contains("IllegalStateException: crash at home test")));
    }

    @Test
    public void holdBalanceSyncsEveryFiveMinutes() {
        Map<String, String> user = new HashMap<>();
        user.put("email", "hold@home.test");
        user.put("coins", "0");
        user.put("lifeTimeEarning", "0");
        BackendServer.users.put("hold@home.test", user);
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("email", "hold@home.test").commit();
        context.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 700).putInt("lte", 900).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> "700".equals(BackendServer.users.get("hold@home.test").get("coins")));
        assertEquals("900", BackendServer.users.get("hold@home.test").get("lifeTimeEarning"));
    }

    @Test
    public void quizReturnAsksASignedOutUserToLogIn() {
        context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", false).commit();
        int hits = BackendServer.pageHits.getOrDefault("quiz", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.quiz);
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString().contains("qureka.com"));
        waitFor(() -> BackendServer.pageHits.getOrDefault("quiz", 0) > hits);

        controller.pause().stop();
        awayFor(100);
        controller.restart().resume();
        assertEquals("Login to earn", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabReturnPaysASignedInUser100Or250Or500ByTimeAway() {
        context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).commit();
        context.getSharedPreferences("shiftPref", Context.MODE_PRIVATE).edit().putBoolean("IS", true).commit();
        context.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 40).putInt("lte", 60).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);

        // {tab, seconds away, hold coins after}: 90 s-3 min pays 100, 3-5 min 250, 5 min or more 500
        for (int[] visit : new int[][]{{R.id.games, 200, 290}, {R.id.quiz, 400, 790}, {R.id.games, 100, 890}}) {
            navigation.setSelectedItemId(visit[0]);
            controller.pause().stop();
            awayFor(visit[1]);
            controller.restart().resume();
            assertEquals(visit[2], context.getSharedPreferences("hold", Context.MODE_PRIVATE).getInt("coins", 0));
        }
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("gamezop.com"));
        assertEquals(910, context.getSharedPreferences("hold", Context.MODE_PRIVATE).getInt("lte", 0));
    }

    @Test
    public void tasksShowsTheOfferWallOrNotAvailable() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        boolean[] closed = {false};
        AdManager.get().registerOfferWallCallback(new OfferWallListener() {
            @Override public void onOfferWallStateChanged(int state) { }
            @Override public void onOfferWallReward(int rewardedCurrency) { }
            @Override public void onOfferWallClosed() { closed[0] = true; }
        });

        navigation.setSelectedItemId(R.id.tasks);
        assertTrue(closed[0]);
        assertNull(ShadowToast.getTextOfLatestToast());

        AdManager.get().setPlayerMetaData(null);
        navigation.setSelectedItemId(R.id.tasks);
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    private static Map<String, Object> update(String version) {
        Map<String, Object> update = new HashMap<>();
        update.put("v", version);
        update.put("about", "New features");
        update.put("url", "https://store.example/everycash");
        update.put("vn", 47);
        return update;
    }

    // The system clock is real: the visit is moved back by the time spent away
    private void awayFor(int seconds) {
        SharedPreferences visit = context.getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
        visit.edit().putLong("time", visit.getLong("time", 0) - seconds * 1000L).commit();
    }
}
