/*
 * Long-press handler that requests a pinned home screen shortcut labelled "Railrestro" whose
 * intent starts FoodMemoriesActivity. With pin support, it builds, checks and submits the shortcut
 * info and shows a toast. Otherwise it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodMemoriesActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class RailrestroShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public RailrestroShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pin a home screen shortcut when the launcher supports it
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            // The launcher identifies the shortcut by "#70", which therefore has to stay unique
            // among this app's shortcut IDs.
            ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "#70");
            // Flag 32768, Intent.FLAG_ACTIVITY_CLEAR_TASK, starts FoodMemoriesActivity in a
            // cleared task when the shortcut is tapped.
            shortcut.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), FoodMemoriesActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)});
            shortcut.setShortLabel("Railrestro");
            shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.irctsss));
            // build() makes a fresh info object each time; a label or intent check that fails
            // throws instead of returning.
            if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.build().getIntents();
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
            // Shown straight after the request, before the user has accepted or refused the pin.
            Toast.makeText(activity, "Railrestro Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the long press.
        return true;
    }
}
