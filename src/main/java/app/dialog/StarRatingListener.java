/*
 * Click handler for a star in a rating dialog: a click swaps the given ImageView to the white star
 * drawable, opens the app's Google Play page through a VIEW intent, records the rating through
 * RatingHelper, then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galmenia.everykart.R;

/**
 * Implementation of the {@link View.OnClickListener}.
 */
public final class StarRatingListener implements View.OnClickListener
{
    public final ImageView  imageView;
    public final Context  context;
    public final Dialog dialog;

    /**
     * Create a new listener.
     * @param imageView The imageView to act upon.
     */
    public StarRatingListener(final ImageView imageView, final Context context, final Dialog dialog)
    {
        this.imageView = imageView;
        this.context = context;
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // Changed before the store opens, so the star shows as picked even if the later steps
        // fail.
        imageView.setImageResource(R.drawable.whitestar);
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.everykart"));
        // If no installed app handles the intent, startActivity throws, and the markRated and
        // dismiss calls below are skipped.
        context.startActivity(viewIntent);
        RatingHelper.markRated(context);
        // Dismiss the dialog.
        dialog.dismiss();
        Log.d("o3", "Clicked");
    }
}
