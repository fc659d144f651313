/*
 * Handles a long press by asking the launcher to pin a "HealthXP" home-screen shortcut that opens
 * HealthXPActivity, with a toast for each outcome. Every context used comes from the held
 * AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HealthXPActivity;
import com.galmenia.everykart.R;

public class HealthXpShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public HealthXpShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The request is made only if the launcher can pin shortcuts; otherwise only the
        // unsupported-device toast is shown.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this.activity.getApplicationContext())) {
            // A shortcut intent must have an action, hence MAIN. 32768 is
            // Intent.FLAG_ACTIVITY_CLEAR_TASK, clearing the target task when the shortcut launches
            // it.
            Intent launchIntent = new Intent(this.activity.getApplicationContext(), HealthXPActivity.class).setAction("android.intent.action.MAIN").addFlags(32768);
            // "#766557476" is the shortcut ID. No callback is passed, so the result of the pin
            // dialog never reaches the app.
            ShortcutManagerCompat.requestPinShortcut(this.activity.getApplicationContext(), new ShortcutInfoCompat.Builder(this.activity.getApplicationContext(), "#766557476").setShortLabel("HealthXP").setIcon(IconCompat.createWithResource(this.activity.getApplicationContext(), R.mipmap.healthxp)).setIntent(launchIntent).build(), null);
            // Shown right after the request, whether or not the user later confirms the pin.
            Toast.makeText(this.activity, "HealthXP Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the long press so that no click fires after it.
        return true;
    }
}
