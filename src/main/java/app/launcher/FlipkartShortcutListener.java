/*
 * On a long-press, asks the launcher to pin a "Flipkart" shortcut that opens FlipkartActivity,
 * then confirms with a toast. Devices that cannot pin shortcuts only see a notice. The shortcut
 * uses a fixed id, label and mipmap icon, and the held AppsActivity's application context.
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
import com.galmenia.aio.FlipkartActivity;
import com.galmenia.everykart.R;

public class FlipkartShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public FlipkartShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // The request is made only when the launcher and OS accept pinned-shortcut requests.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The fixed id names this shortcut within the app. ACTION_MAIN is set because shortcut
            // intents must carry an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#16" )
                            .setShortLabel( "Flipkart" )
                            .setIntent( new Intent( activity.getApplicationContext(), FlipkartActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.flipkarts) );

            ShortcutInfoCompat shortcut = builder.build();

            // A null callback means the user's accept or decline is not reported back.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Flipkart Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // The long click is reported as handled either way.
        return true;
    }
}
