/*
 * Deducts a redeemed coin amount from a database value, then chains further steps through nested
 * callbacks, each started only from the previous one's completion. The caller runs this handler as
 * a database transaction. On success, the user's "coins" node and then "lifeTimeCoins" node are
 * each credited with the cash-back coins. A pending record is then pushed under "WithDrawHistory",
 * and once it is stored, a POST request sends the locally cached coin balance, less the redeemed
 * coins, to the update-coins endpoint. All amounts and identifiers are read live from the activity
 * reached through the parent listener.
 */
package app.launcher;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galmenia.aio.Everycash.Models.WithDrawModelIM;
import com.galmenia.aio.Everycash.ReedemUpiActivity;
import com.galmenia.aio.Everycash.ReedemUpiActivity.WithdrawSuccessListener;

import app.auth.ApiEndpoints;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

/**
 * Reaches all request data through the parent listener and its owning activity, so those fields
 * must be set before the transaction runs.
 */
public class RedeemCoinsTransaction implements Transaction.Handler {
    public final WithdrawSuccessListener parent;

    public RedeemCoinsTransaction(WithdrawSuccessListener parent) {
        this.parent = parent;
    }

    /**
     * Subtracts the requested coins from the stored value; for example, 500 stored minus 200
     * requested writes 300. A null read commits without writing, which also covers the database's
     * first call when the value is not yet cached locally.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer storedValue = mutableData.getValue(Integer.class);
        if (storedValue == null) {
            return Transaction.success(mutableData);
        }
        int currentValue = storedValue;
        int difference = currentValue - parent.owner.activity.coins;

        mutableData.setValue(difference);
        return Transaction.success(mutableData);
    }

    /**
     * On failure, closes the progress dialog and shows the database error's message, or "Redeem
     * failed" when the transaction was only aborted. The cash-back steps run only after the
     * deduction commits.
     */
    @Override
    public void onComplete(DatabaseError error, boolean successful, DataSnapshot data) {
        if (error != null || !successful) {
            parent.owner.activity.progressDialog.dismiss();
            Toast.makeText(parent.owner.activity, error != null ? error.getMessage() : "Redeem failed", Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseDatabase.getInstance().getReference("user").child(parent.owner.activity.userId).child("coins").runTransaction(new Transaction.Handler() {
            // Treats a missing balance as 0, so 0 plus 50 cash-back coins writes 50.
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer storedCoins = mutableData.getValue(Integer.class);
                mutableData.setValue((storedCoins == null ? 0 : storedCoins) + parent.owner.activity.cashBackCoins);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean successful, DataSnapshot data) {
                // Records whether the cash-back credit committed. The lifetime update and history
                // record proceed either way.
                final boolean credited = error == null && successful;
                FirebaseDatabase.getInstance().getReference("user").child(parent.owner.activity.userId).child("lifeTimeCoins").runTransaction(new Transaction.Handler() {
                    // Adds the same cash-back coins to the lifetime total, again counting a
                    // missing value as 0.
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer storedLifetime = mutableData.getValue(Integer.class);
                        mutableData.setValue((storedLifetime == null ? 0 : storedLifetime) + parent.owner.activity.cashBackCoins);
                        return Transaction.success(mutableData);
                    }

                    // Ignores this step's own result: the toast depends only on the coins credit,
                    // and the history record is written regardless.
                    @Override
                    public void onComplete(DatabaseError error, boolean successful, DataSnapshot data) {
                        if (credited) {
                            Toast.makeText(parent.owner.activity, parent.owner.activity.cashBackAmount + " CashBack Coins added to your balance", Toast.LENGTH_SHORT).show();
                        }
                        // push() creates a new child with a generated key, which is also stored in
                        // the record so the entry can later find its own node.
                        DatabaseReference transactionReference = FirebaseDatabase.getInstance().getReference("WithDrawHistory").push();
                        String push = transactionReference.getKey();
                        WithDrawModelIM model = new WithDrawModelIM();
                        model.setName(parent.name);
                        model.setEmail(parent.owner.activity.email);
                        model.setPhone(parent.phone);
                        model.setCoins(parent.owner.activity.coins);
                        model.setCashBackCoins(parent.owner.activity.cashBackCoins);
                        model.setStatus("Pending");
                        model.setMethod(parent.owner.activity.method);
                        model.setUserId(parent.owner.activity.userId);
                        model.setMoney(parent.owner.activity.money);
                        model.setDate(parent.owner.activity.date);
                        model.setTime(parent.owner.activity.time);
                        model.setUpi_id(parent.upiId);
                        model.setPushID(push);
                        Task<Void> task = transactionReference.setValue(model);
                        // Runs on the main thread because the listener reads shared preferences,
                        // uses the activity and later dismisses its dialog.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // Reads the amounts from the activity again here rather than
                                // reusing earlier values, so the request uses whatever the
                                // activity holds at this moment.
                                ReedemUpiActivity activity = parent.owner.activity;
                                int coinsToDeduct = activity.coins;
                                int cashBackCoinsToAdd = activity.cashBackCoins;
                                Dialog progressDialog = activity.progressDialog;
                                String prefsName = "user";
                                SharedPreferences prefs = activity.getSharedPreferences(prefsName, 0);
                                String email = prefs.getString("email", "");
                                // Computes the new balance from the locally cached value, not from
                                // the database; for example, 1000 cached minus 200 redeemed sends
                                // "800".
                                int coins = prefs.getInt("coins", 0) - coinsToDeduct;
                                int lifetimeEarnings = prefs.getInt("lte", 0);
                                String coinString = String.valueOf(coins);
                                String lifetimeString = String.valueOf(lifetimeEarnings);
                                // The response listener receives the new balance, lifetime value,
                                // cash-back coins and dialog to finish the flow; the error
                                // listener receives the dialog so it can close it.
                                ProfileUpdateRequest2 request = new ProfileUpdateRequest2(activity, Request.Method.POST, ApiEndpoints.updateCoinsUrl,
                                        new CoinsUpdateResponseListener(activity, coins, lifetimeEarnings, cashBackCoinsToAdd, progressDialog, email),
                                        new ReedemUpiDismissListener(activity, progressDialog),
                                        email, coinString, lifetimeString);
                                Volley.newRequestQueue(activity).add(request);
                            }
                        });
                    }
                });
            }
        });
    }
}
