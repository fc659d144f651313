/*
 * Long-pressing a view asks the launcher to pin a home-screen shortcut labelled "CheapTicket" that
 * opens CheapTicketsActivity. When the launcher has no pin support it just shows a toast.
 * Otherwise it builds an explicit intent and an icon, verifies that the built shortcut has a label
 * and at least one intent, submits the pin request and shows a confirmation toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.CheapTicketsActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class CheapTicketsShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public CheapTicketsShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {

            /* --------Creating Shortcut for CheapTickets! */
            Intent shortcutIntent = new Intent(activity
                    .getApplicationContext(), CheapTicketsActivity.class);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; the MAIN action is set because platform
            // shortcut intents must carry an action.
            shortcutIntent.addFlags(32768);
            shortcutIntent.setAction("android.intent.action.MAIN");
            Context context = activity.getApplicationContext();
            // The id "#44444" keys this shortcut at the launcher and differs from the ids of the
            // other listeners here.
            ShortcutInfoCompat.Builder build = new ShortcutInfoCompat.Builder(context, "#44444");
            build.setIntents(new Intent[]{shortcutIntent});
            build.setShortLabel("CheapTicket");
            build.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.cts));
            if (TextUtils.isEmpty(build.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = build.build().getIntents();
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), build.build(), null);
            Toast.makeText(activity, "CheapTicket Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true on both branches consumes the long press, so no click fires after it.
        return true;
    }
}
