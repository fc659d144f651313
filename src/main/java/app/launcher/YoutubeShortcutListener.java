/*
 * On a long press, asks the launcher to pin a shortcut labelled "Youtube" that opens
 * YoutubeActivity, or shows a toast when pinning is not supported. Here the launch intent is built
 * on its own before the builder is filled; the result is then checked for a label and an intent
 * and passed to ShortcutManagerCompat. The press is always reported as handled.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.YoutubeActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class YoutubeShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public YoutubeShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Support depends on both the OS and the current launcher, so this check picks between the
        // request and the fallback toast.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Intent shortcutIntent = new Intent(activity.getApplicationContext(), YoutubeActivity.class);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A shortcut intent without an action is rejected, so ACTION_MAIN must be set before
            // the intent goes into the builder.
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Context context = activity.getApplicationContext();
            // "#44456744" is the id the launcher stores for this shortcut, distinct from the other
            // listeners' ids.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, "#44456744");
            builder.setIntents(new Intent[]{shortcutIntent});
            builder.setShortLabel("Youtube");
            builder.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.youtube));
            // Each guard calls build() again on the same builder, so it checks exactly what will
            // be pinned; a failure throws out of the handler.
            if (TextUtils.isEmpty(builder.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (builder.build().getIntents() == null || builder.build().getIntents().length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // With no callback there is no confirmation, so the toast follows the request
            // immediately.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), builder.build(), null);
            Toast.makeText(activity, "Youtube Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no click fires for the same touch.
        return true;
    }
}
