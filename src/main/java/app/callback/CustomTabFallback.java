package app.callback;

import android.app.Activity;
import android.net.Uri;

// Opens a link another way where no browser supports custom tabs.
public interface CustomTabFallback {
    void openUri(Activity activity, Uri uri);
}
