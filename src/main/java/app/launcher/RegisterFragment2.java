/*
 * Runs a registration screen with two routes to an account: an email, name and password form
 * posted through Volley, and Google sign-in, whose result arrives through request code 9001 and
 * leads to an email check on the server. The progress dialog is shared state: each route shows it
 * before its request, and only the local failure paths here dismiss it. Navigation buttons swap
 * this fragment in the frame container, and on resume a stored login flag sends the user straight
 * to the earn screen.
 */
package app.launcher;

import android.app.ProgressDialog;
import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.earn.EarnFragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class RegisterFragment2 extends Fragment {

    /**
     * Built in onViewCreated, so the Google button must not be tapped before the view exists.
     */
    public GoogleSignInClient signInClient;
    public RelativeLayout googleSignInButton;

    public EditText usernameInput, emailInput, passwordInput;
    public ProgressDialog progressDialog;

    /**
     * Formatted once when the view is created, not when the form is submitted; "MMM dd, yyyy"
     * yields abbreviated month, two-digit day and four-digit year, and "hh:mm a" yields 12-hour
     * time with an AM/PM marker.
     */
    public String currentDate, currentTime ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9001: Google sign-in request
        if (requestCode == 9001) {
            // getResult throws ApiException when sign-in failed or was cancelled, which lands in
            // the catch and shows a toast; other request codes are ignored.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                registerWithGoogleAccount(task.getResult(ApiException.class));
            } catch (ApiException e) {
                Toast.makeText(getActivity(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // Reads "isLoggedIn" from the private "Check" preferences, defaulting to false when
            // absent; if it is true, this screen is replaced with no back-stack entry, so Back
            // cannot return here.
            SharedPreferences preferences = getActivity().getSharedPreferences("Check", Context.MODE_PRIVATE);
            Boolean loggedIn = preferences.getBoolean("isLoggedIn", false);
            if (loggedIn) {
                openFragment(new EarnFragment() );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        googleSignInButton = view.findViewById(R.id.google_sign);
        // requestEmail is what fills account.getEmail() for the server check, and requestIdToken
        // uses the OAuth client id from resources.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.OAuthClientId))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(getActivity(), gso);
        usernameInput = view.findViewById(R.id.username);
        emailInput = view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        RelativeLayout signUp = view.findViewById(R.id.sign_up);
        TextView loginBtn = view.findViewById(R.id.login);
        progressDialog = new ProgressDialog(getActivity());
        Calendar calendar = Calendar.getInstance();
        currentDate = new SimpleDateFormat("MMM dd, yyyy").format(calendar.getTime());
        currentTime = new SimpleDateFormat("hh:mm a").format(calendar.getTime());

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before validation, so every failing branch below must
                // dismiss it.
                progressDialog.setTitle("Register");
                progressDialog.setMessage("Processing......");
                progressDialog.show();
                RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                // A fresh 15-character uid is made on every tap, even when validation then fails.
                String uid = randomStringGenerator.randomString(15);
                String email = emailInput.getText().toString();
                String name = usernameInput.getText().toString();
                String password = passwordInput.getText().toString();

                // Fields are checked in the order email, name, password, and only the first empty
                // one is flagged; e.g. with all three empty, only email shows an error.
                if (email.isEmpty()) {
                    emailInput.setError("Please enter email");
                    emailInput.requestFocus();
                    progressDialog.dismiss();
                } else if (name.isEmpty()) {
                    usernameInput.setError("Please enter name");
                    usernameInput.requestFocus();
                    progressDialog.dismiss();
                } else if (password.isEmpty()) {
                    passwordInput.setError("Please enter password");
                    passwordInput.requestFocus();
                    progressDialog.dismiss();
                } else{
                    // The request is given this fragment, the email for the success listener, an
                    // error listener, the generator, name, email and uid; the password is checked
                    // for emptiness but is not among these arguments.
                    SignupRequest registerRequest = new SignupRequest(RegisterFragment2.this, Request.Method.POST, ApiEndpoints.registerUrl,
                            new RegisterResponseListener2(RegisterFragment2.this, email),
                            new ErrorToastListener(RegisterFragment2.this), randomStringGenerator,
                            name, email, uid);

                    // Volley.newRequestQueue builds a new queue for each submission.
                    Volley.newRequestQueue(getActivity()).add(registerRequest);
                }
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // add to back stack
                    transaction.addToBackStack("");
                    transaction.replace(R.id.frame_container, new LoginFragment());
                    transaction.commit();
                }
            }
        });

        TextView refer = view.findViewById(R.id.rc);
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // add to back stack
                    transaction.addToBackStack("");
                    transaction.replace(R.id.frame_container, new RegisterFragment());
                    transaction.commit();
                }
            }
        });

        ImageView showPassword = view.findViewById(R.id.secure);
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the shared PasswordTransformationMethod instance: when masked,
                // the text is revealed and the icon changes; otherwise it is masked again, so the
                // first tap masks a field that starts unmasked.
                if (passwordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    showPassword.setImageResource(R.mipmap.lockedeye);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassword.setImageResource(R.mipmap.eye);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = signInClient.getSignInIntent();
                // The 9001 code must match the check in onActivityResult, or the sign-in result is
                // dropped.
                startActivityForResult(signInIntent, 9001);
            }
        });
    }

    /**
     * Replaces the frame container's fragment without adding to the back stack; returns false only
     * for null, and requireActivity throws if the fragment is detached.
     */
    public final boolean openFragment(Fragment fragment) {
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
        // Held in a final local so the anonymous request below can read it when Volley asks for
        // params.
        final String email = account.getEmail();
        // Success goes to GoogleAccountCheckListener with the account; the error path dismisses
        // the dialog shown above and shows a toast.
        StringRequest checkEmailRequest = new StringRequest(Request.Method.POST, ApiEndpoints.checkEmailUrl,
                new GoogleAccountCheckListener(RegisterFragment2.this, account),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> checkEmailMap = new HashMap<>();
                checkEmailMap.put("email", email);
                return checkEmailMap;
            }
        };
        Volley.newRequestQueue(getActivity()).add(checkEmailRequest);
    }
}
