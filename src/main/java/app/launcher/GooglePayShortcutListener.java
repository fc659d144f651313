package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GooglePayActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class GooglePayShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public GooglePayShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            a shortcutInfo = new a();
            shortcutInfo.a = context;
            shortcutInfo.b = "#34564567898765";
            Intent GooglepayIcon = new Intent(activity.getApplicationContext(), GooglePayActivity.class);
            GooglepayIcon.setAction(Intent.ACTION_MAIN);
            GooglepayIcon.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutInfo.c = new Intent[]{GooglepayIcon};
            shortcutInfo.d = "Google Pay";
            shortcutInfo.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.googlepay);
            if (TextUtils.isEmpty(shortcutInfo.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else if (shortcutInfo.c == null || shortcutInfo.c.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            } else {
                b.b(activity.getApplicationContext(), shortcutInfo, null);
                Toast.makeText(activity, "Google Pay Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
