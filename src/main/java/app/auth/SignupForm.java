package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenia.aio.Everycash.DisabledActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Run by HomeActivity on every start and by EarnFragment. A logged-in user's account is read from
// the server (fetchData.php) into the "user" store, and its balance into "hold" if none is there; a
// disabled one gets DisabledActivity in place of the app. A user not signed in to the server (or
// one it does not know) who has an old Firebase account that was never moved gets its details read
// from Firebase and is asked for a password, with which RegisterClickListener moves it to the server.
public class SignupForm {

    public static Activity activity;

    public static Context appContext;

    public static SignupForm instance;

    public String name;
    public String email;
    public String uid;
    public String date;
    public String time;
    public String referredBy;
    public int coins;
    public int lifeTimeEarning;
    public boolean loaded;

    public SignupForm(Activity activity) {
        SignupForm.activity = activity;
        SignupForm.appContext = activity.getApplicationContext();
    }

    // HomeActivity is started again after the move (recreate), so the form always works on the
    // activity that asked last
    public static synchronized SignupForm getInstance(Activity activity) {
        if (instance == null) {
            instance = new SignupForm(activity);
        }
        SignupForm.activity = activity;
        SignupForm.appContext = activity.getApplicationContext();
        return instance;
    }

    public void execute() {
        SharedPreferences check = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
        if (!check.getBoolean("isLoggedIn", false)) {
            // Not signed in to the server: an old Firebase account is moved once
            if (!appContext.getSharedPreferences("shiftPref", Context.MODE_PRIVATE).getBoolean("IS", false)) {
                shiftAccount();
            }
            return;
        }
        final String EMAIL = check.getString("email", "");
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(1, ApiEndpoints.fetchDataUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String message = jsonResponse.getString("message");
                    JSONArray jsonArray = jsonResponse.getJSONArray("Data");
                    if (message.equals("Found")) {
                        JSONObject dataObj = jsonArray.getJSONObject(0);
                        SharedPreferences.Editor userData = activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                        userData.putString("name", dataObj.getString("name"));
                        userData.putString("email", dataObj.getString("email"));
                        userData.putString("uid", dataObj.getString("uid"));
                        userData.putString("date", dataObj.getString("date"));
                        userData.putString("time", dataObj.getString("time"));
                        userData.putInt("coins", dataObj.getInt("coins"));
                        userData.putInt("lte", dataObj.getInt("lifeTimeEarning"));
                        userData.putString("referralCode", dataObj.getString("referralCode"));
                        userData.putInt("referred", dataObj.getInt("referred"));
                        userData.putString("referredBy", dataObj.getString("referredBy"));
                        userData.apply();
                        // The balance the coin sync sends starts from the server's, once
                        SharedPreferences hold = activity.getSharedPreferences("hold", Context.MODE_PRIVATE);
                        if (!hold.contains("coins")) {
                            hold.edit().putInt("coins", dataObj.getInt("coins")).putInt("lte", dataObj.getInt("lifeTimeEarning")).apply();
                        }
                        if (dataObj.getInt("disabled") == 1) {
                            activity.startActivity(new Intent(activity, DisabledActivity.class).putExtra("reason", "Your account has been disabled"));
                            activity.finish();
                        }
                    } else if (!appContext.getSharedPreferences("shiftPref", Context.MODE_PRIVATE).getBoolean("IS", false)) {
                        shiftAccount();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, NoOpErrorListener.instance) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", EMAIL);
                return params;
            }
        };
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(request);
    }

    // The Firebase record fills the form; the password dialog is shown only for a user who has one
    public void shiftAccount() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("user").child(userId).addListenerForSingleValueEvent(new UserDetailsListener(this) {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    super.onDataChange(snapshot);
                    askPassword();
                }
            }
        });
    }

    public void askPassword() {
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("Set a password for your account");
        EditText passwordField = new EditText(activity);
        passwordField.setHint("Password");
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(activity);
        submit.setText("Submit");
        submit.setOnClickListener(new RegisterClickListener(this, passwordField));
        layout.addView(title);
        layout.addView(passwordField);
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.show();
    }
}
