/*
 * Click handler that opens FoodMemoriesActivity from the hosting AppsActivity through an explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodMemoriesActivity;

public class FoodMemoriesClickListener implements View.OnClickListener{
    /**
     * Supplies the context for the intent and performs the launch.
     */
    public final AppsActivity activity;

    public FoodMemoriesClickListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FoodMemoriesActivity.class);
        activity.startActivity(intent);
    }
}
