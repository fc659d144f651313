package app.auth;

import android.util.Log;

import t1.g.b.n.a;
import t1.g.b.n.u;

public class UserDetailsListener implements u {
    public final SignupForm target;

    public UserDetailsListener(SignupForm target) {
        this.target = target;
    }

    @Override
    public void l(a result) {

        String name = "" + result.a("name").d();
        String email = "" + result.a("email").d();
        String uid = "" + result.a("uid").d();
        String date = "" + result.a("date").d();
        String time = "" + result.a("time").d();
        String coins = "" + result.a("coins").d();
        String lte = "" + result.a("lifeTimeEarning").d();
        String xyz = "" + result.a("referredBy").d();

        target.name = name;
        target.email = email;
        target.uid = uid;
        target.date = date;
        target.time = time;
        target.coins = Integer.parseInt(coins);
        target.lifeTimeEarning = Integer.parseInt(lte);
        target.referredBy = xyz;
        target.loaded = true;

        // 'deBug' the extracted data
        boolean deBug = true;
        if (deBug) {
            Log.d("Details", ""+" "+target.name+" "+target.email+" "+target.uid+" "+target.date+" "+target.time+" "+target.coins+" "+target.lifeTimeEarning + " " + target.referredBy);
        }
    }

    @Override
    public void g(t1.g.b.n.b error) {

    }
}
