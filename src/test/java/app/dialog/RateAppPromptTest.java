package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galmenia.everykart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest {

    @Test
    public void promptComesAfterTenLaunchesAndRateNowOpensTheStoreOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 1; i < RateAppPrompt.LAUNCH_TIMES; i++) {
            RateAppPrompt.onStart(activity);
            assertFalse(RateAppPrompt.showRateDialogIfNeeded(activity));
        }
        RateAppPrompt.onStart(activity);
        assertTrue(RateAppPrompt.showRateDialogIfNeeded(activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.star5).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.everykart", store.getDataString());
        assertFalse(dialog.isShowing());
        RateAppPrompt.onStart(activity);
        assertFalse(RateAppPrompt.showRateDialogIfNeeded(activity));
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
