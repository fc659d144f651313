/*
 * On a long-press, asks the home-screen launcher to pin a shortcut that opens AmazonPayActivity,
 * then confirms with a toast. Devices whose launcher cannot pin shortcuts get a notice instead.
 * The shortcut is built from the held AppsActivity's application context, with a fixed id, label
 * and mipmap icon.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.AmazonPayActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

public class AmazonPayShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public AmazonPayShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pinning depends on the launcher and OS, so the request is made only when this check
        // passes.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {
            Context context = activity.getApplicationContext() ;
            // The fixed id names this shortcut within the app. The intent gets ACTION_MAIN because
            // platform shortcuts require their intents to carry an action.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder( context, "#8767596858968" )
                    .setShortLabel( "Amazon Pay" )
                    .setIntent( new Intent( activity.getApplicationContext(), AmazonPayActivity.class )
                            .setAction(Intent.ACTION_MAIN)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                    .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.amazonpays) );
            ShortcutInfoCompat shortcut = builder.build();
            // Passing a null callback means the app gets no result when the user accepts or
            // declines the pin dialog.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Amazon Pay Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true marks the long click as consumed, in both branches.
        return true;
    }
}
