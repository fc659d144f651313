/*
 * Long-press handler that asks the home-screen launcher to pin a shortcut to the imported in-app
 * activity. It first checks whether pinning is supported, then builds a ShortcutInfoCompat with a
 * fixed id, short label and mipmap icon, and submits it. A toast reports the outcome, and the
 * press is always consumed.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.EdurekaActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

public class EdurekaShortcutListener implements View.OnLongClickListener
{
    final public AppsActivity activity;
    public EdurekaShortcutListener(AppsActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View view)
    {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext()))
        {
            Context context = activity.getApplicationContext();
            // The platform shortcut needs an action on every intent, hence ACTION_MAIN; the
            // application context is used so the shortcut does not hold the activity.
            Intent[] intents = {new Intent(activity.getApplicationContext(), EdurekaActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            // build() rejects an empty label or a missing intent
            ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, "#4")
                    .setIntents(intents)
                    .setShortLabel("Edureka")
                    .setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.edureka))
                    .build();
            // With a null callback nothing reports whether the user accepted the launcher's
            // prompt, so the toast below appears as soon as the request is sent.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), info, null);
            Toast.makeText(activity, "Edureka Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }
        else Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click event follows it on the same view.
        return true;
    }
}
