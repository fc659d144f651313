package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.auth.ApiEndpoints;
import com.galmenia.aio.Everycash.BankingReedemActivityu.SubmitHandler.WithdrawSuccessListener;
import com.galmenia.aio.Everycash.Models.WithDrawModelIM;

import t1.a.a.m;
import t1.g.a.b.k.e;
import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.g;
import t1.g.b.n.j;
import t1.g.b.n.s_2;
import t1.g.b.n.t;

public class WithdrawTransactionHandler implements s_2 {

    public final WithdrawSuccessListener handler;

    public WithdrawTransactionHandler(WithdrawSuccessListener handler) {
        this.handler = handler;
    }

    @Override
    public void a(b databaseError, boolean b, a dataSnapshot1) {
        j.a().b("user").h(handler.parent.activity.userId)
                .h("coins")
                .k(new s_2() {
                    @Override
                    public t b(t1.g.b.n.m mutableData) {
                        int coins = mutableData.b(int.class);
                        coins += handler.parent.activity.cashBackCoins;
                        mutableData.c(coins);
                        return new t(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b databaseError, boolean b, a dataSnapshot1) {
                        j.a().b("user").h(handler.parent.activity.userId)
                                .h("lifeTimeCoins")
                                .k(new s_2() {
                                    @Override
                                    public t b(t1.g.b.n.m mutableData) {
                                        int coins = mutableData.b(int.class);
                                        coins += handler.parent.activity.cashBackCoins;
                                        mutableData.c(coins);
                                        return new t(true, mutableData.a(), null);
                                    }

                                    @Override
                                    public void a(b databaseError, boolean b, a dataSnapshot1) {
                                        Toast.makeText(handler.parent.activity, handler.parent.activity.cashBack + " CashBack Coins added to your balance", Toast.LENGTH_SHORT).show();
                                        g ref = j.a().b("WithDrawHistory")
                                                .j();

                                        String pushId = ref.i();

                                        WithDrawModelIM withDrawModel = new WithDrawModelIM();

                                        withDrawModel.setName(handler.name);
                                        withDrawModel.setEmail(handler.parent.activity.email);
                                        withDrawModel.setPhone(handler.phone);
                                        withDrawModel.setAccount_no(handler.accountNo);
                                        withDrawModel.setBank_name(handler.bankName);
                                        withDrawModel.setIfsc_code(handler.ifscCode);
                                        withDrawModel.setCoins(handler.parent.activity.coins);
                                        withDrawModel.setCashBackCoins(handler.parent.activity.cashBackCoins);
                                        withDrawModel.setStatus("Pending");
                                        withDrawModel.setMethod(handler.parent.activity.method);

                                        withDrawModel.setUserId(handler.parent.activity.userId);
                                        withDrawModel.setMoney(handler.parent.activity.money);
                                        withDrawModel.setDate(handler.parent.activity.date);
                                        withDrawModel.setTime(handler.parent.activity.time);
                                        withDrawModel.setPushID(pushId);


                                        ref.l(withDrawModel)
                                                .d(new e<Void>() {
                                                    @Override
                                                    public void b(Void aVoid) {
                                                        int userCoins = handler.parent.activity.coins;
                                                        int cashBackCoins = handler.parent.activity.cashBackCoins;

                                                        Dialog d = handler.parent.activity.progressDialog;

                                                        SharedPreferences prefs = handler.parent.activity.
                                                                getSharedPreferences("user", Context.MODE_PRIVATE);

                                                        handler.parent.activity.email = prefs.getString("email", "");

                                                        String coins = "";

                                                        int coinCount = prefs.getInt("coins", 0);
                                                        int lte = prefs.getInt("lte", 0);

                                                        coinCount = coinCount - userCoins;

                                                        coins = String.valueOf(coinCount);
                                                        String lteString = String.valueOf(lte);

                                                        BankingCoinsUpdateRequest updateCoins = new BankingCoinsUpdateRequest(handler.parent.activity, 1, ApiEndpoints.updateCoinsUrl,
                                                                new CoinsUpdateListener(handler.parent.activity, coinCount, lte,
                                                                        cashBackCoins,
                                                                        d),
                                                                new DismissDialogListener(handler.parent.activity, d),
                                                                coins,
                                                                lteString
                                                        );

                                                        m.z0(handler.parent.activity).a(updateCoins);

                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    @Override
    public t b(t1.g.b.n.m mutableData) {
        int coins = mutableData.b(int.class);
        coins -= handler.parent.activity.coins;
        mutableData.c(coins);
        return new t(true, mutableData.a(), null);

    }
}
