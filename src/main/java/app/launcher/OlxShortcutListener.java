/*
 * Long-press handler that requests a pinned "Olx" home screen shortcut starting OlxActivity. If
 * pinning is supported, it sets ID, intent, label and icon, checks the built info and sends the
 * request followed by a toast. If not, it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OlxActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class OlxShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public OlxShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
        public boolean onLongClick(View view) {
            // Pin a home screen shortcut when the launcher supports it
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
                Context applicationContext = activity.getApplicationContext();
                // "#80" identifies this shortcut to the launcher and must stay different from the
                // app's other shortcut IDs.
                ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "#80");
                // 32768, Intent.FLAG_ACTIVITY_CLEAR_TASK, clears any existing task before
                // OlxActivity opens from the shortcut.
                shortcut.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), OlxActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)});
                shortcut.setShortLabel("Olx");
                shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.olx));
                // Each build() produces a fresh ShortcutInfoCompat; a missing label or intent
                // throws from this handler.
                if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                Intent[] intentArr = shortcut.build().getIntents();
                if (intentArr == null || intentArr.length == 0) {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
                ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
                // Shown right after the request, before the launcher dialog has been answered.
                Toast.makeText(activity, "Olx Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
            }
        // Returning true consumes the long press.
        return true;
    }
}
