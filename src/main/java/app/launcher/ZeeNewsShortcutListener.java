package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.Indiactivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class ZeeNewsShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public ZeeNewsShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        final boolean isSupported = b.a (activity.getApplicationContext ());
        if (isSupported) {
            Context applicationContext = activity.getApplicationContext ();
            a shortcutInfoCompat = new a ();
            shortcutInfoCompat.a = applicationContext;
            shortcutInfoCompat.b = "#56";
            shortcutInfoCompat.c = new Intent[]{new Intent (activity.getApplicationContext (), Indiactivity.class)
                    .setAction (Intent.ACTION_MAIN)
                    .addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            shortcutInfoCompat.d = "Zee News";
            shortcutInfoCompat.e = IconCompat.createWithResource (activity.getApplicationContext (), R.mipmap.zeenews);
            if (TextUtils.isEmpty (shortcutInfoCompat.d)) {
                throw new IllegalArgumentException ("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfoCompat.c;
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException ("Shortcut must have an intent");
            }
            b.b (activity.getApplicationContext (), shortcutInfoCompat, null);
            Toast.makeText (activity, "Zee News Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show ();
        } else {
            Toast.makeText (activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show ();
        }
        return true;
    }
}
