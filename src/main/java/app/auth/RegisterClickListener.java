/*
 * Handles a tap on the register button. It checks the password field and, only once the form
 * reports loaded, posts a form-encoded registration to the server through Volley while a progress
 * dialog covers the screen. The request body is built in getParams from the SignupForm fields, the
 * stored token and a new six-character referral code. The message field of the JSON reply picks
 * the outcome: Success and an already-registered email both store a logged-in flag plus the email
 * and recreate the activity, while any other reply or a network error closes the dialog and shows
 * a toast.
 */
package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galmenia.everykart.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;

public class RegisterClickListener implements View.OnClickListener {
    public final EditText passwordField;
    public final SignupForm form;
    public RegisterClickListener(final SignupForm form, final EditText passwordField) {
        this.form = form;
        this.passwordField = passwordField;
    }
    @Override
    public void onClick(View v) {
        // The dialog is created on every tap but shown only on the branch that sends a request, so
        // an empty password or an unloaded form never displays it.
        final Dialog dialog = new Dialog(SignupForm.activity);
        // Taps outside the dialog cannot close it, so the user waits for the server reply.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        // getWindow can return null, hence the guard; the transparent background leaves only the
        // progress layout visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        final String password = passwordField.getText().toString();
        // An empty password stops here with an inline error and focus on the field, and nothing is
        // sent.
        if (password.isEmpty()) {
            passwordField.setError("Required");
            passwordField.requestFocus();
        } else if (form.loaded) {
            // Created once per tap and captured by getParams below, which draws the referral code
            // from it.
            final RandomStringGenerator rand = new RandomStringGenerator();
            dialog.show();
            // Method 1 is Volley's POST constant; the listener receives the reply body as a
            // String.
            final com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(1, ApiEndpoints.registerUrl, new com.android.volley.Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    final String response = (String) result;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply must be a JSON object with a string field named message; a
                        // non-JSON body or a missing field throws JSONException, and the catch
                        // closes the dialog and logs without a toast.
                        switch (jsonObject.getString("message")) {
                            case "Some error occurred please try again":
                                dialog.dismiss();
                                Toast.makeText(SignupForm.activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;
                            // Two preference files are written: shiftPref gets IS=true, and Check
                            // gets isLoggedIn=true plus the email from the form. recreate then
                            // restarts the activity so it starts again with the new login state.
                            case "Success":
                                dialog.dismiss();
                                SharedPreferences mShifted = SignupForm.appContext.getSharedPreferences("shiftPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = mShifted.edit();
                                edit.putBoolean("IS", true);
                                edit.apply();
                                SharedPreferences pref = SignupForm.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putBoolean("isLoggedIn", true);
                                editor.putString("email", form.email);
                                editor.apply();
                                SignupForm.activity.recreate();
                                break;
                            // An already-registered email takes the same steps as Success, so the
                            // user ends up logged in under that email in both cases.
                            case "Email Already Registered":
                                dialog.dismiss();
                                SharedPreferences mShifteds = SignupForm.appContext.getSharedPreferences("shiftPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edits = mShifteds.edit();
                                edits.putBoolean("IS", true);
                                edits.apply();
                                SharedPreferences prefs = SignupForm.activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putBoolean("isLoggedIn", true);
                                editor1.putString("email", form.email);
                                editor1.apply();
                                SignupForm.activity.recreate();
                                break;
                            // Any other message text, including a differently worded error, falls
                            // through to the generic toast.
                            default:
                                dialog.dismiss();
                                Toast.makeText(SignupForm.activity, "Server Problem", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    dialog.dismiss();
                    // Concatenating with an empty string means a null message shows as the text
                    // null instead of throwing.
                    Toast.makeText(SignupForm.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    final String coins = String.valueOf(form.coins);
                    final String lifeTimeEarning = String.valueOf(form.lifeTimeEarning);
                    // loginCount, disabled and referred all start at the string 0 for the new
                    // account.
                    final String zero = String.valueOf(0);
                    // If no token has been saved, the store returns a dash and that dash is sent.
                    final String token = TokenStore.getInstance(SignupForm.activity).getToken();
                    // A fresh code is drawn each time Volley builds the body; for example, if
                    // randomString(6) yields ab3xz9, the code sent is AB3XZ9.
                    final String referralCode = rand.randomString(6).toUpperCase();
                    final HashMap<String, String> parameters = new HashMap<String, String>();
                    parameters.put("name", form.name);
                    parameters.put("email", form.email);
                    parameters.put("coins", coins);
                    parameters.put("uid", form.uid);
                    parameters.put("lifeTimeEarning", lifeTimeEarning);
                    parameters.put("loginCount", zero);
                    parameters.put("disabled", zero);
                    parameters.put("referred", zero);
                    parameters.put("date", form.date);
                    parameters.put("time", form.time);
                    parameters.put("referredBy", "-");
                    parameters.put("token", token);
                    // The password was read from the field when the button was tapped, not when
                    // the body is built.
                    parameters.put("password", password);
                    parameters.put("referralCode", referralCode);
                    return parameters;
                }
            };
            // Each tap builds a new request queue for the activity instead of sharing one.
            com.android.volley.toolbox.Volley.newRequestQueue(SignupForm.activity).add(request);
        }
    }
}
