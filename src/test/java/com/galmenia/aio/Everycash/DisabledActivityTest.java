package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.SignupForm;
import app.launcher.FragmentHost;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DisabledActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    // a user whose server row says disabled gets the disabled screen in place of the app; its appeal
    // email names them
    @Test
    public void disabledAccountGetsTheDisabledScreenAndItsAppeal() {
        Map<String, String> user = FragmentHost.user("banned@j14.test", "pw", "BANN14", 0);
        user.put("disabled", "1");
        user.put("uid", "BANNEDUID");
        user.put("referred", "0");
        user.put("referredBy", "-");
        user.put("date", "Dec 01, 2026");
        user.put("time", "09:00 AM");
        BackendServer.users.put("banned@j14.test", user);
        Map<String, Object> record = new HashMap<>();
        record.put("name", "Banned User");
        record.put("email", "banned@j14.test");
        FirebaseDatabase.getInstance().getReference("user").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(record);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.getSharedPreferences("Check", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).putString("email", "banned@j14.test").commit();

        SignupForm.getInstance(home).execute();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(DisabledActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(home.isFinishing());

        DisabledActivity disabled = Robolectric.buildActivity(DisabledActivity.class, started[0]).setup().get();
        waitFor(() -> disabled.userName != null);
        assertEquals(started[0].getStringExtra("reason"), ((TextView) disabled.findViewById(R.id.d)).getText().toString());
        disabled.findViewById(R.id.appeal).performClick();
        Intent mail = shadowOf(disabled).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Appeal from Everycash", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(" Name: Banned User"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(" Email: banned@j14.test"));
    }
}
