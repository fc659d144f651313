package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galmenia.aio.Everycash.HomeActivity;
import com.galmenia.everykart.R;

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

@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest {

    @Test
    public void launcherAsksOnTheTenthStartAndRateNowOpensTheStoreOnce() {
        BackendServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
                .putInt("rta_launch_times", RateAppPrompt.LAUNCH_TIMES - 2).commit();
        // A trip to a tab and back is no new launch
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        first.pause().stop().restart().start();
        assertNull(ShadowDialog.getLatestDialog());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.star5).performClick();
        Intent store = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.everykart", store.getDataString());
        assertFalse(dialog.isShowing());
        home.pause().stop().restart().start();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterStartsTheCountAgainAndConfirmThanksTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < RateAppPrompt.LAUNCH_TIMES; i++) {
            RateAppPrompt.onStart(activity);
        }
        assertTrue(RateAppPrompt.showRateDialogIfNeeded(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("RateThisApp", 0);
        assertTrue(prefs.getLong("rta_ask_later_date", 0) > 0);
        RateAppPrompt.onStart(activity);
        assertFalse(RateAppPrompt.showRateDialogIfNeeded(activity));

        RateAppPrompt.showRateDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.rated).performClick();
        assertEquals("Thanks for rating Everykart!", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("rta_opt_out", false));
    }
}
