package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BadmintonActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press handler that offers a home screen shortcut to BadmintonActivity.
 */
public class BadmintonShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public BadmintonShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (b.a(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            a shortcut = new a();
            shortcut.a = applicationContext;
            // This string has no leading '#', unlike the other shortcut listeners. Each listener's
            // string differs.
            shortcut.b = "46";
            // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so the shortcut launches into a
            // cleared task.
            shortcut.c = new Intent[]{new Intent(activity.getApplicationContext(), BadmintonActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)};
            shortcut.d = "Badminton";
            shortcut.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.badmintons);
            // Validation runs before pinning. An empty label or intent array throws.
            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.c;
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "Badminton Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the long press regardless of the outcome.
        return true;
    }
}
