/*
 * Click handler that opens the YouTube site in a Custom Tabs browser, assembling the Custom Tabs
 * extras by hand. It falls back to the in-app YoutubeActivity when AppHelper finds no Custom Tabs
 * package.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.YoutubeActivity;
import com.galmenia.everykart.R;

import app.util.AppHelper;
import app.util.AppUtils;

public class YoutubeCustomTabListener implements View.OnClickListener{
    public final AppsActivity activity;

    public YoutubeCustomTabListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // ORing with 0xFF000000 forces full opacity, so a resource color of 0x00336699 becomes
        // 0xFF336699 for the toolbar.
        Integer color = activity.getResources().getColor(R.color.colorPrimaryDarksUpper) | 0xFF000000;
        // Value 1 asks the browser to show the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Browsers treat the intent as a Custom Tabs request only when the session extra is
        // present, even when it holds a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        Bundle extras = AppUtils.putBooleanExtraBundle(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(extras);
        // Value 1 is the share-state-on setting, enabling the browser's share action.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri uri = Uri.parse("https://www.youtube.com");
        String packageName = AppHelper.getCustomTabsPackage(activity);
        // No custom tabs browser available: open the in-app screen instead
        if (packageName == null) {
            activity.startActivity(new Intent(activity, YoutubeActivity.class));
            return;
        }
        // Pinning the package sends the view intent to the Custom Tabs browser rather than to any
        // app that can handle the URL.
        intent.setPackage(packageName);
        intent.setData(uri);
        ContextCompat.startActivity(activity, intent, null);
    }
}
