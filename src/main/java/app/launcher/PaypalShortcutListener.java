/*
 * Handles a long press by asking the launcher to pin a shortcut labelled Paypal that opens
 * PayPalActivity, then shows a toast. Where the device cannot pin shortcuts, it only shows a toast
 * saying so. The intent is built in separate steps before it goes to the builder.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PayPalActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class PaypalShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public PaypalShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Intent shortcutIntent;
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            // The explicit intent is created only when pinning is supported. It targets
            // PayPalActivity through the application context.
            shortcutIntent = new Intent(activity.getApplicationContext(), PayPalActivity.class);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The platform shortcut builder requires an action on every intent, so ACTION_MAIN is
            // set before the intent goes to setIntents.
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Context context = activity.getApplicationContext();
            // The id "#444241025444" keys this shortcut within the app and must differ from the
            // other listeners' ids.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, "#444241025444");
            builder.setIntents(new Intent[]{shortcutIntent});
            builder.setShortLabel("Paypal");
            builder.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.paypal));
            // The IllegalArgumentException from either check is not caught and propagates out of
            // onLongClick.
            if (TextUtils.isEmpty(builder.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = builder.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // With no callback, the toast shows as soon as the request is made, not after the user
            // accepts in the launcher.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), builder.build(), null);
            Toast.makeText(activity, "Paypal Shortcut Icon Created on the Home Screen",Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }
}
