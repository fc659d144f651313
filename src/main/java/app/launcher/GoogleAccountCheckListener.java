package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galmenia.everykart.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;

public class GoogleAccountCheckListener implements Response.Listener {
    public final RegisterFragment2 fragment;
    public final GoogleSignInAccount account;

    public GoogleAccountCheckListener(RegisterFragment2 fragment, GoogleSignInAccount account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            if (message.equals("Found")) {
                final String email = account.getEmail();
                final String name = account.getDisplayName();

                final RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                final String uid = randomStringGenerator.randomString(15);
                fragment.progressDialog.show();
                SignupRequest2 registerRequest = new SignupRequest2(GoogleAccountCheckListener.this, Request.Method.POST, ApiEndpoints.registerUrl,
                        new LoginResponseListener2(GoogleAccountCheckListener.this, email),
                        new ErrorToastListener2(GoogleAccountCheckListener.this), randomStringGenerator, name, email, uid);

                Volley.newRequestQueue(fragment.getActivity()).add(registerRequest);
            }

            if (message.equals("Not Found")) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.BottomSheetDialogTheme);

                View bottomView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bottom_refer_layout,
                        (ScrollView) fragment.getActivity().findViewById(R.id.b));

                bottomSheetDialog.setContentView(bottomView);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();

                final EditText referInput = bottomView.findViewById(R.id.refer);

                RelativeLayout proceed = bottomView.findViewById(R.id.proceed);
                proceed.setOnClickListener(new SubmitEmailClickListener(GoogleAccountCheckListener.this, bottomSheetDialog, referInput));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
