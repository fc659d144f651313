// Stand-in for Firebase Authentication (sign-in service, not served): the app is always signed in
// as the one stand-in user (see FirebaseUser).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseUser currentUser = new FirebaseUser();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
