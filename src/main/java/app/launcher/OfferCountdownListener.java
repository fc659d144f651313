package app.launcher;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import app.state.SessionState;

import com.galmenia.aio.Everycash.OfferActivity;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

public class OfferCountdownListener implements u {

    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferCountdownListener(OfferActivity.OfferAdapter offerAdapter, OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void l(a result) {
        if (result.b()) {
            final SessionState state = t1.g.b.n.y.a1.p.a.b(result.a_4.a.getValue(), SessionState.class);
            if (state != null) {
                holder.endTime = state.timestamp;
                if (holder.completed = state.enabled) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                }
                long diff = holder.endTime - System.currentTimeMillis();
                holder.timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onFinish() {
                        holder.completed = true;
                        holder.cardView.setCardBackgroundColor(Color.parseColor("#0a74dd"));
                        holder.coinText.setText("Collect");
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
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
    public void g(b error) {

    }
}
