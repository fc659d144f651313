/*
 * Long-press handler that pins no shortcut for this entry: it shows a toast saying the feature is
 * unavailable and returns true, so the press is consumed and no click follows.
 */
package app.launcher;

import android.view.View;
import android.widget.Toast;

import com.galmenia.aio.Everycash.AppsActivity;

public class PhonePeShortcutListener implements View.OnLongClickListener
{
    public final AppsActivity activity;
    public PhonePeShortcutListener(AppsActivity activity) { this.activity = activity;}
    @Override
    public boolean onLongClick(View view)
    {
        Toast.makeText(activity, "Shortcut feature is currently not available for PhonePe", Toast.LENGTH_SHORT).show();
        return true;
    }
}
