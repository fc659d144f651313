/*
 * Handles the server's reply to a registration request: the JSON "message" field decides whether
 * the user is marked logged in and moved to EarnFragment, or shown an error toast. The progress
 * dialog, host activity and fragment switcher are all reached through fragment.fragment, and login
 * state goes to the "Check" shared preferences.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.EarnFragment;
import com.android.volley.Response;

public class RegisterResponseListener3 implements Response.Listener {

    public final ReferCheckListener fragment;
    public final String email;

    public RegisterResponseListener3(ReferCheckListener referCheckListener, String email) {
        this.fragment=referCheckListener;
        this.email=email;
    }

    @Override
    public void onResponse(Object o) {
        // The listener is raw, so Volley hands the body over as Object; a value that is not a
        // String would throw ClassCastException here.
        String response = (String) o;
        // A null activity means the fragment is detached, and every branch below needs the
        // activity for toasts or preferences, so the reply is dropped.
        if (this.fragment.fragment.getActivity() == null) {
            return;
        }
        try {
            // Invalid JSON or a missing "message" key throws JSONException, which the catch below
            // handles.
            String msg=(new JSONObject(response)).getString("message");
            switch (msg) {
                case "Some error occurred please try again":
                    this.fragment.fragment.progressDialog.dismiss();
                    Toast.makeText(this.fragment.fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // "Success" and "Email Already Registered" run the same steps: store
                // isLoggedIn=true with the email, then show EarnFragment.
                case "Success":
                    this.fragment.fragment.progressDialog.dismiss();
                    SharedPreferences checkPrefs=this.fragment.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=checkPrefs.edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                    this.fragment.fragment.showFragment(new EarnFragment());
                    break;
                case "Email Already Registered":
                    this.fragment.fragment.progressDialog.dismiss();
                    SharedPreferences knownCheckPrefs=this.fragment.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor knownEditor=knownCheckPrefs.edit();
                    knownEditor.putBoolean("isLoggedIn", true);
                    knownEditor.putString("email", email);
                    knownEditor.apply();
                    this.fragment.fragment.showFragment(new EarnFragment());
                    break;
                // Matching is exact and case-sensitive, so any other message text ends up here
                // with a generic toast.
                default:
                    Toast.makeText(this.fragment.fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                    this.fragment.fragment.progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // Parse failures only dismiss the dialog; the user sees no message.
            this.fragment.fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
