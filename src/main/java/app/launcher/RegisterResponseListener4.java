/*
 * Handles the registration server's reply, reaching the screen through
 * owner.listener.host.fragment. It parses the JSON "message" and branches on it. A known error or
 * an unknown reply closes the progress dialog with a toast. "Success" chains a POST to the
 * referral-data endpoint. An already registered email is treated as a login: it is saved in the
 * "Check" preferences and EarnFragment is opened.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import app.auth.ApiEndpoints;
import app.earn.EarnFragment;

public class RegisterResponseListener4 implements Response.Listener {
    public final SignupParams owner;
    public final String email;

    public RegisterResponseListener4(SignupParams owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        // A detached fragment has no activity, so the reply is dropped before any toast,
        // preference write or request needs a context.
        if (this.owner.listener.host.fragment.getActivity() == null) {
            return;
        }
        try {
            String message = new JSONObject((String) response).getString("message");
            switch (message) {
                case "Some error occurred please try again":
                    this.owner.listener.host.fragment.progressDialog.dismiss();
                    Toast.makeText(this.owner.listener.host.fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // The progress dialog stays open here; this listener is passed to the follow-up
                // request's response and error listeners.
                case "Success":
                    VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(this, Request.Method.POST, ApiEndpoints.fetchReferralDataUrl, new CoinLookupResponseListener(this), new SignupErrorListener(this));
                    // The chained request goes on the request queue that AppHelper returns for
                    // this activity.
                    AppHelper.getRequestQueue(this.owner.listener.host.fragment.getActivity()).add(verifyCodeRequest);
                    break;
                // Stores the same state as a successful login, isLoggedIn and the submitted email,
                // saved asynchronously by apply().
                case "Email Already Registered":
                    this.owner.listener.host.fragment.progressDialog.dismiss();
                    SharedPreferences.Editor edit = this.owner.listener.host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("isLoggedIn", true);
                    edit.putString("email", this.email);
                    edit.apply();
                    this.owner.listener.host.fragment.openFragment(new EarnFragment());
                    break;
                default:
                    Toast.makeText(this.owner.listener.host.fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                    this.owner.listener.host.fragment.progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e2) {
            this.owner.listener.host.fragment.progressDialog.dismiss();
            e2.printStackTrace();
        }
    }
}
