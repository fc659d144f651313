package app.launcher;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galmenia.aio.Everycash.Models.WithDrawModelIM;
import com.galmenia.aio.Everycash.ReedemUpiActivity;
import com.galmenia.aio.Everycash.ReedemUpiActivity.WithdrawSuccessListener;

import app.auth.ApiEndpoints;
import t1.a.a.m;
import t1.g.a.b.k.e;
import t1.g.a.b.k.h;
import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.g;
import t1.g.b.n.j;
import t1.g.b.n.s_2;
import t1.g.b.n.t;

public class RedeemCoinsTransaction implements s_2 {
    public final WithdrawSuccessListener parent;

    public RedeemCoinsTransaction(WithdrawSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public t b(t1.g.b.n.m mutableData) {
        int currentValue = mutableData.b(Integer.TYPE);
        int difference = currentValue - parent.owner.activity.coins;

        mutableData.c(difference);
        return new t(true, mutableData.a(), null);
    }

    @Override
    public void a(b error, boolean successful, a data) {
        j.a().b("user").h(parent.owner.activity.userId).h("coins").k(new s_2() {
            @Override
            public t b(t1.g.b.n.m mutableData) {
                mutableData.c(mutableData.b(Integer.TYPE) + parent.owner.activity.cashBackCoins);
                return new t(true, mutableData.a(), null);
            }

            @Override
            public void a(b error, boolean successful, a data) {
                j.a().b("user").h(parent.owner.activity.userId).h("lifeTimeCoins").k(new s_2() {
                    @Override
                    public t b(t1.g.b.n.m mutableData) {
                        mutableData.c(mutableData.b(Integer.TYPE) + parent.owner.activity.cashBackCoins);
                        return new t(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b error, boolean successful, a data) {
                        Toast.makeText(parent.owner.activity, parent.owner.activity.cashBackAmount + " CashBack Coins added to your balance", Toast.LENGTH_SHORT).show();
                        g transactionReference = j.a().b("WithDrawHistory").j();
                        String push = transactionReference.i();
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
                        h<Void> task = transactionReference.l(model);
                        task.d(t1.g.a.b.k.j.a, new e() {
                            @Override
                            public void b(Object o) {
                                ReedemUpiActivity activity = parent.owner.activity;
                                int coinsToDeduct = activity.coins;
                                int cashBackCoinsToAdd = activity.cashBackCoins;
                                Dialog progressDialog = activity.progressDialog;
                                String prefsName = "user";
                                SharedPreferences prefs = activity.getSharedPreferences(prefsName, 0);
                                String email = prefs.getString("email", "");
                                int coins = prefs.getInt("coins", 0) - coinsToDeduct;
                                int lifetimeEarnings = prefs.getInt("lte", 0);
                                String coinString = String.valueOf(coins);
                                String lifetimeString = String.valueOf(lifetimeEarnings);
                                ProfileUpdateRequest2 request = new ProfileUpdateRequest2(activity, 1, ApiEndpoints.updateCoinsUrl,
                                        new CoinsUpdateResponseListener(activity, coins, lifetimeEarnings, cashBackCoinsToAdd, progressDialog, email),
                                        new ReedemUpiDismissListener(activity, progressDialog),
                                        email, coinString, lifetimeString);
                                m.z0(activity).a(request);
                            }
                        });
                    }
                });
            }
        });
    }
}
