package app.launcher;

import static app.launcher.FragmentHost.shown;
import static app.launcher.FragmentHost.type;
import static app.launcher.FragmentHost.user;
import static backend.Await.runFor;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.earn.EarnFragment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    // the typed refer code is sent with the sign-up; its owner's coins stay as they were
    @Test
    public void referCodeSignUpSendsTheCode() {
        BackendServer.users.remove("new@code.test");
        BackendServer.users.put("referrer@code.test", user("referrer@code.test", "pw", "REFCOD", 50));
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment());
        type(activity, R.id.code, "REFCOD");
        type(activity, R.id.username, "New User");
        type(activity, R.id.email, "new@code.test");
        type(activity, R.id.password, "secret");
        activity.findViewById(R.id.sign_up).performClick();
        waitFor(() -> shown(activity) instanceof EarnFragment);
        runFor(1000);

        Map<String, String> stored = BackendServer.users.get("new@code.test");
        assertEquals("REFCOD", stored.get("referredBy"));
        assertEquals("1", stored.get("referred"));
        assertEquals("50", BackendServer.users.get("referrer@code.test").get("coins"));
    }

    // Google button: a new Google account with a refer code is registered as referred and the referrer gets 20
    @Test
    public void googleSignUpWithReferCodeCreditsReferrer() {
        BackendServer.users.remove(GoogleSignInAccount.EMAIL);
        BackendServer.users.put("referrer@j11g.test", user("referrer@j11g.test", "pw", "REF11G", 10));
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment());
        FragmentHost.signInWithGoogle(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.refer)).setText("REF11G");
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();
        waitFor(() -> shown(activity) instanceof EarnFragment);

        assertTrue(shown(activity) instanceof EarnFragment);
        assertEquals("REF11G", BackendServer.users.get(GoogleSignInAccount.EMAIL).get("referredBy"));
        assertEquals("30", BackendServer.users.get("referrer@j11g.test").get("coins"));
    }
}
