package app.launcher;

import android.app.Dialog;

import com.galmenia.aio.Everycash.ReedemUpiActivity;

import t1.c.b.q;
import t1.c.b.u;

public class ReedemUpiDismissListener implements q.a {
    public final ReedemUpiActivity activity;
    public final Dialog dialog;

    public ReedemUpiDismissListener(ReedemUpiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(u error) {
        this.dialog.dismiss();
    }
}
