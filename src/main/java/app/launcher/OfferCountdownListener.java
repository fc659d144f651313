/*
 * Fills one offer row from a Firebase SessionState record and drives its countdown. The record's
 * timestamp becomes the row's end time, and an enabled record marks the row completed and
 * collapses it to zero height. A CountDownTimer then runs until that end time, showing a grey
 * Verifying state on each tick and a blue Collect state when it finishes.
 */
package app.launcher;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import app.state.SessionState;

import com.galmenia.aio.Everycash.OfferActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OfferCountdownListener implements ValueEventListener {

    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferCountdownListener(OfferActivity.OfferAdapter offerAdapter, OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // A missing record or one that maps to null leaves the row and its timer untouched.
        if (result.exists()) {
            final SessionState state = result.getValue(SessionState.class);
            if (state != null) {
                holder.endTime = state.timestamp;
                // This is an assignment: completed takes the value of enabled, and the branch runs
                // when that value is true.
                if (holder.completed = state.enabled) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                }
                // For example, an end time 3,500 ms ahead gives ticks about once a second and
                // onFinish after about 3.5 s; an end time already past makes diff negative, and
                // the timer finishes at once without ticking.
                long diff = holder.endTime - System.currentTimeMillis();
                // Each data change creates and starts a new timer and stores it in holder.timer,
                // replacing the previous reference without cancelling the earlier timer here.
                holder.timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onFinish() {
                        holder.completed = true;
                        holder.cardView.setCardBackgroundColor(Color.parseColor("#0a74dd"));
                        holder.coinText.setText("Collect");
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // inProgress is set on every tick and is not cleared by this listener,
                        // even in onFinish.
                        holder.inProgress = true;
                        holder.coinText.setText("Verifying");
                        holder.cardView.setCardBackgroundColor(Color.parseColor("#B8BAB9"));
                    }
                };
                holder.timer.start();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
