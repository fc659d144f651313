package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodMemoriesActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press handler that pins a "Railrestro" shortcut whose target is FoodMemoriesActivity.
 */
public class RailrestroShortcutListener implements View.OnLongClickListener{
    public final AppsActivity activity;

    public RailrestroShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Pin a home screen shortcut when the launcher supports it
        if (b.a(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            a shortcut = new a();
            shortcut.a = applicationContext;
            shortcut.b = "#70";
            // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so opening from the home screen
            // starts a fresh task.
            shortcut.c = new Intent[]{new Intent(activity.getApplicationContext(), FoodMemoriesActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)};
            shortcut.d = "Railrestro";
            shortcut.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.irctsss);
            // The guard order matters: the checks run after the fields are set and before pinning,
            // so invalid input throws.
            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.c;
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "Railrestro Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Always consumes the long press.
        return true;
    }
}
