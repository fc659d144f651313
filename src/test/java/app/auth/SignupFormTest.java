package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.Await.waitFor;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignupFormTest {

    @Before
    public void startBackend() {
        BackendServer.start();
        SignupForm.instance = null;
    }

    // an old Firebase account the server does not know is moved there with a new password
    @Test
    public void oldFirebaseAccountIsMovedToTheServer() {
        BackendServer.users.remove("old@shift.test");
        Map<String, Object> record = new HashMap<>();
        record.put("name", "Old User");
        record.put("email", "old@shift.test");
        record.put("uid", "OLDUID");
        record.put("date", "Jan 01, 2020");
        record.put("time", "10:00 AM");
        record.put("coins", 1234);
        record.put("lifeTimeEarning", 5678);
        record.put("referredBy", "-");
        FirebaseDatabase.getInstance().getReference("user").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(record);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SignupForm.getInstance(activity).execute();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && SignupForm.instance.loaded);
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("newpass");
        form.getChildAt(2).performClick();
        waitFor(() -> activity.getSharedPreferences("shiftPref", Context.MODE_PRIVATE).getBoolean("IS", false));

        Map<String, String> stored = BackendServer.users.get("old@shift.test");
        assertEquals("1234", stored.get("coins"));
        assertEquals("5678", stored.get("lifeTimeEarning"));
        assertEquals("newpass", stored.get("password"));
        assertTrue(activity.getSharedPreferences("Check", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false));
    }

    // An old record without a lifetime total is still moved, with a total of 0
    @Test
    public void oldRecordWithoutALifetimeTotalStillAsksForAPassword() {
        Map<String, Object> record = new HashMap<>();
        record.put("email", "nolte@shift.test");
        record.put("coins", 10);
        FirebaseDatabase.getInstance().getReference("user").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(record);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SignupForm.getInstance(activity).execute();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && SignupForm.instance.loaded);
        assertEquals(10, SignupForm.instance.coins);
        assertEquals(0, SignupForm.instance.lifeTimeEarning);
    }

    // An account the server knows is read into the "user" store, which the coin sync and the wallet use,
    // and its balance into "hold", which the coin sync sends back
    @Test
    public void knownAccountFillsTheUserStore() {
        Map<String, String> user = new HashMap<>();
        user.put("name", "Known");
        user.put("email", "known@shift.test");
        user.put("uid", "KNOWNUID");
        user.put("date", "Dec 01, 2026");
        user.put("time", "09:00 AM");
        user.put("coins", "700");
        user.put("lifeTimeEarning", "900");
        user.put("referralCode", "KNOWN1");
        user.put("referred", "1");
        user.put("referredBy", "RFKNWN");
        BackendServer.users.put("known@shift.test", user);
        Activity activity = loggedIn("known@shift.test");

        SignupForm.getInstance(activity).execute();
        waitFor(() -> activity.getSharedPreferences("user", Context.MODE_PRIVATE).contains("referralCode"));

        android.content.SharedPreferences stored = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("known@shift.test", stored.getString("email", ""));
        assertEquals(700, stored.getInt("coins", 0));
        assertEquals(1, stored.getInt("referred", 0));
        assertEquals("RFKNWN", stored.getString("referredBy", ""));
        android.content.SharedPreferences hold = activity.getSharedPreferences("hold", Context.MODE_PRIVATE);
        assertEquals(700, hold.getInt("coins", 0));
        assertEquals(900, hold.getInt("lte", 0));
    }

    private static Activity loggedIn(String email) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true).putString("email", email).commit();
        return activity;
    }
}
