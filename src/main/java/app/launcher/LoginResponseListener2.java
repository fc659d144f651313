package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import t1.c.b.q;
import app.earn.EarnFragment;

public class LoginResponseListener2 implements q.b {
    public final RegisterFragment.RegisterResponseListener host;
    public final String email;

    public LoginResponseListener2(RegisterFragment.RegisterResponseListener host, String email) {
        this.host = host;
        this.email = email;
    }

    @Override
    public void a(Object response) {
        String jsonResponse = (String) response;
        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String message = obj.getString("message");
            switch (message) {

                case "Success":
                    host.fragment.loadingDialog.dismiss();
                    SharedPreferences sharedPreferences = host.fragment.l().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    editor1.putBoolean("isLoggedIn", true);
                    editor1.putString("email", email);
                    editor1.apply();
                    host.fragment.loadFragment(new EarnFragment());
                    break;

                case "Email Already Registered":
                    host.fragment.loadingDialog.dismiss();
                    SharedPreferences sharedPreferences1 = host.fragment.l().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    host.fragment.loadFragment(new EarnFragment());
                    break;

                case "Some error occurred please try again":
                    host.fragment.loadingDialog.dismiss();
                    Toast.makeText(host.fragment.l(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(host.fragment.l(), "Server Problem", Toast.LENGTH_SHORT).show();
                    host.fragment.loadingDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            host.fragment.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
