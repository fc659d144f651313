package app.launcher;

import android.accounts.Account;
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

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import s.m.a.o;

import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.earn.EarnFragment;

import t1.a.a.m;
import t1.c.b.q;
import t1.c.b.u;
import t1.c.b.v;
import t1.c.b.x.l;
import t1.g.a.b.b.a.d.a;
import t1.g.a.b.k.h;

/**
 * Sign-up screen that registers either from typed fields plus a refer code or from a Google
 * account checked against the server first.
 */
public class RegisterFragment extends Fragment {
    public String currentDate;
    public String currentTime;
    public ProgressDialog progressDialog;
    public EditText usernameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText codeInput;
    public a signInClient;

    public RelativeLayout googleSignButton;

    private static final int REQUEST_CODE_GOOGLE = 9001;

    @Override
    public View H(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refer_register_layout, parent, false);
    }

    @Override
    public void Q() {
        // Marks the lifecycle call as handled
        F = true;
        // The host can be gone by the time this runs, so the prefs read is skipped when l() is
        // null.
        if (l() != null) {
            SharedPreferences prefs = l().getSharedPreferences("Check", 0);
            boolean isLoggedIn = prefs.getBoolean("isLoggedIn", false);
            // A stored login flag skips registration entirely and swaps in the earn screen.
            if (isLoggedIn) {
                showFragment(new EarnFragment());
            }
        }
    }

    @Override
    public void S(final View view, Bundle savedInstanceState) {
        // Google sign-in options are built before the client, so the client id resource must exist
        // when the view is created.
        googleSignButton = view.findViewById(R.id.google_sign);

        // Default sign-in options extended with the ID token and the e-mail scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        m.B(defaultOptions);
        Set scopes = new HashSet<>(defaultOptions.c);
        boolean serverAuthCodeRequested = defaultOptions.g;
        boolean forceCodeForRefreshToken = defaultOptions.h;
        boolean idTokenRequested = defaultOptions.e;
        String existingClientId = defaultOptions.i;
        Account account = defaultOptions.d;
        String hostedDomain = defaultOptions.j;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.v(defaultOptions.k);
        String sessionId = defaultOptions.l;
        String clientId = y(R.string.OAuthClientId);
        m.y(clientId);
        // Fails fast if the default options already carry a client id different from the one in
        // resources.
        m.v(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.n);
        // When both scope q and scope p are present, p is dropped so the pair never reaches the
        // options together.
        if (scopes.contains(GoogleSignInOptions.q) && scopes.contains(GoogleSignInOptions.p)) {
            scopes.remove(GoogleSignInOptions.p);
        }
        // Scope o is added whenever there is no account or any scope is set; since a scope was
        // just added, this always holds here.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.o);
        }
        // The fourth argument true requests an ID token, which the Google path later reads from
        // the account.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, sessionId);
        signInClient = m.d0(l(), signInOptions);

        codeInput = view.findViewById(R.id.code);
        usernameInput = view.findViewById(R.id.username);
        emailInput = view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        RelativeLayout signUpButton = view.findViewById(R.id.sign_up);
        TextView loginLink = view.findViewById(R.id.login);
        progressDialog = new ProgressDialog(l());
        // Date and time are taken once when the view is created, not at the moment of sign-up.
        Calendar calendar = Calendar.getInstance();
        // Example outputs: "Mar 05, 2024" and "09:07 PM"; both use the device default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = dateFormat.format(calendar.getTime());
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        currentTime = timeFormat.format(calendar.getTime());

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setTitle("Register");
                progressDialog.setMessage("Processing......");
                // The dialog is shown before validation, so every failing branch below must
                // dismiss it again.
                progressDialog.show();
                final RandomStringGenerator generator = new RandomStringGenerator();
                // A fresh 15-character member id is generated on every tap, so a retry sends a
                // different id.
                final String memberId = generator.randomString(15);
                final String email = emailInput.getText().toString();
                final String username = usernameInput.getText().toString();
                final String password = passwordInput.getText().toString();
                final String referCode = codeInput.getText().toString();
                // Fields are checked in order email, name, password, refer code; only the first
                // empty one gets an error and focus.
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
                    if (v.a.c) {
                        new v.a();
                    }
                    if (!TextUtils.isEmpty(hostUrl)) {
                        Uri uri = Uri.parse(hostUrl);
                        if (uri != null) {
                            String host = uri.getHost();
                            if (host != null) {
                                host.hashCode();
                            }
                        }
                    }
                    // The password and refer code are not passed to the request; only name, email,
                    // member id and the generator are.
                    ReferralSignupRequest request = new ReferralSignupRequest(RegisterFragment.this, 1, ApiEndpoints.registerUrl, new RegisterResponseListener(RegisterFragment.this, email), new RegisterErrorListener(RegisterFragment.this), generator, username, email, memberId);
                    m.z0(RegisterFragment.this.l()).a(request);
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
                // Toggles between masked and plain text; the icon shows the state the password
                // switches to.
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
                Intent signInIntent = signInClient.c();
                startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE);
            }
        });
    }

    @Override
    public void E(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so they must not reuse 9001.
        if (requestCode == REQUEST_CODE_GOOGLE) {
            h<GoogleSignInAccount> task = m.m0(data);
            try {
                GoogleSignInAccount account = task.i(t1.g.a.b.d.k.b.class);
                registerWithGoogleAccount(account);
            } catch (t1.g.a.b.d.k.b e) {
                Toast.makeText(l(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces whatever is in frame_container; returns false without touching the manager for a
     * null fragment.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            s.m.a.j fragmentManager = (s.m.a.j) l().p();
            o transaction = new s.m.a.a(fragmentManager);
            transaction.e(R.id.frame_container, fragment);
            transaction.c();
            return true;
        }
        return false;
    }

    /**
     * Asks the server whether the Google email is already known before registering; the dialog
     * stays up until a listener dismisses it.
     */
    public final void registerWithGoogleAccount(final GoogleSignInAccount account) {
        progressDialog.setTitle("Register");
        progressDialog.setMessage("Processing......");
        progressDialog.show();

        final String email = account.e;
        l request = new l(1, ApiEndpoints.checkEmailUrl, new ReferCheckListener(this, account), new q.a() {
            @Override
            public void a(u error) {
                // The error path only toasts, so the progress dialog stays on screen.
                Toast.makeText(RegisterFragment.this.l(), "Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> t() {
                // The email is sent as the single form field "email".
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                return params;
            }
        };
        m.z0(l()).a(request);
    }
}
