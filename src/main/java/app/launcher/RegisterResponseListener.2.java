package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

import t1.a.a.m;
import t1.c.b.q;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import t1.g.a.c.s.c;

public class RegisterResponseListener implements q.b {
    public final RegisterFragment2 fragment;
    public final GoogleSignInAccount account;

    public RegisterResponseListener(RegisterFragment2 fragment, GoogleSignInAccount account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;

        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            if (message.equals("Found")) {
                final String email = account.e;
                final String name = account.g;

                final RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                final String urRefString = randomStringGenerator.randomString(15);
                fragment.progressDialog.show();
                SignupRequest2 registerRequest = new SignupRequest2(RegisterResponseListener.this, 1, ApiEndpoints.registerUrl,
                        new LoginResponseListener2(RegisterResponseListener.this, email),
                        new ErrorToastListener2(RegisterResponseListener.this), randomStringGenerator, name, email, urRefString);

                m.z0(fragment.l()).a(registerRequest);
            }

            if (message.equals("Not Found")) {
                final c bottomSheetDialog = new c(fragment.l(), R.style.BottomSheetDialogTheme);

                View bottomView = LayoutInflater.from(fragment.l()).inflate(R.layout.bottom_refer_layout,
                        (ScrollView) fragment.l().findViewById(R.id.b));

                bottomSheetDialog.setContentView(bottomView);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();

                final EditText referInput = bottomView.findViewById(R.id.refer);

                RelativeLayout proceed = bottomView.findViewById(R.id.proceed);
                proceed.setOnClickListener(new SubmitEmailClickListener(RegisterResponseListener.this, bottomSheetDialog, referInput));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
