/*
 * On a long-press, requests a pinned "Nykaa" home-screen shortcut that opens NykaaActivity, then
 * shows a confirming toast. Devices whose launcher cannot pin shortcuts only get a notice. The id,
 * label and mipmap icon are fixed, built with the held activity's application context.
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
import com.galmenia.aio.NykaaActivity;
import com.galmenia.everykart.R;

public class NykaaShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public NykaaShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // The request is attempted only when the launcher and OS support pinning.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The id string names this shortcut within the app. ACTION_MAIN is required because
            // shortcut intents must have an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#29" )
                            .setShortLabel( "Nykaa" )
                            .setIntent( new Intent( activity.getApplicationContext(), NykaaActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.nykaa) );

            ShortcutInfoCompat shortcut = builder.build();

            // With a null callback, nothing reports whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Nykaa Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // The long click is always consumed.
        return true;
    }
}
