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

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import s.m.a.o;

import t1.a.a.m;
import t1.c.b.q;
import t1.c.b.u;
import t1.c.b.x.l;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.earn.EarnFragment;
import t1.g.a.b.b.a.d.a;
import t1.g.a.b.d.k.b;
import t1.g.a.b.k.h;

public class RegisterFragment2 extends Fragment {

    public a signInClient;
    public RelativeLayout googleSignInButton;

    public EditText usernameInput, emailInput, passwordInput;
    public ProgressDialog progressDialog;

    public String currentDate, currentTime ;

    @Override
    public void E(int requestCode, int resultCode, Intent data) {
        // 9001: Google sign-in request
        if (requestCode == 9001) {
            h<GoogleSignInAccount> task = m.m0(data);
            try {
                registerWithGoogleAccount(task.i(b.class));
            } catch (b e) {
                Toast.makeText(l(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_layout, container, false);
    }

    @Override
    public void Q() {
        super.Q();

        if (l() != null) {
            SharedPreferences preferences = l().getSharedPreferences("Check", Context.MODE_PRIVATE);
            Boolean loggedIn = preferences.getBoolean("isLoggedIn", false);
            if (loggedIn) {
                openFragment(new EarnFragment() );
            }
        }
    }

    @Override
    public void S(View view, Bundle savedInstanceState) {
        googleSignInButton = view.findViewById(R.id.google_sign);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(y(R.string.OAuthClientId))
                .requestEmail()
                .build();
        signInClient = m.d0(l(), gso);
        usernameInput = view.findViewById(R.id.username);
        emailInput = view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        RelativeLayout signUp = view.findViewById(R.id.sign_up);
        TextView loginBtn = view.findViewById(R.id.login);
        progressDialog = new ProgressDialog(l());
        Calendar calendar = Calendar.getInstance();
        currentDate = new SimpleDateFormat("MMM dd, yyyy").format(calendar.getTime());
        currentTime = new SimpleDateFormat("hh:mm a").format(calendar.getTime());

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setTitle("Register");
                progressDialog.setMessage("Processing......");
                progressDialog.show();
                RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                String testReferString = randomStringGenerator.randomString(15);
                String email = emailInput.getText().toString();
                String name = usernameInput.getText().toString();
                String password = passwordInput.getText().toString();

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
                    SignupRequest registerRequest = new SignupRequest(RegisterFragment2.this, 1, ApiEndpoints.registerUrl,
                            new RegisterResponseListener2(RegisterFragment2.this, email),
                            new ErrorToastListener(RegisterFragment2.this), randomStringGenerator,
                            name, email, testReferString);

                    m.z0(l()).a(registerRequest);
                }
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l() != null) {
                    s.m.a.j fragmentManager = (s.m.a.j) l().p();
                    o transaction = new s.m.a.a(fragmentManager);
                    // add to back stack
                    if (!transaction.i) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.h = true;
                    transaction.j_3 = "";
                    transaction.e(R.id.frame_container, new LoginScreen());
                    transaction.c();
                }
            }
        });

        TextView refer = view.findViewById(R.id.rc);
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l() != null) {
                    s.m.a.j fragmentManager = (s.m.a.j) l().p();
                    o transaction = new s.m.a.a(fragmentManager);
                    // add to back stack
                    if (!transaction.i) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.h = true;
                    transaction.j_3 = "";
                    transaction.e(R.id.frame_container, new RegisterFragment());
                    transaction.c();
                }
            }
        });

        ImageView showPassword = view.findViewById(R.id.secure);
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Intent signInIntent = signInClient.c();
                startActivityForResult(signInIntent, 9001);
            }
        });
    }

    public final boolean openFragment(Fragment fragment) {
        if (fragment != null) {
            s.m.a.j fragmentManager = (s.m.a.j) l().p();
            o transaction = new s.m.a.a(fragmentManager);
            transaction.e(R.id.frame_container, fragment);
            transaction.c();
            return true;
        }
        return false;
    }

    public final void registerWithGoogleAccount(final GoogleSignInAccount account) {
        progressDialog.setTitle("Register");
        progressDialog.setMessage("Processing......");
        progressDialog.show();
        final String email = account.e;
        l checkEmailRequest = new l(1, ApiEndpoints.checkEmailUrl,
                new RegisterResponseListener(RegisterFragment2.this, account),
                new q.a() {
                    @Override
                    public void a(u error) {
                        Toast.makeText(l(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> t() {
                HashMap<String, String> checkEmailMap = new HashMap<>();
                checkEmailMap.put("email", email);
                return checkEmailMap;
            }
        };
        m.z0(l()).a(checkEmailRequest);
    }
}
