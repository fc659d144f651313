/*
 * Long-press handler that asks the launcher to pin a home screen shortcut to QuikrActivity. When
 * pinning works, it fills a ShortcutInfoCompat builder, validates the built info, then submits it
 * and toasts. Otherwise it toasts that support is missing.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.QuikrActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class QuikrShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public QuikrShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            // The launcher keys the shortcut on "#81", so no other shortcut of this app may use
            // that ID.
            ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "#81");
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, making the shortcut open QuikrActivity in
            // a cleared task.
            shortcut.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), QuikrActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)});
            shortcut.setShortLabel("Quikr");
            shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.quikr));
            // A new ShortcutInfoCompat comes from each build(); an empty label or intent list
            // throws out of onLongClick.
            if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.build().getIntents();
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
            // Appears once the request is sent, whatever the user later decides.
            Toast.makeText(activity, "Quikr Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // True marks the long press handled.
        return true;
    }
}
