package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TheBodyShapeActivity;
import com.galmenia.everykart.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class TheBodyShopShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TheBodyShopShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            a shortcut_myntra = new a();
            shortcut_myntra.a = context;
            shortcut_myntra.b = "#112";
            Intent intent1 = new Intent(activity.getApplicationContext(), TheBodyShapeActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_myntra.c = new Intent[]{intent1};
            shortcut_myntra.d = "TheBodyShop";
            shortcut_myntra.e = IconCompat.b(activity.getApplicationContext(), R.mipmap.thebodyshop);
            if (TextUtils.isEmpty(shortcut_myntra.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            Intent[] intentsmyntra = shortcut_myntra.c;
            if (intentsmyntra == null || intentsmyntra.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            b.b(activity.getApplicationContext(), shortcut_myntra, null);

            Toast.makeText(activity, "TheBodyShop Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
