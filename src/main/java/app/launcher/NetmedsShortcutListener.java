/*
 * On a long-press, asks the launcher to pin a "Netmeds" shortcut that opens NetmedsaActivity, then
 * confirms with a toast. Devices without pinning support get a notice instead. The shortcut's id,
 * label and icon are fixed, and its context is the held activity's application context.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.NetmedsaActivity;
import com.galmenia.everykart.R;

public class NetmedsShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public NetmedsShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Only launchers and OS versions that accept pin requests reach the builder.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The fixed id names this shortcut within the app. ACTION_MAIN is set because shortcut
            // intents must carry an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#75" )
                            .setShortLabel( "Netmeds" )
                            .setIntent( new Intent( activity.getApplicationContext(), NetmedsaActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.netmedss) );

            ShortcutInfoCompat shortcut = builder.build();

            // The null callback means the user's choice in the pin dialog is not delivered back.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Netmeds Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returning true marks the long click as consumed.
        return true;
    }
}
