/*
 * Deducts a withdrawal's coins from the node this handler is run on, then chains more work through
 * nested callbacks, each starting only when the one before finishes. First it adds cashback coins
 * to "coins" under "user/<userId>". Then it adds them to "lifeTimeCoins". Then it writes a
 * "Pending" record under "WithDrawHistory". Finally it posts updated coin values through Volley.
 * The handler's listener supplies the form fields (name, phone, bank details). Its parent activity
 * supplies the shared state: userId, coins, cashBackCoins, email, date, time and the progress
 * dialog.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.auth.ApiEndpoints;
import com.galmenia.aio.Everycash.WithdrawSuccessListener;
import com.galmenia.aio.Everycash.Models.WithDrawModelIM;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class WithdrawTransactionHandler implements Transaction.Handler {

    /**
     * Every step reads its data through this listener and its parent activity, so those values
     * must stay set until the final request has been queued.
     */
    public final WithdrawSuccessListener handler;

    public WithdrawTransactionHandler(WithdrawSuccessListener handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot1) {
        // A database error, or a transaction that did not commit, ends the chain here. No
        // cashback, history record or server update happens, and the progress dialog is closed.
        if (databaseError != null || !b) {
            handler.parent.activity.progressDialog.dismiss();
            return;
        }
        // Cashback is credited only after the deduction has committed.
        FirebaseDatabase.getInstance().getReference("user").child(handler.parent.activity.userId)
                .child("coins")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer storedCoins = mutableData.getValue(Integer.class);
                        // A missing value counts as zero. For example, null plus 50 cashback coins
                        // stores 50.
                        int coins = storedCoins == null ? 0 : storedCoins;
                        coins += handler.parent.activity.cashBackCoins;
                        mutableData.setValue(coins);
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot1) {
                        // The outcome of the coins credit is kept only to decide whether to show
                        // the toast. The lifetime update and the history write run even if this
                        // credit failed.
                        final boolean credited = databaseError == null && b;
                        FirebaseDatabase.getInstance().getReference("user").child(handler.parent.activity.userId)
                                .child("lifeTimeCoins")
                                .runTransaction(new Transaction.Handler() {
                                    @Override
                                    public Transaction.Result doTransaction(MutableData mutableData) {
                                        Integer storedCoins = mutableData.getValue(Integer.class);
                                        // Same null-as-zero rule as the coins credit, so lifetime
                                        // totals also gain cashBackCoins.
                                        int coins = storedCoins == null ? 0 : storedCoins;
                                        coins += handler.parent.activity.cashBackCoins;
                                        mutableData.setValue(coins);
                                        return Transaction.success(mutableData);
                                    }

                                    @Override
                                    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot1) {
                                        // The message shows the activity's cashBack field, not the
                                        // cashBackCoins amount that was added above.
                                        if (credited) {
                                            Toast.makeText(handler.parent.activity, handler.parent.activity.cashBack + " CashBack Coins added to your balance", Toast.LENGTH_SHORT).show();
                                        }
                                        // push() creates a new unique child key on the client.
                                        // That key is stored in the record as pushID, so the entry
                                        // carries its own path key.
                                        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("WithDrawHistory")
                                                .push();

                                        String pushId = ref.getKey();

                                        WithDrawModelIM withDrawModel = new WithDrawModelIM();

                                        withDrawModel.setName(handler.name);
                                        withDrawModel.setEmail(handler.parent.activity.email);
                                        withDrawModel.setPhone(handler.phone);
                                        withDrawModel.setAccount_no(handler.accountNo);
                                        withDrawModel.setBank_name(handler.bankName);
                                        withDrawModel.setIfsc_code(handler.ifscCode);
                                        // Records the amount withdrawn, which is the same value
                                        // the first transaction subtracted.
                                        withDrawModel.setCoins(handler.parent.activity.coins);
                                        withDrawModel.setCashBackCoins(handler.parent.activity.cashBackCoins);
                                        withDrawModel.setStatus("Pending");
                                        withDrawModel.setMethod(handler.parent.activity.method);

                                        withDrawModel.setUserId(handler.parent.activity.userId);
                                        withDrawModel.setMoney(handler.parent.activity.money);
                                        withDrawModel.setDate(handler.parent.activity.date);
                                        withDrawModel.setTime(handler.parent.activity.time);
                                        withDrawModel.setPushID(pushId);


                                        // The server update is started only from the success
                                        // listener, so it runs only once the history record has
                                        // been written.
                                        ref.setValue(withDrawModel)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        int userCoins = handler.parent.activity.coins;
                                                        int cashBackCoins = handler.parent.activity.cashBackCoins;

                                                        Dialog d = handler.parent.activity.progressDialog;

                                                        SharedPreferences prefs = handler.parent.activity.
                                                                getSharedPreferences("user", Context.MODE_PRIVATE);

                                                        // The email is refreshed from preferences only after
                                                        // the record above already used the previous
                                                        // activity email. An absent entry gives an empty
                                                        // string.
                                                        handler.parent.activity.email = prefs.getString("email", "");

                                                        String coins = "";

                                                        int coinCount = prefs.getInt("coins", 0);
                                                        int lte = prefs.getInt("lte", 0);

                                                        // The cached balance minus the withdrawn amount is
                                                        // what gets sent. For example, 500 cached coins with
                                                        // a 200-coin withdrawal sends "300". The lte value
                                                        // goes out unchanged from preferences.
                                                        coinCount = coinCount - userCoins;

                                                        coins = String.valueOf(coinCount);
                                                        String lteString = String.valueOf(lte);

                                                        // The success listener receives the new balance,
                                                        // lte, cashback amount and dialog. The error
                                                        // listener receives only the dialog, so both paths
                                                        // have a handle to close it.
                                                        BankingCoinsUpdateRequest updateCoins = new BankingCoinsUpdateRequest(handler.parent.activity, Request.Method.POST, ApiEndpoints.updateCoinsUrl,
                                                                new CoinsUpdateListener(handler.parent.activity, coinCount, lte,
                                                                        cashBackCoins,
                                                                        d),
                                                                new DismissDialogListener(handler.parent.activity, d),
                                                                coins,
                                                                lteString
                                                        );

                                                        // A fresh request queue is created for this single
                                                        // request, tied to the activity context.
                                                        Volley.newRequestQueue(handler.parent.activity).add(updateCoins);

                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Runs first and may be retried by Firebase with fresh data. A null value commits with no
        // change, which then still lets the cashback chain run.
        Integer current = mutableData.getValue(Integer.class);
        if (current == null) {
            return Transaction.success(mutableData);
        }
        int coins = current;
        // For example, 1000 stored coins minus a 300-coin withdrawal writes 700.
        coins -= handler.parent.activity.coins;
        mutableData.setValue(coins);
        return Transaction.success(mutableData);

    }
}
