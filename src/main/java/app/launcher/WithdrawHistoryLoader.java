package app.launcher;

import com.galmenia.aio.Everycash.Models.WithdrawModel;
import com.galmenia.aio.Everycash.WithDrawHistory;

import java.util.Collections;

import app.core.ui.launcher.adapter.WithdrawHistoryAdapter;
import t1.g.b.n.a;
import t1.g.b.n.a$a;
import t1.g.b.n.a$a$a;
import t1.g.b.n.u;

/**
 * Rebuilds the withdrawal history list from a full snapshot.
 */
public class WithdrawHistoryLoader implements u {
    public final WithDrawHistory history;

    public WithdrawHistoryLoader(WithDrawHistory history) {
        this.history = history;
    }

    @Override
    public void l(a result) {
        // Clearing first keeps repeated snapshots from duplicating entries.
        history.withdrawals.clear();
        a$a children = (a$a) result.c();
        a$a$a iterator = new a$a$a(children);
        while (iterator.hasNext()) {
            WithdrawModel model = t1.g.b.n.y.a1.p.a.b(((a) iterator.next()).a_4.a.getValue(), WithdrawModel.class);
            history.withdrawals.add(model);
        }
        // Newest entries first
        Collections.reverse(history.withdrawals);
        // A new adapter is made on each snapshot rather than notifying the old one.
        history.historyAdapter = new WithdrawHistoryAdapter(history, history.withdrawals);
        history.historyList.setAdapter(history.historyAdapter);
    }

    /**
     * Errors are ignored, leaving the last shown list in place.
     */
    @Override
    public void g(t1.g.b.n.b error) {
    }
}
