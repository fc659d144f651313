/*
 * On a long-press, requests a pinned home-screen shortcut labelled "JeevanSathi" whose intent
 * opens RealEstateActivity, then shows a toast. Where the launcher cannot pin shortcuts, only a
 * notice appears. The id, label and mipmap icon are fixed, and everything uses the activity's
 * application context.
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
import com.galmenia.aio.RealEstateActivity;
import com.galmenia.everykart.R;

public class JeevanSathiShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public JeevanSathiShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Pin requests go ahead only if the launcher and OS support them.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The id string names this shortcut within the app. Shortcut intents need an action,
            // hence ACTION_MAIN.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#86" )
                            .setShortLabel( "JeevanSathi" )
                            .setIntent( new Intent( activity.getApplicationContext(), RealEstateActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.jeevansathi) );

            ShortcutInfoCompat shortcut = builder.build();

            // No callback is given, so whether the user accepted the pin is never reported here.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "JeevanSathi Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returns true to consume the long click.
        return true;
    }
}
