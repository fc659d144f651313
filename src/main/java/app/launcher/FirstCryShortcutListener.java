package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FirstCryActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class FirstCryShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public FirstCryShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        final boolean isSupported = b.a (activity.getApplicationContext ());
        if (isSupported) {
            Context applicationContext = activity.getApplicationContext ();
            a shortcutInfoCompat = new a ();
            shortcutInfoCompat.a = applicationContext;
            shortcutInfoCompat.b = "#32";
            shortcutInfoCompat.c = new Intent[]{new Intent (activity.getApplicationContext (), FirstCryActivity.class)
                    .setAction (Intent.ACTION_MAIN)
                    .addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            shortcutInfoCompat.d = "First Cry";
            shortcutInfoCompat.e = IconCompat.createWithResource (activity.getApplicationContext (), R.mipmap.firstcrys);
            if (TextUtils.isEmpty (shortcutInfoCompat.d)) {
                throw new IllegalArgumentException ("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfoCompat.c;
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException ("Shortcut must have an intent");
            }
            b.b (activity.getApplicationContext (), shortcutInfoCompat, null);
            Toast.makeText (activity, "First Cry Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show ();
        } else {
            Toast.makeText (activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show ();
        }
        return true;
    }
}
