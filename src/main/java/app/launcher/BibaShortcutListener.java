package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.BibaActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

/**
 * Long-press handler that asks for a home screen shortcut to BibaActivity, or shows a message if
 * b.a reports no support.
 */
public class BibaShortcutListener implements View.OnLongClickListener{

    public final AppsActivity activity;

    public BibaShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(b.a(activity.getApplicationContext())){
            Context context= activity.getApplicationContext();
            a info = new a();
            info.a = context;
            info.b = "#1176786794";
            Intent intent = new Intent(activity.getApplicationContext(),BibaActivity.class);
            // setAction and addFlags return the same intent, so the array holds one ACTION_MAIN
            // intent with FLAG_ACTIVITY_CLEAR_TASK.
            info.c = new Intent[] { intent.setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) };
            info.d = "Biba";
            info.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.biba);
            // These checks run after the fields are set, so they test the label and intents just
            // assigned; either failure throws before b.b is called.
            if (TextUtils.isEmpty(info.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents1 = info.c;

            if (intents1 == null || intents1.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            Context context1 = activity.getApplicationContext();

            b.b(context1, info, null);


            // Shown after b.b returns; nothing here checks what b.b did.
            Toast.makeText(activity, "Biba Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returns true in both branches, so the long press is always consumed.
        return true;
    }
}
