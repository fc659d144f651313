/*
 * Long-click handler that asks the home-screen launcher to pin a shortcut opening the target
 * activity. It checks pin support first, then builds a ShortcutInfoCompat with a fixed id, one
 * launch intent, a short label and a mipmap icon. It checks a built copy, sends the pin request
 * and shows a toast. Without pin support it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IBNActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class DailyHuntShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public DailyHuntShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id names this shortcut to the launcher; if another listener used the same id,
            // both requests would name the same shortcut.
            ShortcutInfoCompat.Builder shortcut_more = new ShortcutInfoCompat.Builder(context, "#55");
            Intent intent1 = new Intent(activity.getApplicationContext(), IBNActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            // CLEAR_TASK asks Android to clear the target's existing task when the shortcut
            // launches it.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_more.setIntents(new Intent[]{intent1});
            shortcut_more.setShortLabel("Daily Hunt");
            shortcut_more.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.dailyhunt));
            if (TextUtils.isEmpty(shortcut_more.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            Intent[] intentsmore = shortcut_more.build().getIntents();
            if (intentsmore == null || intentsmore.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            // The null callback means the app gets no notice when the user places the shortcut.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut_more.build(), null);

            Toast.makeText(activity, "Daily Hunt Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long click, so the press is not also handled as a normal
        // click.
        return true;
    }
}
