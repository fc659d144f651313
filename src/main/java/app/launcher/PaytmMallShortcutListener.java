/*
 * Handles a long press by asking the launcher to pin a shortcut labelled "Paytm Mall" that opens
 * PaytmMallActivity, then shows a toast. Where the device cannot pin shortcuts, it only shows a
 * toast saying so.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PaytmMallActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class PaytmMallShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public PaytmMallShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id "#26" identifies this shortcut among the app's shortcuts, so it must not be
            // reused by the other listeners.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, "#26");
            // ACTION_MAIN is set because the platform shortcut builder rejects intents that have
            // no action.
            builder.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), PaytmMallActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            builder.setShortLabel("Paytm Mall");
            builder.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.paytmmall));
            // The IllegalArgumentException from this check or the next is not caught and leaves
            // the long-click callback.
            if (TextUtils.isEmpty(builder.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = builder.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // Because the callback is null, the toast follows the request immediately, whether or
            // not the user accepts the pin.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), builder.build(), null);
            Toast.makeText(activity, "Paytm Mall Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        // True consumes the long press in either branch.
        return true;
    }
}
