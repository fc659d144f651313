/*
 * Handles the server's reply to the e-mail check that RegisterFragment sends after Google sign-in.
 * The body is parsed as JSON and its "message" value picks the branch. "Found" sends a signup POST
 * built from the Google account, "Not Found" opens a bottom sheet where the user enters a referral
 * code, and any other message does nothing. Malformed JSON or a missing "message" key is printed
 * and dropped.
 */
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

import app.auth.ApiEndpoints;
import app.auth.RandomStringGenerator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReferCheckListener implements Response.Listener {
    public final GoogleSignInAccount account;

    public final RegisterFragment fragment;

    public ReferCheckListener(RegisterFragment fragment, GoogleSignInAccount account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onResponse(Object result) {
        // The listener is raw, so the result arrives as Object; the cast relies on the
        // StringRequest in RegisterFragment that delivers it.
        String response = (String) result;
        try {
            JSONObject json = new JSONObject(response);
            // getString throws JSONException when the key is absent, which sends control to the
            // catch below.
            String msg = json.getString("message");
            // "Found" registers at once with the Google account's name and a new 15-character member id.
            if (msg.equals("Found")) {
                String email = account.getEmail();
                String name = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                String memberId = generator.randomString(15);
                fragment.progressDialog.show();
                // Both listeners receive this object and the response listener also gets the
                // e-mail; the generator, name, e-mail and member id go to the request itself.
                SignupRequest3 request2 = new SignupRequest3(this, Request.Method.POST, ApiEndpoints.registerUrl, new RegisterResponseListener3(this, email), new ErrorToastListener3(this), generator, name, email, memberId);
                // A new Volley request queue is built from the fragment's activity for this single
                // request.
                Volley.newRequestQueue(fragment.getActivity()).add(request2);
            }
            if (msg.equals("Not Found")) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.BottomSheetDialogTheme);
                View layout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bottom_refer_layout, (ScrollView) fragment.getActivity().findViewById(R.id.b));
                bottomSheetDialog.setContentView(layout);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                // With both cancel flags off, neither back nor an outside touch closes the sheet,
                // so only code holding the dialog can dismiss it; ReferralClickListener receives
                // it below.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                final EditText referInput = layout.findViewById(R.id.refer);
                RelativeLayout proceedButton = layout.findViewById(R.id.proceed);
                proceedButton.setOnClickListener(new ReferralClickListener(this, bottomSheetDialog, referInput));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
