/*
 * Volley listener that finishes a login flow reached through the chain of CoinsResponseListener
 * owners, ending at the fragment. It parses the reply's "message" field. On any parsed message,
 * matching "Updated Successfully" or not, it dismisses that fragment's progress dialog, stores
 * isLoggedIn and the email in the "Check" preferences, and shows EarnFragment.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.earn.EarnFragment;

public class UpdateResponseListener implements Response.Listener {
    public final CoinsResponseListener parent;

    public UpdateResponseListener(CoinsResponseListener listener) {
        parent = listener;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        try {
            JSONObject obj2 = new JSONObject(str);
            // getString throws JSONException when "message" is missing, which skips straight to
            // the catch.
            String message = obj2.getString("message");
            if (message.equals("Updated Successfully")) {
                parent.screen.outer.listener.host.fragment.progressDialog.dismiss();
                // The fragment must still be attached here, since getActivity is dereferenced
                // directly.
                SharedPreferences.Editor editor = parent.screen.outer.listener.host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", parent.screen.email);
                editor.apply();
                parent.screen.outer.listener.host.fragment.showFragment(new EarnFragment());
            } else {
                parent.screen.outer.listener.host.fragment.progressDialog.dismiss();
                SharedPreferences.Editor editor = parent.screen.outer.listener.host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", parent.screen.email);
                editor.apply();
                // The else branch performs the same steps as the success branch, so the message
                // text does not change the outcome.
                parent.screen.outer.listener.host.fragment.showFragment(new EarnFragment());
            }
        } catch (JSONException e) {
            // On unparsable JSON only the stack trace is printed; the dialog stays up and no
            // navigation happens.
            e.printStackTrace();
        }
    }
}
