package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.RealEstateActivity;

public class RealEstateClickListener implements View.OnClickListener
{
    public final AppsActivity activity;
    public RealEstateClickListener(AppsActivity activity) { this.activity = activity; }
    /**
     * Opens RealEstateActivity on top of the hosting AppsActivity. The clicked view is not used.
     */
    @Override
    public void onClick(View view)
    {
        final Intent intent = new Intent(activity, RealEstateActivity.class);
        activity.startActivity(intent);
    }
}
