/*
 * After a withdrawal record is saved, confirms this to the user and starts a transaction on the
 * signed-in user's coins node. The update itself is handed to WithdrawTransactionHandler, which
 * gets a reference back to this listener and its stored form values.
 */
package com.galmenia.aio.Everycash;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.launcher.WithdrawTransactionHandler;

public class WithdrawSuccessListener implements OnSuccessListener<Void> {
    public final WithdrawClickListener parent;
    public final String name, phone, accountNo, bankName, ifscCode;

    public WithdrawSuccessListener(WithdrawClickListener clickListener, String holderName, String phone, String accountNo,
            String bankName, String ifscCode) {
        this.parent = clickListener;
        this.name = holderName;
        this.phone = phone;
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.ifscCode = ifscCode;
    }

    @Override
    public void onSuccess(Void unused) {
        Toast.makeText(parent.activity, "Information sent", Toast.LENGTH_SHORT).show();
        // The path is user/<userId>/coins, using the uid the form captured when it opened.
        DatabaseReference reff2 = FirebaseDatabase.getInstance().getReference("user")
                .child(parent.activity.userId)
                .child("coins");
        reff2.runTransaction(new WithdrawTransactionHandler(this));
    }
}
