package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZomatoActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class ZomatoShortcutListener implements View.OnLongClickListener {


    public final AppsActivity activity;

    public ZomatoShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override public boolean onLongClick(View v) {
        boolean isLauncherIconSupported = b.a(activity.getApplicationContext());
        if(isLauncherIconSupported)
        {
            Context context = activity.getApplicationContext();
            a info = new a();
            info.a = context;
            info.b = "#87";
            info.c = new Intent[]{new Intent(activity.getApplicationContext(), ZomatoActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            info.d = "Zomato";
            info.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.zomatos);
            if (TextUtils.isEmpty(info.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArr = info.c;
            if (intentsArr != null && intentsArr.length != 0) {
                b.b(activity.getApplicationContext(), info, null);
                Toast.makeText(activity, "Zomato Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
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
