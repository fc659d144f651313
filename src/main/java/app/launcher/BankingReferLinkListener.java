/*
 * Handles the finished request for a short referral link. On success it stores the short link in
 * the activity's uri field, closes the progress dialog and opens InviteFriendsActivity with the
 * link as the "referLink" extra and a slide animation; on failure it closes the dialog and shows a
 * connection message.
 */
package app.launcher;

import android.content.Intent;
import android.widget.Toast;

import com.galmenia.aio.Everycash.BankingReedemActivityu;
import com.galmenia.aio.Everycash.InviteFriendsActivity;
import com.galmenia.everykart.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class BankingReferLinkListener implements OnCompleteListener<ShortDynamicLink> {

    public final BankingReedemActivityu activity;

    public BankingReferLinkListener(BankingReedemActivityu activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // If the result is null, uri keeps whatever value the activity already held, and that
            // value is what gets passed on.
            if (task.getResult() != null) {
                activity.uri = task.getResult().getShortLink();
            }
            activity.progressDialog.dismiss();
            Intent intent = new Intent(activity, InviteFriendsActivity.class);
            intent.putExtra("referLink", activity.uri.toString());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Link not generated check your connections", Toast.LENGTH_SHORT).show();
        }
    }
}
