// Stand-in for Google Sign-In (sign-in service, not served): every sign-in succeeds with the one
// stand-in Google account (see GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forResult(new GoogleSignInAccount(GoogleSignInAccount.EMAIL, GoogleSignInAccount.DISPLAY_NAME));
    }
}
