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

import s.i.f.b.a;
import s.i.f.b.b;

public class CheapTicketsShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public CheapTicketsShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {

            /* --------Creating Shortcut for CheapTickets! */
            Intent shortcutIntent = new Intent(activity
                    .getApplicationContext(), CheapTicketsActivity.class);
            shortcutIntent.addFlags(32768);
            shortcutIntent.setAction("android.intent.action.MAIN");
            Context context = activity.getApplicationContext();
            a build = new a();
            build.a = context;
            build.b = "#44444";
            build.c = new Intent[]{shortcutIntent};
            build.d = "CheapTicket";
            build.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.cts);
            if (TextUtils.isEmpty(build.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = build.c;
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), build, null);
            Toast.makeText(activity, "CheapTicket Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
