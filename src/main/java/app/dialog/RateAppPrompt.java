package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.galmenia.everykart.R;

/**
 * The rate-the-app prompt. onStart counts the launches and keeps the install date in the
 * "RateThisApp" preferences; showRateDialogIfNeeded shows the dialog once the app has been
 * launched LAUNCH_TIMES times or installed for INSTALL_DAYS days, unless the user has rated
 * (RatingHelper). A star opens the store page (StarRatingListener), Later starts the count again
 * (RateLaterClickListener), the check box records the rating (RatingConfirmListener).
 */
public final class RateAppPrompt {

    public static final int LAUNCH_TIMES = 10;
    public static final int INSTALL_DAYS = 7;

    /** Told when the user picks Later; may be left unset. */
    public static Callback callback;

    public interface Callback {
        void onLaterClicked();
    }

    private RateAppPrompt() {
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        if (prefs.getLong("rta_install_date", 0) == 0) {
            edit.putLong("rta_install_date", System.currentTimeMillis());
        }
        edit.putInt("rta_launch_times", prefs.getInt("rta_launch_times", 0) + 1);
        edit.apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
        if (prefs.getBoolean("rta_opt_out", false)) {
            return false;
        }
        long installDate = prefs.getLong("rta_install_date", System.currentTimeMillis());
        boolean enoughDays = System.currentTimeMillis() - installDate >= INSTALL_DAYS * 24L * 60 * 60 * 1000;
        if (prefs.getInt("rta_launch_times", 0) >= LAUNCH_TIMES || enoughDays) {
            showRateDialog(context);
            return true;
        }
        return false;
    }

    public static void showRateDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.rate_app_dialog);
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int id : stars) {
            ImageView star = dialog.findViewById(id);
            star.setOnClickListener(new StarRatingListener(star, context, dialog));
        }
        dialog.findViewById(R.id.later).setOnClickListener(new RateLaterClickListener(context, dialog));
        dialog.findViewById(R.id.rated).setOnClickListener(new RatingConfirmListener(context, dialog));
        dialog.show();
    }
}
