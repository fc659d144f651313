/*
 * Click handler holding an AppsActivity and starting the target activity from it on each click.
 * The view passed in is not used, so the listener can be shared by several views.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HopscotchActivity;

public class HopscotchOpenListener implements View.OnClickListener {
        public final AppsActivity activity;

        public HopscotchOpenListener(AppsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, HopscotchActivity.class);
            activity.startActivity(intent);
        }
    }
