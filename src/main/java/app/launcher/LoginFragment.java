/*
 * Login screen offering email/password login, Google sign-in and a link to registration, all
 * swapping content in R.id.frame_container. Email login posts a LoginRequest whose outcome goes to
 * LoginResponseListener3 or ErrorToastListener4. The Google path runs through request code 9001
 * into registerUser. registerUser posts the account to registerUrl and, on a known success
 * message, stores the login flag and email in the "Check" preferences before showing EarnFragment.
 * Both network paths share progressDialog, which onViewCreated must create before any click can
 * use it.
 */
package app.launcher;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import app.earn.EarnFragment;

public class LoginFragment extends Fragment {

    /**
     * Built in onViewCreated with the ID-token and email options; the sign-in button launches its
     * intent.
     */
    public GoogleSignInClient signInClient;

    public EditText emailInput,passwordInput;
    /**
     * Non-cancelable progress dialog that blocks the screen until code dismisses it; touching
     * outside or pressing back does not close it.
     */
    public Dialog progressDialog;
    public RelativeLayout googleSignButton;

    /**
     * Uses the given fragment's activity, so it must be attached: requireActivity throws
     * IllegalStateException otherwise.
     */
    public static boolean replaceFragment(LoginFragment  Fragment,Fragment newFragment)
    {
        FragmentManager fragmentManager = Fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, newFragment);

