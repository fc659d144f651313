/*
 * Handles the withdraw button of BankingReedemActivityu by reading the form views and tier values
 * straight from that activity's public fields. It checks that the five bank fields are filled,
 * then writes a pending withdrawal record to a new child under Withdraws in Firebase Realtime
 * Database. On a successful write, control passes to WithdrawSuccessListener. On a failed write,
 * the progress dialog is closed and the error message is shown.
 */
package com.galmenia.aio.Everycash;

import android.view.View;
import android.widget.Toast;

import com.galmenia.aio.Everycash.Models.WithDrawModelIM;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class WithdrawClickListener implements View.OnClickListener {
    public final BankingReedemActivityu activity;

    public WithdrawClickListener(BankingReedemActivityu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before validation, so every failing branch below must dismiss it;
        // the valid branch leaves that to the async listeners.
        activity.progressDialog.show();

        String holderName = activity.holderName.getText().toString().trim();
        String accountNo = activity.accountNo.getText().toString().trim();
        String ifsc = activity.ifscCode.getText().toString().trim();
        String bankName = activity.bankName.getText().toString().trim();
        String phone = activity.phone.getText().toString().trim();

        // Fields are checked in screen order, and only the first empty one gets an error and
        // focus. Because the values are trimmed, input made only of spaces counts as empty.
        if (holderName.isEmpty()) {
            activity.holderName.setError("Required");
            activity.holderName.requestFocus();
            activity.progressDialog.dismiss();
        } else if (accountNo.isEmpty()) {
            activity.accountNo.setError("Required");
            activity.accountNo.requestFocus();
            activity.progressDialog.dismiss();
        } else if (ifsc.isEmpty()) {
            activity.ifscCode.setError("Required");
            activity.ifscCode.requestFocus();
            activity.progressDialog.dismiss();
        } else if (bankName.isEmpty()) {
            activity.bankName.setError("Required");
            activity.bankName.requestFocus();
            activity.progressDialog.dismiss();
        } else if (phone.isEmpty()) {
            activity.phone.setError("Required");
            activity.phone.requestFocus();
            activity.progressDialog.dismiss();
        } else {
            // push() generates a unique child key on the client before anything is written. The
            // key is stored in the record as pushID, so the record carries its own location.
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Withdraws").push();
            String key = ref.getKey();

            WithDrawModelIM withDrawModelIM = new WithDrawModelIM();

            withDrawModelIM.setName(holderName);
            withDrawModelIM.setEmail(activity.email);
            withDrawModelIM.setPhone(phone);
            withDrawModelIM.setAccount_no(accountNo);
            withDrawModelIM.setBank_name(bankName);
            withDrawModelIM.setIfsc_code(ifsc);
            withDrawModelIM.setCoins(activity.coins);
            withDrawModelIM.setCashBackCoins(activity.cashBackCoins);
            // Every new request is saved with status Pending.
            withDrawModelIM.setStatus("Pending");
            withDrawModelIM.setMethod(activity.method);
            withDrawModelIM.setUserId(activity.userId);
            withDrawModelIM.setMoney(activity.money);
            withDrawModelIM.setDate(activity.date);
            withDrawModelIM.setTime(activity.time);
            withDrawModelIM.setPushID(key);

            // The trimmed field values are passed on to the success listener as well.
            ref.setValue(withDrawModelIM)
                    .addOnSuccessListener(new WithdrawSuccessListener(this, holderName, phone, accountNo, bankName, ifsc))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            activity.progressDialog.dismiss();
                            Toast.makeText(activity, "Request not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
