package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FassosActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Long-press handler that asks for a home screen shortcut to FassosActivity, or shows a message if
 * isRequestPinShortcutSupported reports no support.
 */
public class FassosShortcutListener implements View.OnLongClickListener{

    public final AppsActivity activity;

    public FassosShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())){
            Context context= activity.getApplicationContext();
            ShortcutInfoCompat.Builder info = new ShortcutInfoCompat.Builder(context, "#71");
            Intent intent = new Intent(activity.getApplicationContext(),FassosActivity.class);
            // setAction and addFlags return the same intent, so the array holds one ACTION_MAIN
            // intent with FLAG_ACTIVITY_CLEAR_TASK.
            info.setIntents(new Intent[] { intent.setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) });
            info.setShortLabel("Fassos");
            info.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.fassos));
            // These checks run after the fields are set, so they test the label and intents just
            // assigned; either failure throws before requestPinShortcut is called.
            if (TextUtils.isEmpty(info.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents1 = info.build().getIntents();

            if (intents1 == null || intents1.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            Context context1 = activity.getApplicationContext();

            ShortcutManagerCompat.requestPinShortcut(context1, info.build(), null);


            // Shown after requestPinShortcut returns; nothing here checks what requestPinShortcut did.
            Toast.makeText(activity, "Fassos Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returns true in both branches, so the long press is always consumed.
        return true;
    }
}
