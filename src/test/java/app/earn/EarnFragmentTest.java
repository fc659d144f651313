package app.earn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import app.launcher.FragmentHost;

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
}
