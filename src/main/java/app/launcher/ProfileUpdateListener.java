/*
 * Volley success listener for a profile update: it parses the JSON reply, reads its "message"
 * field, and then logs the user in locally. It dismisses the fragment's progress dialog and writes
 * isLoggedIn=true and the email to the "Check" preferences. It then replaces the screen with
 * EarnFragment. It reaches the fragment and the email through the chain of objects held by target.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import app.earn.EarnFragment;

public class ProfileUpdateListener implements Response.Listener<String>
{
    public final CoinLookupResponseListener target;
    public ProfileUpdateListener(CoinLookupResponseListener target)
    {
        this.target = target;
    }
    @Override
    public void onResponse(String response)
    {
        // Malformed JSON or a missing "message" key throws here; the exception is only printed and
        // none of the login steps run.
        try
        {
            final JSONObject jsonObject = new JSONObject(response);
            final String message = jsonObject.getString("message");
            // Both branches run the same steps, so any message string logs the user in.
            if (message.equals("Updated Successfully"))
            {
                target.host.owner.listener.host.fragment.progressDialog.dismiss();
                final SharedPreferences.Editor editor = target.host.owner.listener.host.fragment.getContext().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", target.host.email);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so EarnFragment can already read the flag.
                editor.apply();
                target.host.owner.listener.host.fragment.openFragment(new EarnFragment());

            }
            else
            {
                target.host.owner.listener.host.fragment.progressDialog.dismiss();
                final SharedPreferences.Editor editor = target.host.owner.listener.host.fragment.getContext().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", target.host.email);
                editor.apply();
                target.host.owner.listener.host.fragment.openFragment(new EarnFragment());
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }
}
