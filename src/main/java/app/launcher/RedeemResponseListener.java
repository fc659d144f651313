/*
 * Parses a Volley string response as JSON and acts only when its "message" field equals "Updated
 * Successfully". It then closes the holder's dialog and starts ReedemSuccessful in a new, cleared
 * task, passing the activity's method followed by " Successful".
 */
package app.launcher;

import android.content.Intent;

import com.galmenia.aio.Everycash.ReedemSuccessful;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class RedeemResponseListener implements Response.Listener {

    public final CoinsUpdateListener holder;

    public RedeemResponseListener(CoinsUpdateListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Object response) {

        // The cast expects a String response; invalid JSON or a missing "message" key throws
        // JSONException, which is only printed, so the dialog stays open.
        String resp=(String) response;

        try {
            JSONObject jsonObject=new JSONObject(resp);

            String success=jsonObject.getString("message");

            if(success.equals("Updated Successfully")){
                holder.dialog.dismiss();
                Intent intent1 = new Intent(holder.activity, ReedemSuccessful.class);
                intent1.putExtra("success",holder.activity.method+" Successful");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                holder.activity.startActivity(intent1);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