        // commit schedules the transaction rather than running it at once; the result is always
        // true.
        fragmentTransaction.commit();
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 9001 must match the request code passed to startActivityForResult in the sign-in
        // button's click handler; other codes are ignored.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which leads to
                // the toast instead of registration.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                registerUser(account);
            } catch (ApiException e) {
                Toast.makeText(getActivity(),"Google sign in failed",Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_layout, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        googleSignButton = view.findViewById(R.id.google_sign);

        // requestIdToken uses the OAuthClientId string resource, and requestEmail makes getEmail
        // on the returned account available to registerUser.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.OAuthClientId))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(getActivity(), googleSignInOptions);
        googleSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = signInClient.getSignInIntent();
                startActivityForResult(i,9001);
            }
        });

        emailInput =  view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        TextView signUpView =  view.findViewById(R.id.sign_up);
        RelativeLayout loginButton = view.findViewById(R.id.login);

        // One dialog is created per view and reused by every login attempt and by registerUser.
        progressDialog = new Dialog(getActivity(), R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before validation, so each early-exit branch below must
                // dismiss it.
                progressDialog.show();
                String email,pass;
                email = emailInput.getText().toString();
                pass = passwordInput.getText().toString();

                if(email.isEmpty())
                {
                    emailInput.setError("Please enter email id");
                    emailInput.requestFocus();
                    progressDialog.dismiss();
                }
                else if(pass.isEmpty())
                {
                    passwordInput.setError("Enter password");
                    passwordInput.requestFocus();
                    progressDialog.dismiss();

                }
                else {
                    // On this path the dialog is not dismissed here. Each click also creates a new
                    // Volley request queue for the request.
                    LoginRequest loginRequest = new LoginRequest(LoginFragment.this, Request.Method.POST, ApiEndpoints.loginUrl, new LoginResponseListener3(LoginFragment.this, email), new ErrorToastListener4(LoginFragment.this), email, pass);
                    Volley.newRequestQueue(getActivity()).add(loginRequest);
                }
            }
        });

        signUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterFragment2 registerFragment = new RegisterFragment2();
                // Swaps this fragment for the registration fragment in the same container.
                replaceFragment(LoginFragment.this,registerFragment);
            }
        });

       TextView forgotView =  view.findViewById(R.id.forgot_password);
       forgotView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
           }
       });

        final ImageView secureView = view.findViewById(R.id.secure);
        secureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This works by identity: getInstance returns a shared instance, so a masked field
                // matches it. Masked text becomes visible with the lockedeye icon, and visible
                // text is masked again with the eye icon.
                if (passwordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance()))
                {
                    secureView.setImageResource(R.mipmap.lockedeye);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    secureView.setImageResource(R.mipmap.eye);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Registers a Google account with the server, stamping it with local date and time, a
     * generated id and fixed starting counters. A "Success" or "Email Already Registered" reply
     * logs the user in.
     */
    public final void registerUser(GoogleSignInAccount account) {
        final Calendar c = Calendar.getInstance();
        //Date formatting
        final SimpleDateFormat simpleddateformat = new SimpleDateFormat("MMM dd, yyyy");
        String date = simpleddateformat.format(c.getTime());
        //Time Formatting
        SimpleDateFormat simpleTimeformat = new SimpleDateFormat("hh:mm a");
        String time = simpleTimeformat.format(c.getTime());
        final String email = account.getEmail();
        final String name = account.getDisplayName();
        RandomStringGenerator rsg = new RandomStringGenerator();
        // The uid is generated once per call and reused if Volley builds the body again.
        final String uid = rsg.randomString(15);

        // The bonus of 250 is sent as the string "250" for both coins and lifeTimeEarning;
        // loginCount 0 becomes "0".
        final int REFERRAL_BONUS = 250;
        final long signup_bonus = REFERRAL_BONUS;
        final long loginCount = 0;


        final String date_final = date;
        final String time_final = time;
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.registerUrl, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                String response = (String) obj;
                // A detached fragment has no activity, so the reply is dropped without touching UI
                // or preferences, and the dialog is left as is.
                if (LoginFragment.this.getActivity() == null) {
                    return;
                }
                try {
                    String message = new JSONObject(response).getString("message");
                    // Matching is on exact message text; any other text, including a case change,
                    // falls to the default branch.
                    switch (message) {
                        case "Some error occurred please try again":
                            progressDialog.dismiss();
                            Toast.makeText(LoginFragment.this.getActivity(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                            break;
                        case "Success": {
                            progressDialog.dismiss();
                            SharedPreferences.Editor editor = LoginFragment.this.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("isLoggedIn", true);
                            editor.putString("email", email);
                            editor.apply();
                            replaceFragment(LoginFragment.this, new EarnFragment());
                            break;
                        }
                        // An existing email is handled exactly like a new registration: logged in
                        // and moved to EarnFragment.
                        case "Email Already Registered": {
                            progressDialog.dismiss();
                            SharedPreferences.Editor editor = LoginFragment.this.getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("isLoggedIn", true);
                            editor.putString("email", email);
                            editor.apply();
                            replaceFragment(LoginFragment.this, new EarnFragment());
                            break;
                        }
                        default:
                            Toast.makeText(LoginFragment.this.getActivity(), "Server Problem", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Concatenating with "" turns a null message into the text "null".
                Toast.makeText(LoginFragment.this.getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        })
        {

            // Volley calls this when it builds the POST body, so the values are read at send time,
            // not when registerUser runs.
            @Override
            public Map<String, String> getParams()
            {
                String signupBonusString = String.valueOf(signup_bonus);
                String loginCountString = String.valueOf(loginCount);
                // The token comes from TokenStore for the current activity when the body is built.
                String tokenAccess = TokenStore.getInstance(LoginFragment.this.getActivity()).getToken();
                // Code For Referring
                String referral_code = rsg.randomString(6).toUpperCase();
                HashMap<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("email", email);
                params.put("coins", signupBonusString);
                params.put("uid", uid);
                params.put("lifeTimeEarning", signupBonusString);
                params.put("loginCount", loginCountString);
                // The same "0" string also fills disabled and referred.
                params.put("disabled", loginCountString);
                params.put("referred", loginCountString);
                params.put("date", date_final);
                params.put("time", time_final);
                params.put("referredBy", "-");
                params.put("token", tokenAccess);
                // Sends whatever the password field holds at send time.
                params.put("password", passwordInput.getText().toString());
                params.put("referralCode", referral_code);
                return params;

            }
        };
        Volley.newRequestQueue(getActivity()).add(request);

    }
}
