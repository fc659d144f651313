package app.launcher;

import android.app.Dialog;
import android.widget.Toast;

import com.galmenia.aio.Everycash.SharesCount;

import t1.g.a.b.k.c;
import t1.g.a.b.k.h;
import t1.g.b.p.b;

public class ShareLinkListener implements c<b> {

    public final SharesCount count;
    public final Dialog dialog;

    public ShareLinkListener(SharesCount count, Dialog dialog) {
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void a(h<b> task) {
        if (task.k()) {
            if (task.h() != null) {
                count.referralLink = task.h().f();
            }
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(count, "Link not generated check your connections", Toast.LENGTH_SHORT).show();
        }

    }
}
