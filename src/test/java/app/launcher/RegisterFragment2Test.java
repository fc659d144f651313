package app.launcher;

import static app.launcher.FragmentHost.shown;
import static app.launcher.FragmentHost.type;
import static app.launcher.FragmentHost.user;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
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
import org.robolectric.shadows.ShadowToast;

import app.earn.EarnFragment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragment2Test {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    // sign-up by email, name and password signs the user in and shows the Earn tab
    @Test
    public void emailSignUpSignsInAndShowsEarnTab() {
        BackendServer.users.remove("new@j09.test");
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        type(activity, R.id.username, "New User");
        type(activity, R.id.email, "new@j09.test");
        type(activity, R.id.password, "secret");
        activity.findViewById(R.id.sign_up).performClick();
        waitFor(() -> shown(activity) instanceof EarnFragment);

        assertTrue(shown(activity) instanceof EarnFragment);
        assertEquals("new@j09.test", activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getString("email", ""));
        Map<String, String> stored = BackendServer.users.get("new@j09.test");
        assertEquals("250", stored.get("coins"));
        assertEquals("secret", stored.get("password"));
    }

    // An empty field stops the sign-up; a registered email gets its toast and no sign-in
    @Test
    public void emptyFieldAndRegisteredEmailAreRefused() {
        BackendServer.users.put("taken@j09.test", user("taken@j09.test", "pw", "TAKEN9", 0));
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        type(activity, R.id.username, "Someone");
        type(activity, R.id.password, "secret");
        activity.findViewById(R.id.sign_up).performClick();
        assertEquals("Please enter email", ((EditText) activity.findViewById(R.id.email)).getError().toString());

        type(activity, R.id.email, "taken@j09.test");
        activity.findViewById(R.id.sign_up).performClick();
        waitFor(() -> "Email Already Registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Email Already Registered", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false));
    }

    // The eye shows the password; the links open the login and the refer-code sign-up
    @Test
    public void eyeAndLinks() {
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        activity.findViewById(R.id.secure).performClick();
        assertTrue(((EditText) activity.findViewById(R.id.password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> shown(activity) instanceof LoginFragment);
        assertTrue(shown(activity) instanceof LoginFragment);

        AppCompatActivity other = FragmentHost.show(new RegisterFragment2());
        other.findViewById(R.id.rc).performClick();
        waitFor(() -> shown(other) instanceof RegisterFragment);
        assertTrue(shown(other) instanceof RegisterFragment);
    }

    // a Google account the server knows is signed in
    @Test
    public void knownGoogleAccountSignsIn() {
        BackendServer.users.put(GoogleSignInAccount.EMAIL, user(GoogleSignInAccount.EMAIL, "", "GOOGL1", 250));
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        FragmentHost.signInWithGoogle(activity);
        waitFor(() -> shown(activity) instanceof EarnFragment);

        assertTrue(shown(activity) instanceof EarnFragment);
        assertEquals(GoogleSignInAccount.EMAIL, activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getString("email", ""));
    }

    // a new Google account with a refer code is registered as referred and the referrer gets 20
    @Test
    public void newGoogleAccountWithReferCodeCreditsReferrer() {
        BackendServer.users.remove(GoogleSignInAccount.EMAIL);
        BackendServer.users.put("referrer@google.test", user("referrer@google.test", "pw", "REFGGL", 100));
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        FragmentHost.signInWithGoogle(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.refer)).setText("REFGGL");
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();
        waitFor(() -> shown(activity) instanceof EarnFragment);

        assertTrue(shown(activity) instanceof EarnFragment);
        Map<String, String> stored = BackendServer.users.get(GoogleSignInAccount.EMAIL);
        assertEquals("REFGGL", stored.get("referredBy"));
        assertEquals("1", stored.get("referred"));
        assertEquals("120", BackendServer.users.get("referrer@google.test").get("coins"));
        assertEquals("120", BackendServer.users.get("referrer@google.test").get("lifeTimeEarning"));
    }

    // an unknown refer code is refused and nothing is registered
    @Test
    public void unknownReferCodeIsRefused() {
        BackendServer.users.remove(GoogleSignInAccount.EMAIL);
        AppCompatActivity activity = FragmentHost.show(new RegisterFragment2());
        FragmentHost.signInWithGoogle(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.refer)).setText("NOSUCH");
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();
        waitFor(() -> "Wrong Refer Code".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Wrong Refer Code", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.users.containsKey(GoogleSignInAccount.EMAIL));
    }
}
