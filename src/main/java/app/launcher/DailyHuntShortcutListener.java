package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IBNActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class DailyHuntShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public DailyHuntShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            a shortcut_more = new a();
            shortcut_more.a = context;
            shortcut_more.b = "#55";
            Intent intent1 = new Intent(activity.getApplicationContext(), IBNActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_more.c = new Intent[]{intent1};
            shortcut_more.d = "Daily Hunt";
            shortcut_more.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.dailyhunt);
            if (TextUtils.isEmpty(shortcut_more.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            Intent[] intentsmore = shortcut_more.c;
            if (intentsmore == null || intentsmore.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            b.b(activity.getApplicationContext(), shortcut_more, null);

            Toast.makeText(activity, "Daily Hunt Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
