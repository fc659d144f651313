package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.galmenia.aio.InstagramActivity;
import com.galmenia.aio.KabaddiActivity;
import com.galmenia.aio.YoutubeActivity;
import com.galmenia.everykart.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    private static AppsActivity open() {
        return Robolectric.buildActivity(AppsActivity.class).setup().get();
    }

    private static Intent tap(AppsActivity activity, int tile) {
        activity.findViewById(tile).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapOpensTheTileScreen() {
        Intent next = tap(open(), R.id.instagram);
        assertEquals(InstagramActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void youtubeOpensACustomTabOrElseTheInAppScreen() {
        AppsActivity activity = open();
        assertEquals(YoutubeActivity.class.getName(), tap(activity, R.id.youtube).getComponent().getClassName());

        // A browser that handles web links and offers the Custom Tabs service.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
        ComponentName tabs = new ComponentName("com.android.chrome", "com.android.chrome.TabsService");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));

        Intent tab = tap(activity, R.id.youtube);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://www.youtube.com"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void phonePeOpensTheLinkFromTheDatabase() {
        FirebaseDatabase.getInstance().getReference("PhonePe").setValue(null);
        FirebaseDatabase.getInstance().getReference("PhonePe").child("link").setValue("https://www.phonepe.com/");
        AppsActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = tap(activity, R.id.phonepay);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://www.phonepe.com/"), next.getData());
    }

    @Test
    public void longPressPinsAShortcutThatOpensTheScreen() {
        AppsActivity activity = open();
        activity.findViewById(R.id.kabaddi).performLongClick();

        assertEquals("Kabaddi Shortcut Icon Created on the Home Screen", ShadowToast.getTextOfLatestToast());
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("#45", pinned.get(0).getId());
        assertEquals("Kabaddi", pinned.get(0).getShortLabel());

        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(KabaddiActivity.class.getName(), shortcut.getComponent().getClassName());
        KabaddiActivity screen = Robolectric.buildActivity(KabaddiActivity.class, shortcut).setup().get();
        assertNotNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void longPressWithoutPinSupportOnlyTellsSo() {
        AppsActivity activity = open();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        ((ShadowShortcutManager) Shadow.extract(shortcuts)).setIsRequestPinShortcutSupported(false);

        activity.findViewById(R.id.kabaddi).performLongClick();
        assertEquals("Launcher icon support does not support on this Device OS", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.phonepay).performLongClick();
        assertEquals("Shortcut feature is currently not available for PhonePe", ShadowToast.getTextOfLatestToast());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    }
}
