/*
 * Long-pressing a view asks the launcher to pin a home-screen shortcut labelled "Alt Balaji" that
 * opens PrimeVideoActivity. If the launcher cannot take pin requests, only a toast is shown.
 * Otherwise the shortcut is built with an explicit MAIN intent and an icon, checked for a label
 * and an intent, passed to requestPinShortcut, and confirmed with a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PrimeVideoActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class AltBalajiShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public AltBalajiShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {

            /* --------Creating Shortcut for Alt Balaji! */
            Context context = activity.getApplicationContext();
            // The id "#1" identifies this shortcut to the launcher; the other shortcut listeners
            // here each use a different id.
            ShortcutInfoCompat.Builder build = new ShortcutInfoCompat.Builder(context, "#1");
            Intent intent;
            (intent = new Intent(activity
                            .getApplicationContext(), PrimeVideoActivity.class)).setAction("android.intent.action.MAIN");
            Intent shortcutIntent = intent;
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; shortcutIntent is the same object, so the
            // flag reaches the array handed to the builder below.
            intent.addFlags(32768);
            build.setIntents(new Intent[]{shortcutIntent});
            build.setShortLabel("Alt Balaji");
            build.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.altbalaji));
            if (TextUtils.isEmpty(build.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intent2 = build.build().getIntents();
            if (intent2 == null || intent2.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
                    ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), build.build(), null);
            Toast.makeText(activity, "Alt Balaji Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // True consumes the long press on both branches, so it does not also trigger a click.
        return true;
    }
}
