/*
 * On a long-press, asks the launcher to pin a "Zoomcar" shortcut that opens ZoomcarActivity, then
 * confirms with a toast. Devices that cannot pin shortcuts only see a notice. The id, label and
 * mipmap icon are fixed, and the shortcut is built with the held activity's application context.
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
import com.galmenia.aio.ZoomcarActivity;
import com.galmenia.everykart.R;

public class ZoomcarShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public ZoomcarShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Pin requests are made only where the launcher and OS support them.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The fixed id names this shortcut within the app. ACTION_MAIN is set because shortcut
            // intents must carry an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#110" )
                            .setShortLabel( "Zoomcar" )
                            .setIntent( new Intent( activity.getApplicationContext(), ZoomcarActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.zoomcar) );

            ShortcutInfoCompat shortcut = builder.build();

            // The null callback means the user's accept or decline in the pin dialog is not
            // reported back.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Zoomcar Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returning true consumes the long click in both branches.
        return true;
    }
}
