/*
 * Receives the result of building a short Firebase dynamic link and stores its short link in the
 * SharesCount activity's referralLink field. The dialog is dismissed on both outcomes; a failure
 * also shows a toast, and a success with a null result leaves referralLink unchanged.
 */
package app.launcher;

import android.app.Dialog;
import android.widget.Toast;

import com.galmenia.aio.Everycash.SharesCount;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class ShareLinkListener implements OnCompleteListener<ShortDynamicLink> {

    public final SharesCount count;
    public final Dialog dialog;

    public ShareLinkListener(SharesCount count, Dialog dialog) {
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                count.referralLink = task.getResult().getShortLink();
            }
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(count, "Link not generated check your connections", Toast.LENGTH_SHORT).show();
        }

    }
}
