/*
 * RecyclerView adapter that lists WithdrawModel records, one inflated withdraw_history_item row
 * each. The holder resolves eleven TextViews once when the row is created. Each bind then copies
 * the matching model field into each view: name, email, phone, coins, cash-back coins, status,
 * method, user id, money, date and time. The adapter keeps no state of its own beyond the context
 * and the list it was given.
 */
package app.core.ui.launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.Models.WithdrawModel;
import com.galmenia.everykart.R;

import java.util.ArrayList;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.WithdrawHistoryViewHolder> {

    public final Context context;
    /**
     * The caller's list itself, not a copy: the row count and each bind read it at call time, so
     * changes need a notify call on the adapter to be redrawn.
     */
    public final ArrayList<WithdrawModel> withdrawals;

    public WithdrawHistoryAdapter(Context context, ArrayList<WithdrawModel> withdrawals) {
        this.context = context;
        this.withdrawals = withdrawals;
    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull WithdrawHistoryViewHolder holder, int position) {
        // Fetched once so all eleven fields come from the same record.
        WithdrawModel withdrawModel = withdrawals.get(position);
        holder.nameView.setText(withdrawModel.getName());
        holder.emailView.setText(withdrawModel.getEmail());
        holder.phoneView.setText(withdrawModel.getPhone());
        // The int counts go through Integer.toString because TextView.setText(int) treats its
        // argument as a string resource id and would fail or show unrelated text.
        holder.amountView.setText(Integer.toString(withdrawModel.getCoins()));
        holder.cashBackView.setText(Integer.toString(withdrawModel.getCashBackCoins()));
        holder.statusView.setText(withdrawModel.getStatus());
        holder.methodView.setText(withdrawModel.getMethod());
        holder.userIdView.setText(withdrawModel.getUserId());
        holder.moneyView.setText(withdrawModel.getMoney());
        holder.dateView.setText(withdrawModel.getDate());
        holder.timeView.setText(withdrawModel.getTime());
    }

    @NonNull
    @Override
    public WithdrawHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot false leaves attaching the row to
        // RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.withdraw_history_item, parent, false);
        return new WithdrawHistoryViewHolder(itemView);
    }

    /**
     * Caches each row's views so rebinding a recycled row costs no further lookups.
     */
    public static class WithdrawHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView emailView;
        public final TextView phoneView;
        public final TextView amountView;
        public final TextView cashBackView;
        public final TextView statusView;
        public final TextView methodView;
        public final TextView userIdView;
        public final TextView moneyView;
        public final TextView dateView;
        public final TextView timeView;


        /**
         * Each id must be present in withdraw_history_item; a missing one leaves its field null
         * and the first bind that touches it throws.
         */
        public WithdrawHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.withdrawerName);
            emailView = itemView.findViewById(R.id.withdrawerEmail);
            phoneView = itemView.findViewById(R.id.withdrawerPhone);
            amountView = itemView.findViewById(R.id.withdrawAmount);
            cashBackView = itemView.findViewById(R.id.withdrawerCashBackCoins);
            statusView = itemView.findViewById(R.id.withdrawerStatus);
            methodView = itemView.findViewById(R.id.withdrawerMethod);
            userIdView = itemView.findViewById(R.id.withdrawerUserID);
            moneyView = itemView.findViewById(R.id.moneyWithdraw);
            dateView = itemView.findViewById(R.id.withdrawDate);
            timeView = itemView.findViewById(R.id.withdrawTime);
        }
    }
}
