package app.launcher;

import android.app.Dialog;

import com.galmenia.aio.Everycash.BankingReedemActivityu;

import t1.c.b.q;
import t1.c.b.u;

public class DismissDialogListener implements q.a {
    public final BankingReedemActivityu activity;
    public final Dialog dialog;

    public DismissDialogListener(BankingReedemActivityu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(u error) {
        dialog.dismiss();
    }
}
