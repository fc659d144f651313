/*
 * On a long-press, asks the launcher to pin a "Dainik Jagran" shortcut that opens
 * DainikJagranActivity, then confirms with a toast. Devices without pin support only get a notice.
 * The label, icon and intent are fixed, and all are built from the held activity's application
 * context.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.DainikJagranActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

public class DainikJagranShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public DainikJagranShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Pin requests depend on launcher and OS support, so the builder runs only when this
        // returns true.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The fixed id names this shortcut for the app's shortcut manager. The intent carries
            // ACTION_MAIN because shortcut intents must have an action set.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#53" )
                            .setShortLabel( "Dainik Jagran" )
                            .setIntent( new Intent( activity.getApplicationContext(), DainikJagranActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.dainikjagran) );

            ShortcutInfoCompat shortcut = builder.build();

            // No callback is supplied, so the user's choice in the pin dialog is never reported
            // back here.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Dainik Jagran Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returns true so the long click counts as consumed.
        return true;
    }
}
