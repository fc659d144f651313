package app.launcher;

import android.content.Intent;

import com.galmenia.aio.Everycash.ReedemSuccessful;

import org.json.JSONException;
import org.json.JSONObject;

import t1.c.b.q;

public class RedeemResponseListener2 implements q.b {
    public final CoinsUpdateResponseListener fragment;

    public RedeemResponseListener2(CoinsUpdateResponseListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            if (new JSONObject(response).getString("message").equals("Updated Successfully")) {
                fragment.dialog.dismiss();
                Intent intent = new Intent(fragment.activity, ReedemSuccessful.class);
                intent.putExtra("success", fragment.activity.method + " Successful");
                intent.setFlags(268468224);
                fragment.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
