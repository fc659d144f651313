/*
 * Handles the submit button of the referral bottom sheet by first dismissing the sheet. An empty
 * code field registers the account directly. Any other input is first posted to the referral-check
 * endpoint, and sign-up starts only when the server answers that the code exists. Both paths use
 * Volley POST requests with form fields and report through host.fragment's progress dialog and
 * toasts. A direct registration that succeeds, or finds the email already registered, stores
 * isLoggedIn and the email in the Check preferences before switching to EarnFragment.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import app.earn.EarnFragment;

public class ReferralClickListener implements View.OnClickListener {

    /**
     * host supplies the signed-in account and the fragment whose dialog, date, time and password
     * field the requests use.
     */
    public final ReferCheckListener host;
    public final BottomSheetDialog bottomSheet;
    public final EditText codeInput;

    public ReferralClickListener(ReferCheckListener host, BottomSheetDialog bottomSheet, EditText codeInput) {
        this.host = host;
        this.bottomSheet = bottomSheet;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before any network work, so it closes even if the requests later
        // fail.
        bottomSheet.dismiss();

        String s = codeInput.getText().toString();
        // Only an exactly empty string takes the direct path; input such as a single space is sent
        // to the check endpoint as a code.
        if (s.equals("")) {
            String email = host.account.getEmail();
            String name = host.account.getDisplayName();

            // One generator serves both the 15-character uid made here and the 6-character
            // referral code made later in getParams.
            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();

            // Generated once per click, before the request is queued, so a given request always
            // carries the same uid.
            String uid = randomStringGenerator.randomString(15);

            host.fragment.progressDialog.show();
            // The listener is a raw Response.Listener, so the StringRequest's response arrives as
            // Object and is cast back to String.
            StringRequest isRegisteredRequest = new StringRequest(Request.Method.POST, ApiEndpoints.registerUrl, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    String response = (String) o;

                    // A detached fragment returns null here, so the callback exits before touching
                    // preferences or toasts; the progress dialog is left as is.
                    if (host.fragment.getActivity() == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(response);

                        // The branch is chosen by exact message text, so any other wording falls
                        // to default. A missing message key throws JSONException, which the catch
                        // below handles.
                        switch (object.getString("message")) {

                            case "Email Already Registered":
                                host.fragment.progressDialog.dismiss();
                                // Email registered
                                SharedPreferences preferences = host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("isLoggedIn", true);
                                // Logged in or register step is completed
                                editor.putString("email", email);
                                editor.apply();
                                // Stored first, so the login state is in the preferences before
                                // EarnFragment is shown.
                                host.fragment.showFragment(new EarnFragment());
                                break;
                            case "Some error occurred please try again":
                                host.fragment.progressDialog.dismiss();
                                Toast.makeText(host.fragment.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;
                            // Handled the same way as an already registered email: both set
                            // isLoggedIn, store the email and switch to EarnFragment.
                            case "Success":
                                host.fragment.progressDialog.dismiss();

                                SharedPreferences preferences3 = host.fragment.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences3.edit();
                                editor3.putBoolean("isLoggedIn", true);
                                // Logged in or register step is completed
                                editor3.putString("email", email);
                                editor3.apply();

                                host.fragment.showFragment(new EarnFragment());
                                break;
                            default:
                                Toast.makeText(host.fragment.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                                host.fragment.progressDialog.dismiss();
                                break;

                        }
                    } catch (JSONException e) {
                        host.fragment.progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    host.fragment.progressDialog.dismiss();
                    // Appending a null message to the builder produces the text null, so a failure
                    // without a message still shows a toast.
                    Toast.makeText(host.fragment.getActivity(), new StringBuilder("").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
            }) {
                // Volley calls this when it builds the request body, not at click time. The token,
                // password field, date, time and referral code are therefore read at that moment.
                @Override
                public Map<String, String> getParams() {

                    // For example, coins becomes "250" and lifetimeEarning "0". The map sends
                    // "250" for coins and lifeTimeEarning, and "0" for loginCount, disabled and
                    // referred.
                    String coins = String.valueOf(250);
                    String lifetimeEarning = String.valueOf(0);

                    String token = TokenStore.getInstance(host.fragment.getActivity()).getToken();
                    // A new six-character code, uppercased, is generated on every call to this
                    // method.
                    String referralCodeMine = randomStringGenerator.randomString(6).toUpperCase();

                    Map<String, String> map = new HashMap<>();
                    map.put("name", name);
                    map.put("email", email);
                    map.put("coins", coins);
                    map.put("uid", uid);
                    map.put("lifeTimeEarning", coins);
                    map.put("loginCount", lifetimeEarning);
                    map.put("disabled", lifetimeEarning);
                    map.put("referred", lifetimeEarning);
                    map.put("date", host.fragment.currentDate);
                    map.put("time", host.fragment.currentTime);
                    // The dash is the referredBy value on this path, where no code was entered.
                    map.put("referredBy", "-");
                    map.put("token", token);
                    map.put("password", host.fragment.passwordInput.getText().toString());
                    map.put("referralCode", referralCodeMine);

                    return map;
                }
            };
            // Each request is added to a freshly created request queue.
            Volley.newRequestQueue(host.fragment.getActivity()).add(isRegisteredRequest);
        } else {

        // The entered code is checked first. LoginDialogHolder is built from this listener and the
        // code, and its onResponse is overridden here.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.checkReferralCodeUrl, new LoginDialogHolder(this, s) {
            @Override
            public void onResponse(Object o) {
                String response = (String) o;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");

                    // Only two exact messages are acted on. Any other message, or a JSONException,
                    // ends with no toast and no dialog change.
                    if (message.equals("Referral Code Found")) {
                        String email = host.account.getEmail();
                        String name = host.account.getDisplayName();

                        RandomStringGenerator randomStringGenerator = new RandomStringGenerator();

                        String id = randomStringGenerator.randomString(15);

                        // The progress dialog is shown only once the code is confirmed, just
                        // before the sign-up request is queued.
                        host.fragment.progressDialog.show();
                        // The request gets this holder, the generator, the account's name and
                        // email and a new 15-character id. Its success goes to
                        // LoginResponseListener with the email, and failures go to
                        // TryAgainToastListener.
                        SignUpRequest signUpRequest = new SignUpRequest(this, Request.Method.POST, ApiEndpoints.registerUrl, new LoginResponseListener(this, email), new TryAgainToastListener(this), randomStringGenerator, name, email, id);
                        Volley.newRequestQueue(host.fragment.getActivity()).add(signUpRequest);
                    }
                    if (message.equals("No Referral Code Found")) {
                        host.fragment.progressDialog.dismiss();
                        Toast.makeText(host.fragment.getActivity(), "Wrong Refer Code", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // No progress dialog was shown for the check request, so a failure produces only a
            // toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> map = new HashMap<>();
                // The check request's body holds only the code as typed.
                map.put("referralCode", s);

                return map;
            }
        };

            Volley.newRequestQueue(host.fragment.getActivity()).add(request);
        }
    }
}
