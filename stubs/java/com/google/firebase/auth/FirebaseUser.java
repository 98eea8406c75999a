package com.google.firebase.auth;

/**
 * Stand-in for a Firebase Auth user (a sign-in service): it has a uid.
 */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
