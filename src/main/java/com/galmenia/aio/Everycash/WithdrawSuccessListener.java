package com.galmenia.aio.Everycash;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.launcher.WithdrawTransactionHandler;

public class WithdrawSuccessListener implements OnSuccessListener<Void> {
    public final WithdrawClickListener clickListener;
    public final String holderName, phone, accountNo, bankName, ifscCode;

    public WithdrawSuccessListener(WithdrawClickListener clickListener, String holderName, String phone, String accountNo,
            String bankName, String ifscCode) {
        this.clickListener = clickListener;
        this.holderName = holderName;
        this.phone = phone;
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.ifscCode = ifscCode;
    }

    @Override
    public void onSuccess(Void unused) {
        Toast.makeText(clickListener.activity, "Information sent", Toast.LENGTH_SHORT).show();
        DatabaseReference reff2 = FirebaseDatabase.getInstance().getReference("user")
                .child(clickListener.activity.userId)
                .child("coins");
        reff2.runTransaction(new WithdrawTransactionHandler(this));
    }
}
