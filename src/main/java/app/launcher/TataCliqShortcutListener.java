/*
 * Requests a pinned launcher shortcut to the target activity when the bound view is long-pressed,
 * and falls back to a toast when the device's launcher cannot pin. Each request builds the
 * shortcut, checks its label and intents, and then sends it.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TataCLiQActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class TataCliqShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public TataCliqShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }


    @Override public boolean onLongClick(View v) {
        // Pin support depends on the launcher, so it is checked on every long press rather than
        // once.
        boolean isLauncherIconSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext());
        if(isLauncherIconSupported)
        {
            Context context = activity.getApplicationContext();
            // This fixed id is not shared with any other shortcut listener.
            ShortcutInfoCompat.Builder info = new ShortcutInfoCompat.Builder(context, "#30");
            // ACTION_MAIN is required for shortcut intents; CLEAR_TASK asks that any task already
            // running the target be cleared before it starts.
            info.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), TataCLiQActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            info.setShortLabel("TataCliq");
            info.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.tatacliqss));
            if (TextUtils.isEmpty(info.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArr = info.build().getIntents();
            if (intentsArr != null && intentsArr.length != 0) {
                // The null third argument leaves no callback, so success is reported as soon as
                // the request goes out.
                ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), info.build(), null);
                Toast.makeText(activity, "TataCliq Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            } else {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
        }
        else
        {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
