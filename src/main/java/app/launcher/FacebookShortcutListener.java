/*
 * On a long-press, asks the launcher to pin a "Facebook" shortcut whose intent opens
 * FacebookActivity, then confirms with a toast. Unsupported devices get a notice. The intent is
 * prepared before the builder and then handed to it, with a fixed id and mipmap icon.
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
import com.galmenia.aio.FacebookActivity;
import com.galmenia.everykart.R;

public class FacebookShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public FacebookShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        // Only launchers and OS versions that accept pin requests proceed.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {
            Intent intent = new Intent( activity.getApplicationContext(), FacebookActivity.class );
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Shortcut intents must carry an action, so ACTION_MAIN is set before the intent goes
            // to the builder.
            intent.setAction(Intent.ACTION_MAIN);
            Context context = activity.getApplicationContext() ;
            // The id string names this shortcut within the app.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#44444" )
                            .setShortLabel( "Facebook" )
                            .setIntent( intent )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.facebook) );
            ShortcutInfoCompat shortcut = builder.build();
            // The null callback leaves the app unaware of whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Facebook Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Reports the long click as consumed, in both branches.
        return true;
    }
}
