package app.launcher;

import android.content.Intent;
import android.widget.Toast;

import com.galmenia.aio.Everycash.InviteFriendsActivity;
import com.galmenia.aio.Everycash.ReedemUpiActivity;
import com.galmenia.everykart.R;

import t1.g.a.b.k.c;
import t1.g.a.b.k.h;
import t1.g.b.p.b;

public class ReferLinkListener implements c<b> {
    public final ReedemUpiActivity activity;

    public ReferLinkListener(ReedemUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h<b> task) {
        if (task.k()) {
            if (task.h() != null) {
                activity.uri = task.h().f();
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
