/*
 * Handles a JSON reply for a fragment reached through outer.listener.host.fragment and routes on
 * its message field. Success starts a second POST for referral data, whose reply and errors go to
 * CoinsResponseListener and RequestErrorListener, both built around this listener. An
 * already-registered email stores a logged-in flag and the email in the Check preferences, then
 * switches to EarnFragment. Every other reply dismisses the fragment's progress dialog and shows a
 * toast.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import app.auth.ApiEndpoints;
import app.earn.EarnFragment;

public class LoginResponseListener implements Response.Listener {

    public final LoginDialogHolder outer;
    public final String email;

    public LoginResponseListener(LoginDialogHolder holder, String email) {
        this.outer = holder;
        this.email = email;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        // A detached fragment has no activity, so the reply is dropped before any UI or preference
        // access, and the progress dialog is left as it is.
        if (outer.listener.host.fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // A non-JSON body or one without a message string goes to the catch, which only
            // dismisses the dialog and logs.
            switch (obj.getString("message")) {
                case "Some error occurred please try again":
                    outer.listener.host.fragment.progressDialog.dismiss();
                    Toast.makeText(outer.listener.host.fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                case "Success":
                    // The progress dialog is not dismissed on this path, so it stays up while the
                    // referral request runs; both result listeners and CodeRequest2 itself receive
                    // this listener.
                    CodeRequest2 codeRequest2 = new CodeRequest2(this, Request.Method.POST, ApiEndpoints.fetchReferralDataUrl, new CoinsResponseListener(this), new RequestErrorListener(this));
                    // Each success builds a new request queue from the fragment's activity.
                    Volley.newRequestQueue(outer.listener.host.fragment.getActivity()).add(codeRequest2);
                    break;
                case "Email Already Registered":
                    outer.listener.host.fragment.progressDialog.dismiss();
                    // Unlike Success, this path writes the login state directly and changes screen
                    // without a further request.
                    SharedPreferences sharedPreferences = outer.listener.host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isLoggedIn", true);
                    edit.putString("email", email);
                    edit.apply();
                    outer.listener.host.fragment.showFragment(new EarnFragment());
                    break;
                default:
                    outer.listener.host.fragment.progressDialog.dismiss();
                    Toast.makeText(outer.listener.host.fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (JSONException e) {
            outer.listener.host.fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
