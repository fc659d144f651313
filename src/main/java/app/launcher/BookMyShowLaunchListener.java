/*
 * Click handler that starts BookMyShowActivity from the AppsActivity passed in, using a plain
 * explicit intent with no extras, flags or action set.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BookMyShowActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BookMyShowLaunchListener implements View.OnClickListener{

    public final AppsActivity activity;

    public BookMyShowLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent1=new Intent(activity, BookMyShowActivity.class);
        activity.startActivity(intent1);
    }
}
