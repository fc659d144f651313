/*
 * Handles the submit button of the referral bottom sheet for a user signed in with Google. It
 * closes the sheet and reads the referral code field. If the field is empty, it posts a
 * registration straight to the register endpoint, and on success or an already-registered email it
 * marks the user logged in and opens EarnFragment. If a code was entered, it first posts that code
 * to the referral check endpoint. Only a "Referral Code Found" reply goes on to a SignupRequest4
 * registration. Both paths take the account, fragment and progress dialog from host.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import app.util.AppHelper;
import app.earn.EarnFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class SubmitEmailClickListener implements View.OnClickListener
{
    public final GoogleAccountCheckListener host;
    public final BottomSheetDialog dialog;
    public final EditText referralCodeInput;
    public SubmitEmailClickListener(GoogleAccountCheckListener host, BottomSheetDialog dialog, EditText referralCodeInput)
    {
        this.host = host;
        this.dialog = dialog;
        this.referralCodeInput = referralCodeInput;
    }

    @Override
    public void onClick(View view)
    {
        // The sheet closes before any network work, so the progress dialog and toasts show over
        // the fragment itself.
        dialog.dismiss();
        final String referralCode = referralCodeInput.getText().toString();
        // An exact empty string is required; a code of only spaces counts as entered and goes to
        // the referral check.
        if (referralCode.equals(""))
        {
            // No referral code: register the Google account directly
            final GoogleSignInAccount account = host.account;
            final String email = account.getEmail();
            final String name = account.getDisplayName();

            final RandomStringGenerator codeGenerator = new RandomStringGenerator();
            // The 15-character uid is made once per click, so the same uid is sent if Volley
            // rebuilds the body.
            final String uid = codeGenerator.randomString(15);

            host.fragment.progressDialog.show();

            // Method 1 is Request.Method.POST, which Volley needs before it sends the getParams
            // map as the body.
            final StringRequest registerRequest = new StringRequest(1, ApiEndpoints.registerUrl, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    // When the fragment has been detached by the time the reply arrives,
                    // getContext would be null. The handler returns before touching the dialog or
                    // preferences.
                    if (host.fragment.getActivity() == null)
                    {
                        return;
                    }
                    try
                    {
                        final JSONObject jsonObject = new JSONObject(response);
                        final String registerResponse = jsonObject.getString("message");
                        // The reply text picks the branch. "Success" and "Email Already
                        // Registered" both log the user in, the known error text is shown as is,
                        // and any other text gives "Server Problem".
                        switch (registerResponse)
                        {
                            case "Success":
                                host.fragment.progressDialog.dismiss();

                                // Storing isLoggedIn with the Google email here lets the next
                                // launch treat the user as signed in.
                                final SharedPreferences.Editor editor = host.fragment.getContext().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("isLoggedIn", true);
                                editor.putString("email", email);
                                editor.apply();
                                host.fragment.openFragment(new EarnFragment());
                                break;

                            case "Email Already Registered":
                                host.fragment.progressDialog.dismiss();

                                final SharedPreferences.Editor editor1 = host.fragment.getContext().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor1.putBoolean("isLoggedIn", true);
                                editor1.putString("email", email);
                                editor1.apply();
                                host.fragment.openFragment(new EarnFragment());
                                break;

                            case "Some error occurred please try again":
                                host.fragment.progressDialog.dismiss();
                                Toast.makeText(host.fragment.getContext(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                Toast.makeText(host.fragment.getContext(), "Server Problem", Toast.LENGTH_SHORT).show();
                                host.fragment.progressDialog.dismiss();
                                break;
                        }
                    } catch (JSONException e)
                    {
                        // On a reply that is not JSON or has no "message", the dialog is still
                        // dismissed so the screen is not left blocked.
                        host.fragment.progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    host.fragment.progressDialog.dismiss();
                    // Concatenating with "" yields a String even when getMessage() returns null,
                    // which then shows as "null".
                    Toast.makeText(host.fragment.getContext(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            })
            {
                // Same fields as the referral signup, but referred is 0 and referredBy is "-"
                // because no code was entered. The 250 coins again fill both balance and lifetime
                // earnings.
                @Override
                public Map<String, String> getParams()
                {
                    final String coins = String.valueOf(250);
                    final String zero = String.valueOf(0);
                    final String token = TokenStore.getInstance(host.fragment.getContext()).getToken();
                    // A new random own code is drawn each time this runs, uppercased below; for
                    // example "k3p0qz" becomes "K3P0QZ".
                    final String ownReferralCode = codeGenerator.randomString(6);

                    final Map<String, String> map = new HashMap<>();
                    map.put("name", name);
                    map.put("email", email);
                    map.put("coins", coins);
                    map.put("uid", uid);
                    map.put("lifeTimeEarning", coins);
                    map.put("loginCount", zero);
                    map.put("disabled", zero);
                    map.put("referred", zero);
                    map.put("date", host.fragment.currentDate);
                    map.put("time", host.fragment.currentTime);
                    map.put("referredBy", "-");
                    map.put("token", token);
                    map.put("password", host.fragment.passwordInput.getText().toString());
                    map.put("referralCode", ownReferralCode.toUpperCase());
                    return map;
                }
            };
            AppHelper.newRequestQueue(host.fragment.getContext()).add(registerRequest);
        } else
        {
            // Check the referral code first; registration follows only if it exists
            StringRequest referralRequest = new StringRequest(Request.Method.POST, ApiEndpoints.checkReferralCodeUrl, new SignupParams(this, referralCode)
            {
                @Override
                public void onResponse(String response)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseString = jsonObject.getString("message");

                        // Replies other than these two strings fall through silently, and the
                        // progress dialog is not shown during the check itself.
                        if (responseString.equals("Referral Code Found"))
                        {
                            String email = host.account.getEmail();
                            String name = host.account.getDisplayName();
                            RandomStringGenerator codeGenerator = new RandomStringGenerator();
                            String uid = codeGenerator.randomString(15);

                            // The progress dialog only appears once the code is confirmed, around
                            // the second request.
                            host.fragment.progressDialog.show();

                            SignupRequest4 signupRequest = new SignupRequest4(this, Request.Method.POST, ApiEndpoints.registerUrl,
                                    new RegisterResponseListener4(this, email), new RegisterErrorListener2(this),
                                    codeGenerator, name, email, uid);
                            AppHelper.newRequestQueue(host.fragment.getContext()).add(signupRequest);

                        } else if (responseString.equals("No Referral Code Found"))
                        {
                            host.fragment.progressDialog.dismiss();
                            Toast.makeText(host.fragment.getContext(), "Wrong Refer Code", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e)
                    {
                        // A malformed reply is only printed, and no dialog or toast follows.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // A network or server failure during the check shows a generic toast, and no
                    // registration is attempted.
                    Toast.makeText(host.fragment.getContext(), "Try Again Later", Toast.LENGTH_SHORT).show();
                }
            })
            {
                // The body holds only the code the user typed, read when the click happened.
                @Override
                public Map<String, String> getParams()
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("referralCode", referralCode);
                    return params;
                }
            };
            AppHelper.newRequestQueue(host.fragment.getContext()).add(referralRequest);
        }
    }
}
