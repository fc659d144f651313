package app.auth;

import static org.junit.Assert.assertEquals;
import static backend.Await.runFor;
import static backend.Await.waitFor;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReferralSyncTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @Test
    public void syncStoresHoldBalanceAndPaysReferrerATenth() {
        BackendServer.users.put("referrer@sync.test", user("referrer@sync.test", "RFSYNC", "0", "-", "500", "900"));
        BackendServer.users.put("friend@sync.test", user("friend@sync.test", "FRSYNC", "1", "RFSYNC", "0", "0"));

        syncAs("friend@sync.test", 1, "RFSYNC", 300, 400);

        waitFor(() -> "530".equals(BackendServer.users.get("referrer@sync.test").get("coins")));
        assertEquals("940", BackendServer.users.get("referrer@sync.test").get("lifeTimeEarning"));
        assertEquals("300", BackendServer.users.get("friend@sync.test").get("coins"));
        assertEquals("400", BackendServer.users.get("friend@sync.test").get("lifeTimeEarning"));
    }

    @Test
    public void userNotReferredLeavesReferrerUntouched() {
        BackendServer.users.put("referrer@solo.test", user("referrer@solo.test", "RFSOLO", "0", "-", "500", "900"));
        BackendServer.users.put("solo@solo.test", user("solo@solo.test", "SOLO01", "0", "RFSOLO", "0", "0"));

        syncAs("solo@solo.test", 0, "RFSOLO", 300, 400);

        waitFor(() -> "300".equals(BackendServer.users.get("solo@solo.test").get("coins")));
        runFor(1000); // time for a referrer update, were one sent
        assertEquals("500", BackendServer.users.get("referrer@solo.test").get("coins"));
        assertEquals("900", BackendServer.users.get("referrer@solo.test").get("lifeTimeEarning"));
    }

    private static void syncAs(String email, int referred, String referredBy, int holdCoins, int holdLte) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("email", email).putInt("referred", referred).putString("referredBy", referredBy).commit();
        activity.getSharedPreferences("hold", Context.MODE_PRIVATE).edit()
                .putInt("coins", holdCoins).putInt("lte", holdLte).commit();
        new ReferralSync(activity).syncCoins();
    }

    private static Map<String, String> user(String email, String referralCode, String referred, String referredBy,
                                            String coins, String lifeTimeEarning) {
        Map<String, String> user = new HashMap<>();
        user.put("name", "Test");
        user.put("email", email);
        user.put("password", "secret");
        user.put("referralCode", referralCode);
        user.put("referred", referred);
        user.put("referredBy", referredBy);
        user.put("coins", coins);
        user.put("lifeTimeEarning", lifeTimeEarning);
        return user;
    }
}
