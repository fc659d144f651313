package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GradeupActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class GradeUpShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public GradeUpShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        if (b.a(activity.getApplicationContext())) {
            Context context;
            context = activity.getApplicationContext();

            a shortcutInfoCompat1 = new a();
            shortcutInfoCompat1.a = context;
            shortcutInfoCompat1.b = "#6";
            Context context1 = activity.getApplicationContext();
            Intent i = new Intent(context1, GradeupActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutInfoCompat1.c = new Intent[]{
                    i,
            };
            shortcutInfoCompat1.d = "GradeUp";
            shortcutInfoCompat1.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.gradeup);
            if (TextUtils.isEmpty(shortcutInfoCompat1.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArray = shortcutInfoCompat1.c;
            if (intentsArray == null || intentsArray.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), shortcutInfoCompat1, null);
            Toast.makeText(activity, "GradeUp Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }


        return true;
    }
}
