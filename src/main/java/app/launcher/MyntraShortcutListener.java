/*
 * Handles a long press by asking the launcher to pin a shortcut to one fixed activity. A
 * ShortcutInfoCompat is assembled from an id, a single intent, a label and an icon, then validated
 * and submitted as a pin request. A toast reports the request, or reports that pinning is
 * unsupported.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MyntraActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class MyntraShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public MyntraShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext()))
        {
            Context context = activity.getApplicationContext();
            ShortcutInfoCompat.Builder myntra = new ShortcutInfoCompat.Builder(context, "#20");
            // An action is mandatory for shortcut intents, so MAIN is used. CLEAR_TASK makes the
            // launch replace any task the activity already has.
            myntra.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), MyntraActivity.class)
                .setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            myntra.setShortLabel("Myntra");
            myntra.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.myntras));



            // build() runs once per check and once for the request, each time from unchanged
            // builder state. With the values set above, the exceptions are not reached.
            if (TextUtils.isEmpty(myntra.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else {
                Intent[] intents = myntra.build().getIntents();
                if (intents != null && intents.length != 0) {
                    // Passing null for the callback leaves no confirmation, so the toast is shown
                    // right after the request.
                    ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), myntra.build(), null);



                    Toast.makeText(activity, "Myntra Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
                } else {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
            }

        }
        else
        {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS",Toast.LENGTH_SHORT).show();
        }
        // The long press is consumed (true) on every path that returns normally.
        return true;
    }
}
