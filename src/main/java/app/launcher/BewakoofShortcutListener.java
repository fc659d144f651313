/*
 * Long-press handler that requests a pinned home screen shortcut to BewakoofActivity. If the
 * launcher supports pinning, it sets ID, launch intent, "Bewakoof" label and icon on a
 * ShortcutInfoCompat builder, checks the built result, then sends the request and toasts.
 * Otherwise it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BewakoofActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class BewakoofShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public BewakoofShortcutListener(AppsActivity activity){
        this.activity=activity;
    }


    @Override
    public boolean onLongClick(View view) {
            // Pin a home screen shortcut when the launcher supports it
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
                Context applicationContext = activity.getApplicationContext();
                // "#34" is the shortcut's identity for the launcher; reusing another shortcut's ID
                // here would make the two requests refer to the same shortcut.
                ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "#34");
                // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so a launch from the home screen
                // starts BewakoofActivity in a cleared task.
                shortcut.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), BewakoofActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)});
                shortcut.setShortLabel("Bewakoof");
                shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.bewakoofs));
                // build() creates a new info object on every call; a missing label or intent makes
                // this method throw rather than return.
                if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                Intent[] intentArr = shortcut.build().getIntents();
                if (intentArr == null || intentArr.length == 0) {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
                ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
                // Shown right after the request, before the launcher dialog is answered, since no
                // callback is passed.
                Toast.makeText(activity, "Bewakoof Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
            }
        // True tells the view the long press was handled.
        return true;
    }
}
