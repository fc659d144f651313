/*
 * Handles the login server's reply: it parses the JSON body and reads "message". On success it
 * records the login in the "Check" preferences and replaces the screen with EarnFragment; the two
 * known failure messages show a toast. Each matched branch and any JSON failure close the
 * fragment's progress dialog.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.earn.EarnFragment;

public class LoginResponseListener3 implements Response.Listener {
    public final LoginFragment fragment;
    /**
     * The email that was submitted, kept so it can be stored once login succeeds.
     */
    public final String val$email;

    public LoginResponseListener3( LoginFragment loginFragment,  String str) {
        this.fragment = loginFragment;
        this.val$email = str;
    }

    @Override
    public void onResponse( Object response) {
        String message;
        try {
            // Volley delivers the body as a String. getString throws JSONException when "message"
            // is absent, and that lands in the catch.
            message = new JSONObject((String) response).getString("message");
            if (message.equals("Login Success")) {
                this.fragment.progressDialog.dismiss();
                // isLoggedIn and email are saved together; apply() writes them asynchronously
                // without blocking the UI thread.
                SharedPreferences.Editor edit = this.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", this.val$email);
                edit.apply();
                LoginFragment.replaceFragment(this.fragment, new EarnFragment());
            }
            if (message.equals("Invalid email or password")) {
                this.fragment.progressDialog.dismiss();
                Toast.makeText(this.fragment.getActivity(), "Invalid email or password", Toast.LENGTH_SHORT).show();
            }
            // A message that matches none of the three strings closes nothing and shows no toast.
            if (message.equals("Required fields are missing")) {
                Toast.makeText(this.fragment.getActivity(), "Required fields are missing", Toast.LENGTH_SHORT).show();
                this.fragment.progressDialog.dismiss();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            this.fragment.progressDialog.dismiss();
        }
    }
}
