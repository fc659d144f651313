/*
 * Handles the registration reply by reading the JSON "message" field and mapping it to one of four
 * outcomes. "Success" stores the login flag and email in the "Check" preferences and opens
 * EarnFragment. The known error and duplicate-email messages show matching toasts, and any other
 * text shows "Server Problem". Every path past the activity check dismisses the progress dialog.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.EarnFragment;
import com.android.volley.Response;

public class RegisterResponseListener2 implements Response.Listener {
    public final RegisterFragment2 fragment;
    public final String email;

    public RegisterResponseListener2(RegisterFragment2 fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        // A fragment with no activity drops the reply without touching its dialog or context.
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            String str = new JSONObject(response).getString("message");
            int c = -1;
            // The hash picks a candidate and equals confirms it, so c stays -1 for unmatched text,
            // even text that shares a hash.
            int hashCode = str.hashCode();
            if (hashCode != -220132690) {
                if (hashCode != -202516509) {
                    if (hashCode == 1322081916 && str.equals("Some error occurred please try again")) {
                        c = 0;
                    }
                } else if (str.equals("Success")) {
                    c = 1;
                }
            } else if (str.equals("Email Already Registered")) {
                c = 2;
            }
            if (c == 0) {
                fragment.progressDialog.dismiss();
                Toast.makeText(fragment.getContext(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
            } else if (c == 1) {
                fragment.progressDialog.dismiss();
                SharedPreferences.Editor edit = fragment.getContext().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", email);
                // apply commits the login state asynchronously before EarnFragment replaces this
                // screen.
                edit.apply();
                fragment.openFragment(new EarnFragment());
            } else if (c != 2) {
                Toast.makeText(fragment.getContext(), "Server Problem", Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
            } else {
                fragment.progressDialog.dismiss();
                Toast.makeText(fragment.getContext(), "Email Already Registered", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or that has no message field, only closes the dialog and
            // logs the error.
            fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
