package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: the Everycash hub shows the signed-in user's balance from the database. */
@RunWith(RobolectricTestRunner.class)
public class EverycashActivityTest {

    @Test
    public void showsTheUsersDatabaseBalanceInRupees() {
        FirebaseDatabase.reset();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Test");
        user.put("coins", 12345);
        FirebaseDatabase.getInstance().getReference("user").child(FirebaseUser.UID).setValue(user);

        EverycashActivity hub = Robolectric.buildActivity(EverycashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("₹123.45", ((TextView) hub.findViewById(R.id.totalCoins)).getText().toString());

        FirebaseDatabase.getInstance().getReference("user").child(FirebaseUser.UID).child("coins").setValue(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("₹5.00", ((TextView) hub.findViewById(R.id.totalCoins)).getText().toString());
    }
}
