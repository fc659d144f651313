/*
 * Long-press handler that requests a pinned home-screen shortcut to one activity of this app. Here
 * the launch intent is built before the ShortcutInfoCompat builder. The builder receives a fixed
 * id, label, icon and that single intent, then is built and checked before the pin request and
 * confirmation toast. Launchers without pin support get a toast only.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MXPlayerActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class MxPlayerShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public MxPlayerShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            // Flag and action are set separately; their order does not matter, since both just
            // modify the same Intent before it is handed to the builder.
            Intent i = new Intent(activity.getApplicationContext(), MXPlayerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // ShortcutInfo rejects intents with no action, so this line is needed for the build to
            // succeed.
            i.setAction(Intent.ACTION_MAIN);

            Context context = activity.getApplicationContext();
            // The id keys the shortcut in the shortcut manager and has to differ from the other
            // listeners' ids.
            ShortcutInfoCompat.Builder shortcutInfoCompat1 = new ShortcutInfoCompat.Builder(context, "#44809309444");
            shortcutInfoCompat1.setIntents(new Intent[]{
                    i,
            });
            shortcutInfoCompat1.setShortLabel("Mx player");
            shortcutInfoCompat1.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.mx));
            if (TextUtils.isEmpty(shortcutInfoCompat1.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArray = shortcutInfoCompat1.build().getIntents();
            if (intentsArray == null || intentsArray.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // With a null IntentSender, the app learns nothing about whether the user accepted the
            // pin.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfoCompat1.build(), null);
            // Shown right after the request is sent, independent of the user's answer.
            Toast.makeText(activity, "Mx Player Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }


        // Consumes the long press so no click follows it.
        return true;
    }
}
