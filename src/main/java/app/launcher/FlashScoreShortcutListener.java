/*
 * On a long-press, requests a pinned "FlashScore" home-screen shortcut that opens
 * FlashScoreActivity, then shows a confirming toast. If the launcher cannot pin shortcuts, only a
 * notice appears. The shortcut's id, label and icon are fixed, and its context is the held
 * activity's application context.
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
import com.galmenia.aio.FlashScoreActivity;
import com.galmenia.everykart.R;

public class FlashScoreShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public FlashScoreShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Pinning is attempted only where the launcher and OS support it.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The id string names the shortcut within the app. ACTION_MAIN is needed because
            // shortcut intents must have an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#41" )
                            .setShortLabel( "FlashScore" )
                            .setIntent( new Intent( activity.getApplicationContext(), FlashScoreActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.flashscores) );

            ShortcutInfoCompat shortcut = builder.build();

            // The null callback means no result comes back from the user's decision in the pin
            // dialog.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "FlashScore Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returning true consumes the long click.
        return true;
    }
}
