/*
 * Opens the Google home page in a Custom Tabs browser when one is available, and otherwise opens
 * the in-app GoogleActivity. The intent is assembled by hand from raw Custom Tabs extra keys, and
 * AppHelper picks the browser package. The intent is only sent once setPackage and setData have
 * been called on it.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GoogleActivity;
import com.galmenia.everykart.R;

import app.util.AppHelper;

public class GoogleTabClickListener implements View.OnClickListener
{
    public final AppsActivity activity;
    public GoogleTabClickListener(AppsActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View view)
    {
        // Custom Tabs intent built by hand: share item, title, instant apps and toolbar colour
        final Intent intent = new Intent("android.intent.action.VIEW");
        final Integer color = activity.getResources().getColor(R.color.colorPrimaryDarksUpper);
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xFF000000 forces full alpha so the toolbar is opaque, for example
        // 0x00336699 becomes 0xFF336699.
        final Integer color2 = color | 0xFF000000;
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        // A browser treats the intent as a Custom Tab only if the SESSION extra is present, so a
        // null binder is stored when there is no session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
        {
            final Bundle sessionBundle = new Bundle();
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final Bundle colorBundle = new Bundle();
        if (color2 != null)
        {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color2);
        }
        intent.putExtras(colorBundle);
        // Value 1 turns the share button on.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        final Activity activity = this.activity;
        final Uri parse = Uri.parse("https://www.google.com");
        // Returns the package of a browser that can handle Custom Tabs, or null when there is
        // none.
        final String packageName = AppHelper.getCustomTabsPackage(activity);
        if (packageName == null)
        {
            // No Custom Tabs browser available: open the in-app page instead
            activity.startActivity(new Intent(activity, GoogleActivity.class));
        }
        else
        {
            // Setting the package sends the intent to that browser and skips the app chooser.
            intent.setPackage(packageName);
            intent.setData(parse);
            ContextCompat.startActivity(activity, intent, null);
        }
    }
}
