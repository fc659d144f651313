package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.LimeRoadActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press handler that offers a home screen shortcut to LimeRoadActivity.
 */
public class LimeRoadShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public LimeRoadShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (b.a(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            a shortcut = new a();
            shortcut.a = applicationContext;
            shortcut.b = "#21";
            // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK: the shortcut opens LimeRoad in a
            // cleared task.
            shortcut.c = new Intent[]{new Intent(activity.getApplicationContext(), LimeRoadActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)};
            shortcut.d = "LimeRoad";
            shortcut.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.limeroads);
            // Checked before pinning. A blank label or a null or empty intent array throws
            // IllegalArgumentException.
            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.c;
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "LimeRoad Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Always consumes the long press, whether or not a shortcut was made.
        return true;
    }
}
