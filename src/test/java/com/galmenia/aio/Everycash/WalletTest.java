package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.Models.WithDrawModelIM;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String UID = FirebaseUser.UID;

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @Test
    public void threeCountedSharesUnlockTheWithdrawMenu() {
        ActivityController<SharesCount> controller = Robolectric.buildActivity(SharesCount.class).setup();
        SharesCount shares = controller.get();
        idle();
        String[] expected = {"2 More", "1 More", "Unlock"};
        for (String text : expected) {
            shares.findViewById(R.id.shareWhatsapp).performClick();
            Intent share = shadowOf(shares).getNextStartedActivity();
            assertEquals("com.whatsapp", share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("invitedby=" + UID));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            controller.pause().stop().restart().start().resume();
            assertEquals(text, ((TextView) shares.findViewById(R.id.f)).getText().toString());
        }
        shares.findViewById(R.id.f).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(shares).getNextStartedActivity().getComponent().getClassName());

        // A fourth share opens the withdraw menu in its place, so back from it does not return here
        shares.findViewById(R.id.shareWhatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        while (shadowOf(shares).getNextStartedActivity() != null) {
            // the share sent to WhatsApp
        }
        controller.pause().stop().restart().start();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(shares).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shares.isFinishing());
    }

    @Test
    public void payPalTopLevelNamesTheDollarsItsCoinsBuy() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        host.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 80000000).commit();
        Activity payPal = Robolectric.buildActivity(PayPalWithdraw.class).setup().get();
        payPal.findViewById(R.id.redeem50000).performClick();
        Intent form = shadowOf(payPal).getNextStartedActivity();
        assertEquals(80000000, form.getIntExtra("coins", 0));
        assertEquals("$8000", form.getStringExtra("money"));
    }

    @Test
    public void withdrawMenuShowsBalanceAndOpensEachMethodAndTheHistory() {
        userPrefs(Robolectric.buildActivity(Activity.class).get(), "menu@wallet.test", 4321);
        WithdrawActivity menu = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertEquals("4321", ((TextView) menu.findViewById(R.id.totalCoins)).getText().toString());
        int[] tiles = {R.id.bhim_upi, R.id.banking, R.id.paytm, R.id.paypal, R.id.wh};
        Class<?>[] screens = {BhimUpiWithdraw.class, BankingWithdraw.class, PaytmWithdraw.class, PayPalWithdraw.class, WithDrawHistory.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bankRedeemStoresTheRequestDebitsDatabaseAndBackendAndShowsSuccess() {
        Intent form = levelIntent(BankingWithdraw.class, "user", "bank@wallet.test", 100000);
        assertEquals(BankingReedemActivityu.class.getName(), form.getComponent().getClassName());
        BankingReedemActivityu bank = Robolectric.buildActivity(BankingReedemActivityu.class, form).setup().get();
        type(bank, R.id.paytmName, "Bank Holder");
        type(bank, R.id.active_account_no, "1234567890");
        type(bank, R.id.active_ifsc_code, "SBIN0000001");
        type(bank, R.id.active_bank_name, "State Bank");
        type(bank, R.id.active_phone, "9876543210");
        bank.findViewById(R.id.withdraw).performClick();

        assertSuccess(bank, "Banking Successful", "bank@wallet.test");
        assertRequest("Withdraws", "Bank Holder", "Banking", "1234567890");
        assertRequest("WithDrawHistory", "Bank Holder", "Banking", "1234567890");
    }

    @Test
    public void upiRedeemStoresTheRequestDebitsDatabaseAndBackendAndShowsSuccess() {
        Intent form = levelIntent(BhimUpiWithdraw.class, "user", "upi@wallet.test", 100000);
        ReedemUpiActivity upi = Robolectric.buildActivity(ReedemUpiActivity.class, form).setup().get();
        assertEquals("Bhim Upi No*", ((TextView) upi.findViewById(R.id.paytmno)).getText().toString());
        type(upi, R.id.redeemName, "Upi Holder");
        type(upi, R.id.redeemNumber, "holder@upi");
        type(upi, R.id.redeemPhone, "9876543211");
        upi.findViewById(R.id.withdraw).performClick();

        assertSuccess(upi, "Bhim Upi Successful", "upi@wallet.test");
        assertRequest("Withdraws", "Upi Holder", "Bhim Upi", "holder@upi");
        assertRequest("WithDrawHistory", "Upi Holder", "Bhim Upi", "holder@upi");
    }

    @Test
    public void paytmRedeemStoresTheRequestDebitsDatabaseAndBackendAndShowsSuccess() {
        Intent form = levelIntent(PaytmWithdraw.class, "hold", "paytm@wallet.test", 100000);
        assertEquals(ReedemActivity.class.getName(), form.getComponent().getClassName());
        ReedemActivity paytm = Robolectric.buildActivity(ReedemActivity.class, form).setup().get();
        type(paytm, R.id.redeemName, "Paytm Holder");
        type(paytm, R.id.redeemNumber, "9876543212");
        type(paytm, R.id.redeemPhone, "9876543212");
        paytm.findViewById(R.id.withdraw).performClick();

        assertSuccess(paytm, "Paytm Successful", "paytm@wallet.test");
        assertRequest("WithDrawHistory", "Paytm Holder", "Paytm", "9876543212");
    }

    @Test
    public void emptyFieldShowsRequiredAndTooFewCoinsShowNotEnoughCoins() {
        Intent form = levelIntent(BankingWithdraw.class, "user", "required@wallet.test", 100000);
        BankingReedemActivityu bank = Robolectric.buildActivity(BankingReedemActivityu.class, form).setup().get();
        type(bank, R.id.paytmName, "Someone");
        bank.findViewById(R.id.withdraw).performClick();
        assertNull(((EditText) bank.findViewById(R.id.paytmName)).getError());
        assertEquals("Required", ((EditText) bank.findViewById(R.id.active_account_no)).getError().toString());

        Class<?>[] levels = {BankingWithdraw.class, BhimUpiWithdraw.class, PaytmWithdraw.class, PayPalWithdraw.class};
        for (Class<?> screen : levels) {
            Activity host = Robolectric.buildActivity(Activity.class).get();
            userPrefs(host, "poor@wallet.test", 79999);
            host.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 79999).commit();
            Activity withdraw = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            ShadowToast.reset();
            withdraw.findViewById(R.id.redeem50).performClick();
            assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(withdraw).getNextStartedActivity());
        }

        // Paytm's third level costs 150000 coins
        Activity host = Robolectric.buildActivity(Activity.class).get();
        userPrefs(host, "poor@wallet.test", 120000);
        host.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", 120000).commit();
        Activity paytm = Robolectric.buildActivity(PaytmWithdraw.class).setup().get();
        ShadowToast.reset();
        paytm.findViewById(R.id.redeem500).performClick();
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paytm).getNextStartedActivity());
    }

    @Test
    public void historyListsOnlyTheUsersRequestsNewestFirst() {
        FirebaseDatabase.getInstance().getReference("WithDrawHistory").setValue(null);
        history("older", UID, "Mar 01, 2021");
        history("other user", "someoneElse", "Mar 02, 2021");
        history("newer", UID, "Mar 03, 2021");

        WithDrawHistory screen = Robolectric.buildActivity(WithDrawHistory.class).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("newer", ((TextView) list.getChildAt(0).findViewById(R.id.withdrawerName)).getText().toString());
        assertEquals("older", ((TextView) list.getChildAt(1).findViewById(R.id.withdrawerName)).getText().toString());
    }

    /** Gives the user enough coins, opens the method's level screen and taps its first level (₹300). */
    private static Intent levelIntent(Class<? extends Activity> screen, String balancePrefs, String email, int coins) {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        userPrefs(host, email, coins);
        host.getSharedPreferences("hold", Context.MODE_PRIVATE).edit().putInt("coins", coins).commit();
        Map<String, Object> record = new HashMap<>();
        record.put("coins", coins);
        record.put("lifeTimeCoins", 5000);
        FirebaseDatabase.getInstance().getReference("user").child(UID).updateChildren(record);
        Map<String, String> backendUser = new HashMap<>();
        backendUser.put("email", email);
        backendUser.put("coins", String.valueOf(coins));
        backendUser.put("lifeTimeEarning", "5000");
        BackendServer.users.put(email, backendUser);

        Activity withdraw = Robolectric.buildActivity(screen).setup().get();
        withdraw.findViewById(R.id.redeem50).performClick();
        Intent form = shadowOf(withdraw).getNextStartedActivity();
        assertNotNull(form);
        return form;
    }

    private static void userPrefs(Activity host, String email, int coins) {
        host.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("email", email).putInt("coins", coins).putInt("lte", 5000).commit();
    }

    /** ₹300 costs 80000 coins and gives 4000 back, in the database, the backend and the prefs. */
    private static void assertSuccess(Activity form, String successText, String email) {
        Intent[] success = new Intent[1];
        waitFor(() -> (success[0] = shadowOf(form).getNextStartedActivity()) != null
                && ReedemSuccessful.class.getName().equals(success[0].getComponent().getClassName()));
        ReedemSuccessful done = Robolectric.buildActivity(ReedemSuccessful.class, success[0]).setup().get();
        assertEquals(successText, ((TextView) done.findViewById(R.id.success)).getText().toString());

        DataSnapshot user = FirebaseDatabase.getInstance().getReference("user").child(UID).get().getResult();
        assertEquals(Integer.valueOf(24000), user.child("coins").getValue(Integer.class));
        assertEquals(Integer.valueOf(9000), user.child("lifeTimeCoins").getValue(Integer.class));
        assertEquals("24000", BackendServer.users.get(email).get("coins"));
        assertEquals(20000, form.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("coins", 0));
    }

    private static void assertRequest(String node, String name, String method, String number) {
        for (DataSnapshot request : FirebaseDatabase.getInstance().getReference(node).get().getResult().getChildren()) {
            WithDrawModelIM model = request.getValue(WithDrawModelIM.class);
            if (name.equals(model.getName())) {
                assertEquals(method, model.getMethod());
                assertEquals("Pending", model.getStatus());
                assertEquals(UID, model.getUserId());
                assertEquals("₹300", model.getMoney());
                assertEquals(80000, model.getCoins());
                assertTrue(number.equals(model.getAccount_no()) || number.equals(model.getUpi_id()));
                return;
            }
        }
        throw new AssertionError("no request of " + name + " in " + node);
    }

    private static void history(String name, String userId, String date) {
        WithDrawModelIM model = new WithDrawModelIM();
        model.setName(name);
        model.setUserId(userId);
        model.setDate(date);
        model.setMethod("Paytm");
        model.setStatus("Pending");
        FirebaseDatabase.getInstance().getReference("WithDrawHistory").push().setValue(model);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
