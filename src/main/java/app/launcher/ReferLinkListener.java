/*
 * Completes a Firebase short dynamic link request for a referral. On success, it stores the short
 * link on the activity, closes the progress dialog and opens InviteFriendsActivity with the link
 * as the "referLink" extra. On failure, it closes the dialog and shows a connection toast.
 */
package app.launcher;

import android.content.Intent;
import android.widget.Toast;

import com.galmenia.aio.Everycash.InviteFriendsActivity;
import com.galmenia.aio.Everycash.ReedemUpiActivity;
import com.galmenia.everykart.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class ReferLinkListener implements OnCompleteListener<ShortDynamicLink> {
    public final ReedemUpiActivity activity;

    public ReferLinkListener(ReedemUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // A successful task with a null result keeps the uri the activity already held, and
            // that value is the one sent.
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
