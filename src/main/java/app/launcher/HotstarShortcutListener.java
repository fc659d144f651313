package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HotstarActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Long-press handler that asks for a home screen shortcut to HotstarActivity, or shows a message
 * if isRequestPinShortcutSupported reports no support.
 */
public class HotstarShortcutListener implements View.OnLongClickListener{

    public final AppsActivity activity;

    public HotstarShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())){
            Intent intent = new Intent(activity.getApplicationContext(),HotstarActivity.class);
            // The shortcut intent clears the task and uses ACTION_MAIN, so opening the shortcut
            // starts the screen on its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            Context context= activity.getApplicationContext();

            // Shortcut id; each listener uses a different id string.
            ShortcutInfoCompat.Builder info = new ShortcutInfoCompat.Builder(context, "#4131424444");

            info.setIntents(new Intent[] { intent });

            info.setShortLabel("Hotstar");

            info.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.hotstarsss));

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
            Toast.makeText(activity, "Hotstar Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Returns true in both branches, so the long press is always consumed.
        return true;
    }
}
