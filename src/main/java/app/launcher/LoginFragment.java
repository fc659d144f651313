package app.launcher;

import android.accounts.Account;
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

import org.json.JSONException;
import org.json.JSONObject;

import s.m.a.j;
import s.m.a.o;

import t1.a.a.m;
import t1.c.b.q;
import t1.c.b.u;
import t1.c.b.x.l;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import app.earn.EarnFragment;
import t1.g.a.b.b.a.d.a;
import t1.g.a.b.k.h;

public class LoginFragment extends Fragment {

    public a signInClient;

    public EditText emailInput,passwordInput;
    public Dialog progressDialog;
    public RelativeLayout googleSignButton;

    public static boolean replaceFragment(LoginFragment  Fragment,Fragment newFragment)
    {
        j fragmentManager = (j) Fragment.l().p();
        o fragmentTransaction = new s.m.a.a(fragmentManager);
        fragmentTransaction.e(R.id.frame_container, newFragment);

        fragmentTransaction.c();
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 9001) {
            h<GoogleSignInAccount> task = m.m0(intent);
            try {
                GoogleSignInAccount account = task.i(t1.g.a.b.d.k.b.class);
                registerUser(account);
            } catch (t1.g.a.b.d.k.b e) {
                Toast.makeText(l(),"Google sign in failed",Toast.LENGTH_SHORT).show();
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

        GoogleSignInOptions gso = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        m.B(gso);
        Set scopes = new HashSet(gso.c);
        boolean authCodeOption = gso.g;
        boolean refreshTokenOption = gso.h;
        boolean idTokenOption = gso.e;
        String serverClientIdOption = gso.i;
        Account account = gso.d;
        String hostedDomainOption = gso.j;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.v(gso.k);
        String logSessionId = gso.l;
        String webId = y(R.string.OAuthClientId);
        m.y(webId);
        m.v(serverClientIdOption == null || serverClientIdOption.equals(webId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.n);

        if (scopes.contains(GoogleSignInOptions.q) && scopes.contains(GoogleSignInOptions.p)) {
            scopes.remove(GoogleSignInOptions.p);
        }

        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.o);
        }


        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3,new ArrayList(scopes), account, true,
                authCodeOption, refreshTokenOption, webId, hostedDomainOption, extensions, logSessionId);
        signInClient = m.d0(l(), googleSignInOptions);
        googleSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = signInClient.c();
                startActivityForResult(i,9001);
            }
        });

        emailInput =  view.findViewById(R.id.email);
        passwordInput = view.findViewById(R.id.password);
        TextView signUpView =  view.findViewById(R.id.sign_up);
        RelativeLayout loginButton = view.findViewById(R.id.login);

        progressDialog = new Dialog(l(), R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    LoginRequest loginRequest = new LoginRequest(LoginFragment.this, 1, ApiEndpoints.loginUrl, new LoginResponseListener3(LoginFragment.this, email), new ErrorToastListener4(LoginFragment.this), email, pass);
                    m.z0(l()).a(loginRequest);
                }
            }
        });

        signUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterFragment2 registerFragment = new RegisterFragment2();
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

    public final void registerUser(GoogleSignInAccount account) {
        final Calendar c = Calendar.getInstance();
        //Date formatting
        final SimpleDateFormat simpleddateformat = new SimpleDateFormat("MMM dd, yyyy");
        String date = simpleddateformat.format(c.getTime());
        //Time Formatting
        SimpleDateFormat simpleTimeformat = new SimpleDateFormat("hh:mm a");
        String time = simpleTimeformat.format(c.getTime());
        final String email = account.e;
        final String name = account.g;
        RandomStringGenerator rsg = new RandomStringGenerator();
        final String uid = rsg.randomString(15);

        final int REFERRAL_BONUS = 250;
        final long signup_bonus = REFERRAL_BONUS;
        final long loginCount = 0;


        final String date_final = date;
        final String time_final = time;
        progressDialog.show();
        l request = new l(1, ApiEndpoints.registerUrl, new q.b() {
            @Override
            public void a(Object obj) {
                String response = (String) obj;
                try {
                    String message = new JSONObject(response).getString("message");
                    switch (message) {
                        case "Some error occurred please try again":
                            progressDialog.dismiss();
                            Toast.makeText(LoginFragment.this.l(), "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                            break;
                        case "Success": {
                            progressDialog.dismiss();
                            SharedPreferences.Editor editor = LoginFragment.this.l().getSharedPreferences("Check", 0).edit();
                            editor.putBoolean("isLoggedIn", true);
                            editor.putString("email", email);
                            editor.apply();
                            replaceFragment(LoginFragment.this, new EarnFragment());
                            break;
                        }
                        case "Email Already Registered": {
                            progressDialog.dismiss();
                            SharedPreferences.Editor editor = LoginFragment.this.l().getSharedPreferences("Check", 0).edit();
                            editor.putBoolean("isLoggedIn", true);
                            editor.putString("email", email);
                            editor.apply();
                            replaceFragment(LoginFragment.this, new EarnFragment());
                            break;
                        }
                        default:
                            Toast.makeText(LoginFragment.this.l(), "Server Problem", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new q.a() {
            @Override
            public void a(u error) {
                progressDialog.dismiss();
                Toast.makeText(LoginFragment.this.l(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        })
        {

            @Override
            public Map<String, String> t()
            {
                String signupBonusString = String.valueOf(signup_bonus);
                String loginCountString = String.valueOf(loginCount);
                String tokenAccess = TokenStore.getInstance(LoginFragment.this.l()).getToken();
                // Code For Referring
                String referral_code = rsg.randomString(6).toUpperCase();
                HashMap<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("email", email);
                params.put("coins", signupBonusString);
                params.put("uid", uid);
                params.put("lifeTimeEarning", signupBonusString);
                params.put("loginCount", loginCountString);
                params.put("disabled", loginCountString);
                params.put("referred", loginCountString);
                params.put("date", date_final);
                params.put("time", time_final);
                params.put("referredBy", "-");
                params.put("token", tokenAccess);
                params.put("password", passwordInput.getText().toString());
                params.put("referralCode", referral_code);
                return params;

            }
        };
        m.z0(l()).a(request);

    }
}
