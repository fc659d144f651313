/*
 * Handles the server reply to a redeem update. Only the exact message "Updated Successfully"
 * closes the dialog and opens ReedemSuccessful, with a caption built from the activity's method.
 */
package app.launcher;

import android.content.Intent;

import com.galmenia.aio.Everycash.ReedemSuccessful;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class RedeemResponseListener2 implements Response.Listener {
    public final CoinsUpdateResponseListener fragment;

    public RedeemResponseListener2(CoinsUpdateResponseListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            // Any other message leaves the dialog open; bad JSON or a missing message field is
            // only logged.
            if (new JSONObject(response).getString("message").equals("Updated Successfully")) {
                fragment.dialog.dismiss();
                Intent intent = new Intent(fragment.activity, ReedemSuccessful.class);
                intent.putExtra("success", fragment.activity.method + " Successful");
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the success
                // screen starts alone in a fresh task.
                intent.setFlags(268468224);
                fragment.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
