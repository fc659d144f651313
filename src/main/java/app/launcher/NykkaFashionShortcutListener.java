/*
 * Long-press handler that asks the launcher to pin a shortcut opening NykkaFashionActivity. Unlike
 * the chained form used elsewhere, it prepares the launch intent first, then builds, checks and
 * submits the shortcut info with a toast. Launchers without pin support get only a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.NykkaFashionActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class NykkaFashionShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public NykkaFashionShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Intent intent = new Intent(activity.getApplicationContext(), NykkaFashionActivity.class);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; setting it before or after the action
            // gives the same intent.
            intent.addFlags(32768);
            intent.setAction("android.intent.action.MAIN");
            Context applicationContext = activity.getApplicationContext();
            // This ID is what the launcher uses to identify the shortcut, so it must not match any
            // other shortcut ID in the app.
            ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(applicationContext, "#4446438965386544");
            shortcut.setIntents(new Intent[]{intent});
            shortcut.setShortLabel("Nykka Fashion");
            shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.nykaafashionsssss));
            // build() yields a new info object per call; an empty label or intent array throws out
            // of onLongClick.
            if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.build().getIntents();
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
            // Shown directly after the request, not after the user confirms, since no callback is
            // passed.
            Toast.makeText(activity, "Nykka Fashion Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // True consumes the long press.
        return true;
    }
}
