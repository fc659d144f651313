package app.launcher;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import app.earn.EarnFragment;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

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
        try {
            JSONObject jsonObject = new JSONObject(response);

            String message = jsonObject.getString("message");

            switch (message) {
                case "Success":

                    fragment.progressDialog.dismiss();

                    SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("Check", 0).edit();

                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();

                    // The owner of the refer code gets 20 coins, as after a Google sign-up with a code
                    final RequestQueue queue = Volley.newRequestQueue(fragment.getActivity());
                    final String code = fragment.codeInput.getText().toString();
                    StringRequest referrerRequest = new StringRequest(1, ApiEndpoints.fetchReferralDataUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String referrer) {
                            try {
                                JSONArray data = new JSONObject(referrer).getJSONArray("Data");
                                for (int i = 0; i < data.length(); i++) {
                                    final int coins = data.getJSONObject(i).getInt("coins") + 20;
                                    final int lifeTimeEarning = data.getJSONObject(i).getInt("lifeTimeEarning") + 20;
                                    queue.add(new StringRequest(1, ApiEndpoints.updateCoinsReferUrl, EmptyResponseListener.INSTANCE, NoOpErrorListener.INSTANCE) {
                                        @Override
                                        public Map<String, String> getParams() {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("code", code);
                                            params.put("coins", String.valueOf(coins));
                                            params.put("lifeTimeEarning", String.valueOf(lifeTimeEarning));
                                            return params;
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, NoOpErrorListener.INSTANCE) {
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("code", code);
                            return params;
                        }
                    };
                    queue.add(referrerRequest);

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
