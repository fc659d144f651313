// Stand-in for Google Sign-In (sign-in service, not served): the signed-in Google account; the
// stand-in always signs in the same one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public static final String EMAIL = "standin.user@example.com";
    public static final String DISPLAY_NAME = "Stand-in User";

    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
