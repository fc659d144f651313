/*
 * Interprets the server's login reply for the fragment held by GoogleAccountCheckListener.
 * "Success" and "Email Already Registered" both mark the user as logged in, store the email in the
 * "Check" preferences and open EarnFragment, while other messages show a toast. Every path past
 * the detached-fragment check closes the fragment's progress dialog.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.earn.EarnFragment;

public class LoginResponseListener2 implements Response.Listener {
    public final GoogleAccountCheckListener host;
    public final String email;

    public LoginResponseListener2(GoogleAccountCheckListener host, String email) {
        this.host = host;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        String jsonResponse = (String) response;
        // A detached fragment has no activity for toasts or preferences, so the reply is dropped
        // and the progress dialog is left as it is.
        if (host.fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String message = obj.getString("message");
            switch (message) {

                case "Success":
                    host.fragment.progressDialog.dismiss();
                    SharedPreferences sharedPreferences = host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    // The "isLoggedIn" flag and the email are written together, so the stored
                    // email always belongs to the login that set the flag.
                    editor1.putBoolean("isLoggedIn", true);
                    editor1.putString("email", email);
                    editor1.apply();
                    host.fragment.openFragment(new EarnFragment());
                    break;

                // An already registered email is handled exactly like a new signup, so a returning
                // user also reaches EarnFragment.
                case "Email Already Registered":
                    host.fragment.progressDialog.dismiss();
                    SharedPreferences sharedPreferences1 = host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    host.fragment.openFragment(new EarnFragment());
                    break;

                case "Some error occurred please try again":
                    host.fragment.progressDialog.dismiss();
                    Toast.makeText(host.fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;

                // Any other message, including an empty one, ends up here.
                default:
                    Toast.makeText(host.fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                    host.fragment.progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "message" key still closes the dialog, but no toast is
            // shown.
            host.fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
