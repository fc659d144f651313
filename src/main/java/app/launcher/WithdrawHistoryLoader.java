/*
 * Firebase listener that rebuilds the withdrawal history of a WithDrawHistory screen on each data
 * change. It clears the shared list, maps every child snapshot to a WithdrawModel in snapshot
 * order, reverses the list and installs a new adapter on the screen's list view. A cancelled read
 * leaves the previous entries in place.
 */
package app.launcher;

import com.galmenia.aio.Everycash.Models.WithdrawModel;
import com.galmenia.aio.Everycash.WithDrawHistory;

import java.util.Collections;
import java.util.Iterator;

import app.core.ui.launcher.adapter.WithdrawHistoryAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class WithdrawHistoryLoader implements ValueEventListener {
    public final WithDrawHistory history;

    public WithdrawHistoryLoader(WithDrawHistory history) {
        this.history = history;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // Clearing first keeps repeated change events from stacking duplicate entries.
        history.withdrawals.clear();
        Iterable<DataSnapshot> children = result.getChildren();
        Iterator<DataSnapshot> iterator = children.iterator();
        while (iterator.hasNext()) {
            WithdrawModel model = iterator.next().getValue(WithdrawModel.class);
            history.withdrawals.add(model);
        }
        // Newest entries first
        Collections.reverse(history.withdrawals);
        // A fresh adapter is built on every event and handed the same list object that was just
        // refilled.
        history.historyAdapter = new WithdrawHistoryAdapter(history, history.withdrawals);
        history.historyList.setAdapter(history.historyAdapter);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
