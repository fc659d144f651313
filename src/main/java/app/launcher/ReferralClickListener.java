package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import t1.a.a.m;
import t1.c.b.q;
import t1.c.b.u;
import t1.c.b.x.l;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import app.earn.EarnFragment;

public class ReferralClickListener implements View.OnClickListener {

    public final ReferCheckListener host;
    public final t1.g.a.c.s.c bottomSheet;
    public final EditText codeInput;

    public ReferralClickListener(ReferCheckListener host, t1.g.a.c.s.c bottomSheet, EditText codeInput) {
        this.host = host;
        this.bottomSheet = bottomSheet;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();

        String s = codeInput.getText().toString();
        if (s.equals("")) {
            String email = host.account.e;
            String name = host.account.g;

            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();

            String uid = randomStringGenerator.randomString(15);

            host.outer.progressDialog.show();
            l isRegisteredRequest = new l(1, ApiEndpoints.registerUrl, new q.b() {
                @Override
                public void a(Object o) {
                    String response = (String) o;

                    try {
                        JSONObject object = new JSONObject(response);

                        switch (object.getString("message")) {

                            case "Email Already Registered":
                                host.outer.progressDialog.dismiss();
                                // Email registered
                                SharedPreferences preferences = host.outer.l().getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("isLoggedIn", true);
                                // Logged in or register step is completed
                                editor.putString("email", email);
                                editor.apply();
                                host.outer.showFragment(new EarnFragment());
                                break;
                            case "Some error occurred please try again":
                                host.outer.progressDialog.dismiss();
                                Toast.makeText(host.outer.l(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;
                            case "Success":
                                host.outer.progressDialog.dismiss();

                                SharedPreferences preferences3 = host.outer.l().getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences3.edit();
                                editor3.putBoolean("isLoggedIn", true);
                                // Logged in or register step is completed
                                editor3.putString("email", email);
                                editor3.apply();

                                host.outer.showFragment(new EarnFragment());
                                break;
                            default:
                                Toast.makeText(host.outer.l(), "Server Problem", Toast.LENGTH_SHORT).show();
                                host.outer.progressDialog.dismiss();
                                break;

                        }
                    } catch (JSONException e) {
                        host.outer.progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new q.a() {
                @Override
                public void a(u error) {
                    Toast.makeText(host.outer.l(), new StringBuilder("").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> t() {

                    String coins = String.valueOf(250);
                    String lifetimeEarning = String.valueOf(0);

                    String token = TokenStore.getInstance(host.outer.l()).getToken();
                    String referralCodeMine = randomStringGenerator.randomString(6).toUpperCase();

                    Map<String, String> map = new HashMap<>();
                    map.put("name", name);
                    map.put("email", email);
                    map.put("coins", coins);
                    map.put("uid", uid);
                    map.put("lifeTimeEarning", coins);
                    map.put("loginCount", lifetimeEarning);
                    map.put("disabled", lifetimeEarning);
                    map.put("referred", lifetimeEarning);
                    map.put("date", host.outer.date);
                    map.put("time", host.outer.time);
                    map.put("referredBy", "-");
                    map.put("token", token);
                    map.put("password", host.outer.passwordInput.getText().toString());
                    map.put("referralCode", referralCodeMine);

                    return map;
                }
            };
            m.z0(host.outer.l()).a(isRegisteredRequest);
        } else {

        l request = new l(1, ApiEndpoints.checkReferralCodeUrl, new q.b() {
            @Override
            public void a(Object o) {
                String response = (String) o;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");

                    if (message.equals("Referral Code Found")) {
                        String email = host.account.e;
                        String name = host.account.g;

                        RandomStringGenerator randomStringGenerator = new RandomStringGenerator();

                        String id = randomStringGenerator.randomString(15);

                        host.outer.progressDialog.show();
                        SignUpRequest signUpRequest = new SignUpRequest(this, 1, ApiEndpoints.registerUrl, new LoginResponseListener(this, email), new TryAgainToastListener(this), randomStringGenerator, name, email, id);
                        m.z0(host.outer.l()).a(signUpRequest);
                    }
                    if (message.equals("No Referral Code Found")) {
                        host.outer.progressDialog.dismiss();
                        Toast.makeText(host.outer.l(), "Wrong Refer Code", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new q.a() {
            @Override
            public void a(u error) {
                Toast.makeText(host.outer.l(), "Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> t() {

                Map<String, String> map = new HashMap<>();
                map.put("referralCode", s);

                return map;
            }
        };

            m.z0(host.outer.l()).a(request);
        }
    }
}
