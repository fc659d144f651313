package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Implementation of the {@link View.OnClickListener}.
 */
public final class RatingConfirmListener implements View.OnClickListener
{
    public final Context  context;
    public final Dialog   dialog;

    /**
     * Create a new listener.
     * @param context The current context.
     */
    public RatingConfirmListener(final Context context, final Dialog dialog)
    {
        this.context = context;
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // The cast assumes this listener is only attached to a CheckBox; any other view throws
        // ClassCastException.
        final CheckBox thisCheckBox = (CheckBox) v;

        // Unchecking does nothing, so only the checked state records the rating and closes the
        // dialog.
        if (thisCheckBox.isChecked())
        {
            //Clicked over the checkbox. Invoke the action and show a toast.
            RatingHelper.markRated(context);
            // Dismiss the dialog.
            dialog.dismiss();

            Toast.makeText(context, "Thanks for rating Everykart!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
