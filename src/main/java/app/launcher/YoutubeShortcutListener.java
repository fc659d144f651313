package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.YoutubeActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class YoutubeShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public YoutubeShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a (activity.getApplicationContext())) {
            Intent shortcutIntent = new Intent(activity.getApplicationContext(), YoutubeActivity.class);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Context context = activity.getApplicationContext();
            a builder = new a();
            builder.a = context;
            builder.b = "#44456744";
            builder.c = new Intent[]{shortcutIntent};
            builder.d = "Youtube";
            builder.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.youtube);
            if (TextUtils.isEmpty(builder.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (builder.c == null || builder.c.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), builder, null);
            Toast.makeText(activity, "Youtube Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
