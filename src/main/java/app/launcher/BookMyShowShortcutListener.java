package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BookMyShowActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class BookMyShowShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public BookMyShowShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override public boolean onLongClick(View v) {
        boolean isLauncherIconSupported = b.a(activity.getApplicationContext());
        if(isLauncherIconSupported)
        {
            Intent shortcutIntent = new Intent(activity.getApplicationContext(), BookMyShowActivity.class);

            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            Context context = activity.getApplicationContext();
            a info = new a();
            info.a = context;
            info.b = "#44443523524";
            info.c = new Intent[]{shortcutIntent};
            info.d = "BookMyShow";
            info.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.bookmyshows);
            if (TextUtils.isEmpty(info.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArr = info.c;
            if (intentsArr != null && intentsArr.length != 0) {
                b.b(activity.getApplicationContext(), info, null);
                Toast.makeText(activity, "BookMyShow Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            } else {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
        }
        else
        {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
