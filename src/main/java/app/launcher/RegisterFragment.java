/*
 * Registration screen offering a form signup and a Google signup. onViewCreated binds the inputs,
 * builds the Google sign-in client and progress dialog, records the date and time, and wires four
 * click handlers. The form button checks the fields and queues a ReferralSignupRequest. The Google
 * button starts the sign-in activity, whose result returns through onActivityResult to
 * registerWithGoogleAccount; that method asks the server whether the e-mail is known and passes
 * the reply to ReferCheckListener. onResume swaps in EarnFragment once the stored login flag is
 * set, and showFragment performs the fragment swaps.
 */
package app.launcher;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.earn.EarnFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class RegisterFragment extends Fragment {
    /**
     * Both strings are formatted once in onViewCreated, so they hold the moment the view was
     * built, not the moment of submission.
     */
    public String currentDate;
    public String currentTime;
    /**
     * Built in onViewCreated and so null before the view exists; ReferCheckListener reaches it
     * through the fragment to show it on the Found path.
     */
    public ProgressDialog progressDialog;
    public EditText usernameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText codeInput;
    public GoogleSignInClient signInClient;

    public RelativeLayout googleSignButton;

    /**
     * Tags the Google sign-in launch so onActivityResult can pick out its result; results with any
     * other request code are ignored.
     */
    private static final int REQUEST_CODE_GOOGLE = 9001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refer_register_layout, parent, false);
    }

    @Override
    public void onResume() {
        // Marks the lifecycle call as handled
        super.onResume();
        // The host can be gone by the time this runs, so the prefs read is skipped when getActivity() is
        // null.
        if (getActivity() != null) {
            // A missing "isLoggedIn" key reads as false, leaving the form on screen; when it is
            // true, this fragment is replaced by EarnFragment on every resume.
            SharedPreferences prefs = getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
            boolean isLoggedIn = prefs.getBoolean("isLoggedIn", false);
            if (isLoggedIn) {
                showFragment(new EarnFragment());
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        googleSignButton = view.findViewById(R.id.google_sign);

        // Default sign-in options extended with the ID token and the e-mail scope
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.OAuthClientId))
                .requestEmail()
                .build();
        // Kept in a field because the Google button's click handler builds the sign-in intent from
        // it later.
        signInClient = GoogleSignIn.getClient(getActivity(), signInOptions);

        codeInput = view.findViewById(R.id.code);
        usernameInput = view.findViewById(R.id.username);
        emailInput = view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        RelativeLayout signUpButton = view.findViewById(R.id.sign_up);
        TextView loginLink = view.findViewById(R.id.login);
        progressDialog = new ProgressDialog(getActivity());
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = dateFormat.format(calendar.getTime());
        // No locale is passed, so the device default shapes both strings; in an English locale
        // 19:45 is stored by this pattern as "07:45 PM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        currentTime = timeFormat.format(calendar.getTime());

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setTitle("Register");
                progressDialog.setMessage("Processing......");
                progressDialog.show();
                final RandomStringGenerator generator = new RandomStringGenerator();
                // A 15-character member id is generated on every tap, including taps that fail the
                // checks and send nothing.
                final String memberId = generator.randomString(15);
                final String email = emailInput.getText().toString();
                final String username = usernameInput.getText().toString();
                final String password = passwordInput.getText().toString();
                final String referCode = codeInput.getText().toString();
                // Checks run in the order e-mail, name, password, refer code and stop at the first
                // empty field, which gets the error and the focus. For a blank e-mail and a blank
                // name, only the e-mail field is flagged. Only length zero fails, so a field of
                // spaces passes, and the dialog shown above is dismissed on each failure.
                if (email.isEmpty()) {
                    emailInput.setError("Please enter email");
                    emailInput.requestFocus();
                    progressDialog.dismiss();
                } else if (username.isEmpty()) {
                    usernameInput.setError("Please enter name");
                    usernameInput.requestFocus();
                    progressDialog.dismiss();
                } else if (password.isEmpty()) {
                    passwordInput.setError("Please enter password");
                    passwordInput.requestFocus();
                    progressDialog.dismiss();
                } else if (referCode.isEmpty()) {
                    codeInput.setError("Please enter Refer code");
                    codeInput.requestFocus();
                    progressDialog.dismiss();
                } else {
                    // Host lookup done ahead of the request; its result is not used
                    String hostUrl = ApiEndpoints.hostUrl;
                    if (!TextUtils.isEmpty(hostUrl)) {
                        Uri uri = Uri.parse(hostUrl);
                        if (uri != null) {
                            String host = uri.getHost();
                            if (host != null) {
                                host.hashCode();
                            }
                        }
                    }
                    // The request reads the password and refer code from this fragment; name, email,
                    // member id and the generator are passed.
                    ReferralSignupRequest request = new ReferralSignupRequest(RegisterFragment.this, Request.Method.POST, ApiEndpoints.registerUrl, new RegisterResponseListener(RegisterFragment.this, email), new RegisterErrorListener(RegisterFragment.this), generator, username, email, memberId);
                    // Each submission builds a new Volley request queue from the host activity.
                    Volley.newRequestQueue(RegisterFragment.this.getActivity()).add(request);
                }
            }
        });

        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new LoginFragment());
            }
        });

        final ImageView secureIcon = view.findViewById(R.id.secure);
        secureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The masked state is detected by comparing with the shared
                // PasswordTransformationMethod instance. Masked input is revealed and shows the
                // lockedeye icon; otherwise it is masked again and shows the eye icon.
                if (passwordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    secureIcon.setImageResource(R.mipmap.lockedeye);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    secureIcon.setImageResource(R.mipmap.eye);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        googleSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = signInClient.getSignInIntent();
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult under REQUEST_CODE_GOOGLE.
                startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GOOGLE) {
            // The result code is not checked; success is judged by the task, and getResult throws
            // ApiException when sign-in produced no account, which ends in the failure toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                registerWithGoogleAccount(account);
            } catch (ApiException e) {
                Toast.makeText(getActivity(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces whatever occupies frame_container in the host activity and returns true; a null
     * fragment changes nothing and returns false. requireActivity throws IllegalStateException
     * when the fragment is detached, and commit applies the change asynchronously.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_container, fragment);
            transaction.commit();
            return true;
        }
        return false;
    }

    public final void registerWithGoogleAccount(final GoogleSignInAccount account) {
        progressDialog.setTitle("Register");
        progressDialog.setMessage("Processing......");
        progressDialog.show();

        // Held in a final local because the anonymous request's getParams reads it later, when
        // Volley builds the body.
        final String email = account.getEmail();
        // The e-mail is the only value sent; the reply goes to ReferCheckListener together with
        // the account, which supplies the name and e-mail for the Found path.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.checkEmailUrl, new ReferCheckListener(this, account), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path closes the progress dialog and toasts.
                progressDialog.dismiss();
                Toast.makeText(RegisterFragment.this.getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                return params;
            }
        };
        Volley.newRequestQueue(getActivity()).add(request);
    }
}
