/*
 * Handles a long press by requesting a pinned "Twitter" home-screen shortcut that launches
 * TwitterActivity, then shows a toast. The intent is built in separate steps, but the result
 * matches the one-expression builders used elsewhere.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TwitterActivity;
import com.galmenia.everykart.R;

public class TwitterShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TwitterShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The request is made only if the launcher supports pinned shortcuts; otherwise only the
        // fallback toast is shown.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this.activity.getApplicationContext())) {
           Intent launchIntent = new Intent(this.activity.getApplicationContext(), TwitterActivity.class);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so launching from the shortcut clears the
            // existing task.
            launchIntent.addFlags(32768);
            // A shortcut intent must have an action before build(), so MAIN is set here.
            launchIntent.setAction("android.intent.action.MAIN");
            // "#44644225444" is the shortcut ID. A null callback means the result of the pin
            // dialog never reaches the app.
            ShortcutManagerCompat.requestPinShortcut(this.activity.getApplicationContext(), new ShortcutInfoCompat.Builder(this.activity.getApplicationContext(), "#44644225444").setShortLabel("Twitter").setIcon(IconCompat.createWithResource(this.activity.getApplicationContext(), R.mipmap.twitter)).setIntent(launchIntent).build(), null);
            // Shown right after the request is sent, whether or not the user confirms the pin.
            Toast.makeText(this.activity, "Twitter Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the long press so that no click is delivered after it.
        return true;
    }
}
