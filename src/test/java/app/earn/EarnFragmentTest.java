package app.earn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.content.Context;

import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.aio.Everycash.CollectReward;
import com.galmenia.aio.Everycash.EverycashActivity;
import com.galmenia.aio.Everycash.FlipCardActivity;
import com.galmenia.aio.Everycash.OfferActivity;
import com.galmenia.aio.Everycash.WatchVideoActivity;
import com.galmenia.everykart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.FragmentHost;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EarnFragmentTest {

    // The Earn tab opens each earning screen
    @Test
    public void buttonsOpenTheEarningScreens() {
        AppCompatActivity activity = FragmentHost.show(new EarnFragment());
        int[] buttons = {R.id.everycash, R.id.collect, R.id.flip, R.id.watch, R.id.offer};
        Class<?>[] screens = {EverycashActivity.class, CollectReward.class, FlipCardActivity.class, WatchVideoActivity.class, OfferActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // Every sign-up and login leads to the Earn tab, which reads the user's account at once
    @Test
    public void openingLoadsTheSignedInUser() {
        BackendServer.start();
        Map<String, String> user = FragmentHost.user("earn@tab.test", "pw", "EARN01", 0);
        user.put("uid", "EARNUID");
        user.put("date", "Dec 01, 2026");
        user.put("time", "09:00 AM");
        user.put("referred", "0");
        user.put("referredBy", "-");
        BackendServer.users.put("earn@tab.test", user);
        RuntimeEnvironment.getApplication().getSharedPreferences("Check", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).putString("email", "earn@tab.test").commit();

        AppCompatActivity activity = FragmentHost.show(new EarnFragment());
        waitFor(() -> activity.getSharedPreferences("user", Context.MODE_PRIVATE).contains("name"));
        assertEquals("EARN01", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("referralCode", ""));
    }
}
