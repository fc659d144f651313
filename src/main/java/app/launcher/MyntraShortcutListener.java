package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MyntraActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press pins a Myntra home-screen shortcut, or explains by toast that the launcher cannot
 * pin.
 */
public class MyntraShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public MyntraShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pinning is attempted only when the launcher reports support; otherwise a toast is shown.
        if (b.a(activity.getApplicationContext()))
        {
            Context context = activity.getApplicationContext();
            a myntra = new a();
            myntra.a = context;
            // This string is the shortcut id; reusing it for another shortcut would collide.
            myntra.b = "#20";
            myntra.c = new Intent[]{new Intent(activity.getApplicationContext(), MyntraActivity.class)
                .setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            myntra.d = "Myntra";
            myntra.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.myntras);



            // The label and intent checks mirror the shortcut builder's rules and cannot fail with
            // the values set above.
            if (TextUtils.isEmpty(myntra.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else {
                Intent[] intents = myntra.c;
                if (intents != null && intents.length != 0) {
                    b.b(activity.getApplicationContext(), myntra, null);



                    Toast.makeText(activity, "Myntra Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
                } else {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
            }

        }
        else
        {
            Toast.makeText(activity,"Launcher icon support does not support on this Device OS",Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
