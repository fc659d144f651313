package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import t1.a.a.m;
import t1.c.b.q;
import app.auth.ApiEndpoints;
import app.earn.EarnFragment;

public class LoginResponseListener implements q.b {

    public final LoginDialogHolder outer;
    public final String email;

    public LoginResponseListener(LoginDialogHolder holder, String email) {
        this.outer = holder;
        this.email = email;
    }

    @Override
    public void a(Object result) {
        String response = (String) result;
        try {
            JSONObject obj = new JSONObject(response);
            switch (obj.getString("message")) {
                case "Some error occurred please try again":
                    outer.host.inner.earnFragment.b0.dismiss();
                    Toast.makeText(outer.host.inner.earnFragment.l(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                case "Success":
                    CodeRequest2 codeRequest2 = new CodeRequest2(this, 1, ApiEndpoints.fetchReferralDataUrl, new CoinsResponseListener(this), new RequestErrorListener(this));
                    m.z0(outer.host.inner.earnFragment.l()).a(codeRequest2);
                    break;
                case "Email Already Registered":
                    outer.host.inner.earnFragment.b0.dismiss();
                    SharedPreferences sharedPreferences = outer.host.inner.earnFragment.l().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isLoggedIn", true);
                    edit.putString("email", email);
                    edit.apply();
                    outer.host.inner.earnFragment.i0(new EarnFragment());
                    break;
                default:
                    outer.host.inner.earnFragment.b0.dismiss();
                    Toast.makeText(outer.host.inner.earnFragment.l(), "Server Problem", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (JSONException e) {
            outer.host.inner.earnFragment.b0.dismiss();
            e.printStackTrace();
        }
    }
}
