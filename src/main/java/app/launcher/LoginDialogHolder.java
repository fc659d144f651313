package app.launcher;

import com.android.volley.Response;

// The reply listener of the referral-code check in ReferralClickListener. It keeps the click
// listener it belongs to and the typed code: the sign-up that follows sends the code as
// referredBy, and the referrer it names is credited afterwards.
public abstract class LoginDialogHolder implements Response.Listener {
    public final ReferralClickListener listener;
    public final String code;

    public LoginDialogHolder(ReferralClickListener listener, String code) {
        this.listener = listener;
        this.code = code;
    }
}
