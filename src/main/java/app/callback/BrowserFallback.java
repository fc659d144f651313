package app.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

// Opens the link in Chrome, or in any browser when Chrome is not installed.
public class BrowserFallback implements CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        view.setPackage("com.android.chrome");
        try {
            activity.startActivity(view);
        } catch (ActivityNotFoundException unused) {
            view.setPackage(null);
            activity.startActivity(view);
        }
    }
}
