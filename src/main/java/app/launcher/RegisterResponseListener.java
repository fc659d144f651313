/*
 * Handles the server's registration reply by parsing it as JSON, reading its "message" field and
 * branching on the exact text. "Success" dismisses the progress dialog, stores the login flag and
 * email in the "Check" preferences, and switches the fragment to an EarnFragment. The other known
 * replies and any unknown text dismiss the dialog and show a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.EarnFragment;
import com.android.volley.Response;

public class RegisterResponseListener implements Response.Listener {

    public final RegisterFragment fragment;
    public final String email;

    public RegisterResponseListener(RegisterFragment fragment, String universalHeaderFour) {
        this.fragment = fragment;
        email = universalHeaderFour;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        // getActivity() returns null once the fragment is detached, so the reply is dropped before
        // any UI or preferences access.
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString throws JSONException if "message" is absent; the catch below then
            // dismisses the dialog.
            String message = jsonObject.getString("message");

            // Matching is exact and case-sensitive, so a message such as "success" falls to the
            // default branch.
            switch (message) {
                case "Success":

                    fragment.progressDialog.dismiss();

                    SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();

                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    // apply() writes the preferences asynchronously, but the in-memory values are
                    // visible at once to later reads.
                    editor.apply();

                    fragment.showFragment(new EarnFragment());

                    break;
                case "Email Already Registered":

                    fragment.progressDialog.dismiss();

                    Toast.makeText(fragment.getActivity(), "Email Already Registered", Toast.LENGTH_SHORT).show();

                    break;
                case "Some error occurred please try again":

                    fragment.progressDialog.dismiss();

                    Toast.makeText(fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();

                    break;
                default:

                    Toast.makeText(fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();

                    fragment.progressDialog.dismiss();

                    break;
            }


        } catch (JSONException e) {
            fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
