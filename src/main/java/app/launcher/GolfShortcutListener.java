package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GolfActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class GolfShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public GolfShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();

            a shortcutInfo = new a();

            shortcutInfo.a = context;
            shortcutInfo.b = "#48";
            shortcutInfo.c = new Intent[]{new Intent(activity.getApplicationContext(), GolfActivity.class).
                    setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            shortcutInfo.d = "Golf";
            shortcutInfo.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.golf);


            if (TextUtils.isEmpty(shortcutInfo.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else if (shortcutInfo.c == null || shortcutInfo.c.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            } else {
                b.b(activity.getApplicationContext(), shortcutInfo, null);

                Toast.makeText(activity, "Golf Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
