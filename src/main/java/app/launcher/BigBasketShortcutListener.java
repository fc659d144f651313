/*
 * On a long-press, requests a pinned home-screen shortcut to BigBasketActivity labelled "Big
 * Basket", then shows a toast. If the launcher cannot pin shortcuts, only an unsupported-device
 * toast appears. Every part of the shortcut comes from the AppsActivity's application context.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BigBasketActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

public class BigBasketShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public BigBasketShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // The request is attempted only when the current launcher and OS accept pin requests.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext() )) {

            Context context = activity.getApplicationContext() ;

            // The id string identifies this shortcut within the app. ACTION_MAIN is set because
            // shortcut intents must carry an action.
            ShortcutInfoCompat.Builder builder =
                    new ShortcutInfoCompat.Builder( context, "#65" )
                            .setShortLabel( "Big Basket" )
                            .setIntent( new Intent( activity.getApplicationContext(), BigBasketActivity.class )
                                    .setAction(Intent.ACTION_MAIN)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) )
                            .setIcon( IconCompat.createWithResource( activity.getApplicationContext(), R.mipmap.bigbasket) );

            ShortcutInfoCompat shortcut = builder.build();

            // With a null callback, nothing reports back whether the user confirmed the pin
            // dialog. The toast follows as soon as the request is issued.
            ShortcutManagerCompat.requestPinShortcut( activity.getApplicationContext(), shortcut, null );
            Toast.makeText(this.activity, "Big Basket Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // The long click is always reported as handled.
        return true;
    }
}
