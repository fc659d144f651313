/*
 * On click, opens a fixed admitad.com link, as a Custom Tab built by hand from raw extra keys when
 * AppHelper.getCustomTabsPackage finds a provider. Otherwise it uses a plain VIEW intent aimed
 * first at Chrome and then at any app that can open the link.
 */
package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import app.util.AppHelper;
import app.util.AppUtils;

public class AdmitadLinkClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public AdmitadLinkClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xff000000 forces the alpha byte to opaque; for example 0x00336699 becomes
        // 0xff336699.
        Integer toolbarColor = 0xff000000 | activity.getResources().getColor(R.color.colorPrimaryDarksUpper);
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The browser treats the intent as a Custom Tab only if the session extra is present, even
        // when it holds null.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent);
        }
        // The bundle returned by AppUtils.putBooleanExtra gets the toolbar color and is then
        // merged back into the intent.
        Bundle extras = AppUtils.putBooleanExtra(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (null != toolbarColor) { extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor); }
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

        Activity context = activity;
        Uri uri = Uri.parse("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/");
        String packageName = AppHelper.getCustomTabsPackage(context);
        // Only the Custom Tabs path sets the provider package and the URI on the intent built
        // above.
        if (packageName != null) {
            customTabsIntent.setPackage(packageName);
            customTabsIntent.setData(uri);
            ContextCompat.startActivity(context, customTabsIntent, null);
        } else {
            // With no Custom Tabs provider, Chrome is tried first; ActivityNotFoundException means
            // Chrome cannot take the intent, so the package is cleared and the system picks any
            // app that handles the URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/"));
            intent.setPackage("com.android.chrome");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setPackage(null);
                context.startActivity(intent);
            }
        }
    }
}
