package app.launcher;

import com.android.volley.Response;

// The reply listener of the referral-code check in SubmitEmailClickListener. It keeps the click
// listener it belongs to and the typed code: the sign-up that follows sends the code as
// referredBy, and the referrer it names is credited afterwards.
public abstract class SignupParams implements Response.Listener<String> {
    public final SubmitEmailClickListener listener;
    public final String code;

    public SignupParams(SubmitEmailClickListener listener, String code) {
        this.listener = listener;
        this.code = code;
    }
}
