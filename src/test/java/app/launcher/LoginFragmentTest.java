package app.launcher;

import static app.launcher.FragmentHost.shown;
import static app.launcher.FragmentHost.type;
import static app.launcher.FragmentHost.user;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.earn.EarnFragment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Before
    public void startBackend() {
        BackendServer.start();
        BackendServer.users.put("member@j12.test", user("member@j12.test", "right", "MEMB12", 0));
    }

    // the right password signs the user in and shows the Earn tab
    @Test
    public void loginSignsInAndShowsEarnTab() {
        AppCompatActivity activity = FragmentHost.show(new LoginFragment());
        type(activity, R.id.email, "member@j12.test");
        type(activity, R.id.password, "right");
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> shown(activity) instanceof EarnFragment);

        assertTrue(shown(activity) instanceof EarnFragment);
        assertEquals("member@j12.test", activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getString("email", ""));
    }

    // a wrong password gets its toast and no sign-in
    @Test
    public void wrongPasswordIsRefused() {
        AppCompatActivity activity = FragmentHost.show(new LoginFragment());
        type(activity, R.id.email, "member@j12.test");
        type(activity, R.id.password, "wrong");
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false));
        assertTrue(shown(activity) instanceof LoginFragment);
    }
}
