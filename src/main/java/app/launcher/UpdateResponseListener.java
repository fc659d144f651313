package app.launcher;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import t1.c.b.q;
import app.earn.EarnFragment;

public class UpdateResponseListener implements q.b {
    public final CoinsResponseListener parent;

    public UpdateResponseListener(CoinsResponseListener listener) {
        parent = listener;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        try {
            JSONObject obj2 = new JSONObject(str);
            String message = obj2.getString("message");
            if (message.equals("Updated Successfully")) {
                parent.screen.fragment.outer.listener.outer.progressDialog.dismiss();
                SharedPreferences.Editor editor = parent.screen.fragment.outer.listener.outer.l().getSharedPreferences("Check", 0).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", parent.screen.email);
                editor.apply();
                parent.screen.fragment.outer.listener.outer.openFragment(new EarnFragment());
            } else {
                parent.screen.fragment.outer.listener.outer.progressDialog.dismiss();
                SharedPreferences.Editor editor = parent.screen.fragment.outer.listener.outer.l().getSharedPreferences("Check", 0).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", parent.screen.email);
                editor.apply();
                parent.screen.fragment.outer.listener.outer.openFragment(new EarnFragment());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
