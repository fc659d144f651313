package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SubwayActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press handler that pins a "Food Track" shortcut whose target is SubwayActivity.
 */
public class FoodTrackShortcutListener implements View.OnLongClickListener{
    public  final AppsActivity activity;

    public FoodTrackShortcutListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Pin a home screen shortcut when the launcher supports it
        if (b.a(activity.getApplicationContext())) {
            Context applicationContext = activity.getApplicationContext();
            a shortcut = new a();
            shortcut.a = applicationContext;
            shortcut.b = "#104";
            // Flag 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so the shortcut clears the existing
            // task before SubwayActivity starts.
            shortcut.c = new Intent[]{new Intent(activity.getApplicationContext(), SubwayActivity.class).setAction("android.intent.action.MAIN").addFlags(32768)};
            shortcut.d = "Food Track";
            shortcut.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.foodtrack);
            // The validation happens after all fields are set and before pinning. An empty label
            // or an empty intent array throws.
            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentArr = shortcut.c;
            if (intentArr == null || intentArr.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "FoodTrack Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the event either way, so a normal click is not also delivered.
        return true;
    }
}
