package com.galmenia.aio.Everycash;

import static com.galmenia.aio.Everycash.CollectRewardTest.banner;
import static com.galmenia.aio.Everycash.CollectRewardTest.idle;
import static backend.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.everykart.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseDatabase.reset();
    }

    @Test
    public void emptyOfferNodeShowsNoOffer() {
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        idle(100);

        assertEquals("No Offer", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gif).getVisibility());
    }

    @Test
    public void offerSheetOpensTheLinkAndMarksTheOfferPending() throws Exception {
        signIn("pending@offer.test", "UPEND", 0, "-");
        loadOffers("{\"Offer\":{\"o1\":" + offer("o1", 100, 60000, "") + "}}");
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        View row = firstRow(activity);
        assertEquals("Survey o1", ((TextView) row.findViewById(R.id.name)).getText().toString());

        long before = System.currentTimeMillis();
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.click).performClick();
        idle(100);

        assertEquals("http://offer.test/o1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Verifying", ((TextView) firstRow(activity).findViewById(R.id.coin)).getText().toString());
        DataSnapshot state = completedUser("o1", "UPEND");
        assertEquals(false, state.child("enabled").getValue());
        long timestamp = ((Number) state.child("timestamp").getValue()).longValue();
        assertTrue(timestamp >= before + 60000 && timestamp <= System.currentTimeMillis() + 60000);
    }

    @Test
    public void verifiedOfferIsCollectedOnceIntoTheBackendWithTheReferrersShare() throws Exception {
        BackendServer.users.put("referrer@offer.test", user("referrer@offer.test", "REFOFR", "500"));
        BackendServer.users.put("friend@offer.test", user("friend@offer.test", "FRNOFR", "1000"));
        signIn("friend@offer.test", "UFRIEND", 1, "REFOFR");
        String verified = ",\"completedUsers\":{\"UFRIEND\":{\"enabled\":false,\"timestamp\":" + (System.currentTimeMillis() - 1000) + "}}";
        loadOffers("{\"Offer\":{\"o2\":" + offer("o2", 200, 60000, verified) + "}}");
        ActivityController<OfferActivity> controller = Robolectric.buildActivity(OfferActivity.class).setup();
        View row = firstRow(controller.get());
        TextView coin = row.findViewById(R.id.coin);
        waitFor(() -> "Collect".equals(coin.getText().toString()));

        row.findViewById(R.id.click).performClick();

        waitFor(() -> "520".equals(BackendServer.users.get("referrer@offer.test").get("coins")));
        assertEquals("1200", BackendServer.users.get("friend@offer.test").get("coins"));
        assertEquals("1200", BackendServer.users.get("friend@offer.test").get("lifeTimeEarning"));
        assertEquals(true, completedUser("o2", "UFRIEND").child("enabled").getValue());

        controller.pause().stop().destroy();
        View reloaded = firstRow(Robolectric.buildActivity(OfferActivity.class).setup().get());
        idle(500);
        assertEquals(0, reloaded.getLayoutParams().height);
    }

    @Test
    public void backendBannerTapIsCounted() {
        BackendServer.banners.put("5", banner("https://banner.test/offer"));
        int clicks = BackendServer.bannerClicks.getOrDefault("5", 0);
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        View banner = activity.findViewById(R.id.quiz_7);
        waitFor(banner::hasOnClickListeners);

        banner.performClick();

        waitFor(() -> BackendServer.bannerClicks.getOrDefault("5", 0) == clicks + 1);
        assertEquals("https://banner.test/offer", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static View firstRow(OfferActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static DataSnapshot completedUser(String offer, String uid) {
        return FirebaseDatabase.getInstance().getReference("Offer").child(offer).child("completedUsers").child(uid)
                .get().getResult();
    }

    private static String offer(String key, int coin, long extraTime, String more) {
        return "{\"name\":\"Survey " + key + "\",\"desc\":\"Answer a survey\",\"link\":\"offer.test/" + key
                + "\",\"imageLink\":\"" + BackendServer.start().baseUrl() + "logo.png\",\"coin\":" + coin
                + ",\"keyId\":\"" + key + "\",\"extraTime\":" + extraTime + ",\"hide\":false,\"extras\":\"Install and open\"" + more + "}";
    }

    private static void loadOffers(String json) throws Exception {
        FirebaseDatabase.load(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static void signIn(String email, String uid, int referred, String referredBy) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear()
                .putString("email", email).putString("uid", uid).putInt("coins", 1000).putInt("lte", 1000)
                .putInt("referred", referred).putString("referredBy", referredBy).commit();
    }

    private static Map<String, String> user(String email, String referralCode, String coins) {
        Map<String, String> user = new HashMap<>();
        user.put("email", email);
        user.put("referralCode", referralCode);
        user.put("coins", coins);
        user.put("lifeTimeEarning", coins);
        return user;
    }
}
