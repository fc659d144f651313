/*
 * Long-press handler that asks the launcher to pin a home screen shortcut opening
 * BadmintonActivity. When pinning is supported, it fills a ShortcutInfoCompat builder, checks the
 * built info, sends the request and shows a toast. Otherwise it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BadmintonActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class BadmintonShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public BadmintonShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            // The launcher tells shortcuts apart by the ID "46", so it must stay distinct from the
            // app's other shortcut IDs.
            ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "46");
            // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so opening the shortcut clears the
            // existing task before BadmintonActivity starts.
            shortcut.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), BadmintonActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)});
            shortcut.setShortLabel("Badminton");
            shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.badmintons));
            // Each build() call makes a fresh ShortcutInfoCompat from the builder's current
            // fields, and an empty label throws straight out of onLongClick.
            if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.build().getIntents();
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
            // The toast appears as soon as the request is sent; with a null callback the code
            // never learns whether the user accepted the pin.
            Toast.makeText(activity, "Badminton Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press.
        return true;
    }
}
