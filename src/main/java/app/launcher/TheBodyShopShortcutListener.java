/*
 * Long-click handler that asks the launcher to pin a shortcut opening the target activity. After
 * confirming pin support, it builds the shortcut from a fixed id, a MAIN intent with CLEAR_TASK, a
 * label and a mipmap icon. It checks a built copy's label and intents, then sends the request and
 * a success toast. Devices without pin support get only an explanatory toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TheBodyShapeActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class TheBodyShopShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TheBodyShopShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id identifies the shortcut to the launcher; the builder's variable name has no
            // effect on it.
            ShortcutInfoCompat.Builder shortcut_myntra = new ShortcutInfoCompat.Builder(context, "#112");
            Intent intent1 = new Intent(activity.getApplicationContext(), TheBodyShapeActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_myntra.setIntents(new Intent[]{intent1});
            shortcut_myntra.setShortLabel("TheBodyShop");
            shortcut_myntra.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.thebodyshop));
            if (TextUtils.isEmpty(shortcut_myntra.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            // build() creates a new object on each call; the label and the one intent set above
            // make both checks pass.
            Intent[] intentsmyntra = shortcut_myntra.build().getIntents();
            if (intentsmyntra == null || intentsmyntra.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            // No callback is registered, so the app is not told whether the pin was placed.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut_myntra.build(), null);

            Toast.makeText(activity, "TheBodyShop Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // True marks the long click handled so no click follows.
        return true;
    }
}
