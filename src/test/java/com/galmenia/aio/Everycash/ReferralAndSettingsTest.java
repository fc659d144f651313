package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.Await.waitFor;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmenia.aio.ApplicationInformationActivity;
import com.galmenia.aio.PrivacyPolicyActivity;
import com.galmenia.everykart.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReferralAndSettingsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @Test
    public void inviteCopiesTheCodeSharesItAndSaysWhenTheAppIsMissing() throws Exception {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class).putExtra("referLink", "INV123");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, start).setup().get();
        assertEquals("INV123", text(invite, R.id.referral_link));

        invite.findViewById(R.id.t3).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.whatsapp).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => INV123"));

        invite.findViewById(R.id.instagram).performClick();
        idle();
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertTrue(shows(invite.getWindow().getDecorView(), "No Application Found."));

        invite.findViewById(R.id.friendsCommission).performClick();
        assertEquals(ReferralEarnings.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void referralEarningsListsEveryFriendWithTheTotalsOrSaysEmpty() {
        BackendServer.users.put("one@refer.test", friend("Friend One", "one@refer.test", "REFFRI", "1000"));
        BackendServer.users.put("two@refer.test", friend("Friend Two", "two@refer.test", "REFFRI", "500"));
        ReferralEarnings earnings = earningsOf("REFFRI");
        waitFor(() -> "2".equals(text(earnings, R.id.totalFriendsJoined)));
        assertEquals("150", text(earnings, R.id.totalReferrerCoins));
        assertEquals(2, earnings.friendsRecycler.getAdapter().getItemCount());

        ShadowToast.reset();
        earningsOf("NOFRIENDS");
        waitFor(() -> "Empty".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsShowsTheUserAndOpensEachScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        host.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("name", "Asha Rao").putString("email", "asha@settings.test").putInt("coins", 777)
                .putString("referralCode", "SETREF").putString("uid", "phpUid123")
                .putString("date", "Jan 02, 2021").putString("time", "10:30 AM").commit();
        SettingActivityEC settings = Robolectric.buildActivity(SettingActivityEC.class).setup().get();
        assertEquals("Asha Rao", text(settings, R.id.name));
        assertEquals("777", text(settings, R.id.totalCoins));

        int[] rows = {R.id.withdraw, R.id.referral_earning, R.id.invite_friends, R.id.userinfo, R.id.contact_us, R.id.app_info, R.id.privacy_policy};
        Class<?>[] screens = {WithdrawActivity.class, ReferralEarnings.class, InviteFriendsActivity.class, UserInfo.class,
                ContactActivity.class, ApplicationInformationActivity.class, PrivacyPolicyActivity.class};
        Map<Class<?>, Activity> opened = new HashMap<>();
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            opened.put(screens[i], Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get());
        }

        assertEquals("SETREF", text(opened.get(InviteFriendsActivity.class), R.id.referral_link));
        Activity userInfo = opened.get(UserInfo.class);
        assertEquals("Name - Asha Rao", text(userInfo, R.id.name));
        assertEquals("Created on - Jan 02, 2021 at 10:30 AM", text(userInfo, R.id.date_time));
        userInfo.findViewById(R.id.ttc).performClick();
        ClipboardManager clipboard = (ClipboardManager) userInfo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("phpUid123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("4.6", text(opened.get(ApplicationInformationActivity.class), R.id.versionInCodes));
        Activity contact = opened.get(ContactActivity.class);
        contact.findViewById(R.id.mail).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    private static ReferralEarnings earningsOf(String referralCode) {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        host.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("referralCode", referralCode).commit();
        return Robolectric.buildActivity(ReferralEarnings.class).setup().get();
    }

    private static Map<String, String> friend(String name, String email, String referredBy, String lifeTimeEarning) {
        Map<String, String> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("uid", email);
        user.put("coins", lifeTimeEarning);
        user.put("lifeTimeEarning", lifeTimeEarning);
        user.put("referredBy", referredBy);
        return user;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
