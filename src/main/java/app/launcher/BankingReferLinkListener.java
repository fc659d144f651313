package app.launcher;

import android.content.Intent;
import android.widget.Toast;

import com.galmenia.aio.Everycash.BankingReedemActivityu;
import com.galmenia.aio.Everycash.InviteFriendsActivity;
import com.galmenia.everykart.R;

import t1.g.a.b.k.c;
import t1.g.a.b.k.h;
import t1.g.b.p.b;

/**
 * Completion callback for the referral link task; it opens the invite screen on success and shows
 * a message otherwise.
 */
public class BankingReferLinkListener implements c<b> {

    public final BankingReedemActivityu activity;

    public BankingReferLinkListener(BankingReedemActivityu activity) {
        this.activity = activity;
    }

    @Override
    public void a(h<b> task) {
        if (task.k()) {
            // When the result is null, the uri already held by the activity is passed on
            // unchanged.
            if (task.h() != null) {
                activity.uri = task.h().f();
            }
            // The progress dialog is dismissed on both paths, before the next screen starts or the
            // message shows.
            activity.progressDialog.dismiss();
            Intent intent = new Intent(activity, InviteFriendsActivity.class);
            // InviteFriendsActivity reads the link from the "referLink" extra.
            intent.putExtra("referLink", activity.uri.toString());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Link not generated check your connections", Toast.LENGTH_SHORT).show();
        }
    }
}
