// Stand-in for Firebase Authentication (sign-in service, not served): the signed-in user, with the
// same uid in every run (its database record is user/<uid>).
package com.google.firebase.auth;

public class FirebaseUser {
    public static final String UID = "standInUser0000000000000001";

    FirebaseUser() {
    }

    public String getUid() {
        return UID;
    }

    public String getDisplayName() {
        return "Stand-in User";
    }
}
