/*
 * Long-press handler that asks the launcher to pin a shortcut with id "#36", labelled "Adidas"
 * with the adidass icon, which opens AdidasActivity. Devices without pin support get only a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.AdidasActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class AdidasShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public AdidasShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pin support depends on the launcher. When it is missing, no ShortcutInfoCompat is built.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();


            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(context, "#36");
            // The intent gets ACTION_MAIN because shortcut intents need an action. The clear-task
            // flag asks for any existing task of the activity to be cleared when it starts.
            shortcutInfo.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), AdidasActivity.class).
                    setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            shortcutInfo.setShortLabel("Adidas");
            shortcutInfo.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.adidass));


            // The checks rebuild the shortcut to read its label and intents. Given the constant
            // label and single intent set above, both checks pass.
            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else if (shortcutInfo.build().getIntents() == null || shortcutInfo.build().getIntents().length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            } else {
                // With a null callback, success is not awaited, so the toast shows before the user
                // accepts or declines the pin.
                ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfo.build(), null);

                Toast.makeText(activity, "Adidas Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // True consumes the long press, so the view does not also fire a click.
        return true;
    }
}
