package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IndiatodayActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class IndiaTodayShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public IndiaTodayShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {

            /* --------Creating Shortcut for India Today! */
            Context context = activity.getApplicationContext();
            a build = new a();
            build.a = context;
            build.b = "#50";
            Intent intent;
            (intent = new Intent(activity
                            .getApplicationContext(), IndiatodayActivity.class)).setAction("android.intent.action.MAIN");
            Intent shortcutIntent = intent;
            intent.addFlags(32768);
            build.c = new Intent[]{shortcutIntent};
            build.d = "India Today";
            build.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.indiatoday);
            if (TextUtils.isEmpty(build.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intent2 = build.c;
            if (intent2 == null || intent2.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b
                    .b(activity.getApplicationContext(), build, null);
            Toast.makeText(activity, "India Today Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
