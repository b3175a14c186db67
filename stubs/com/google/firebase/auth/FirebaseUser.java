// Stand-in for Firebase Auth's user (a sign-in service): its own fields, changed in memory; no network.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {
    public final FirebaseAuth auth;
    public final String uid;
    public String email;
    public String password;
    public String phoneNumber;
    public String displayName;
    public String photoUrl;
    /** The address that the last verification mail went to. */
    public String pendingEmail;
    public String idToken;
    public long lastSignInTime = System.currentTimeMillis();
    public final List<String> providers = new ArrayList<>();
    private int tokenCount;

    public FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public void delete() {
        if (auth.f == this) {
            auth.f = null;
        }
    }

    public void reload() {
        // nothing is kept elsewhere to reload from
    }

    public void sendEmailVerification() {
        pendingEmail = email;
    }

    public void unlink(String providerId) {
        if (!providers.remove(providerId)) {
            throw new IllegalArgumentException("User was not linked to an account with the given provider.");
        }
    }

    public void updateEmail(String email) {
        this.email = email;
    }

    public void updatePassword(String password) {
        this.password = password;
    }

    public void updatePhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void updateProfile(String displayName, String photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public void verifyBeforeUpdateEmail(String email) {
        pendingEmail = email;
    }

    public String getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) {
            idToken = uid + "." + ++tokenCount;
        }
        return idToken;
    }

    public void linkWithCredential(String providerId) {
        providers.add(providerId);
    }

    public void linkWithProvider(String providerId) {
        linkWithCredential(providerId);
    }

    public void reauthenticateWithCredential(String providerId) {
        lastSignInTime = System.currentTimeMillis();
    }

    public void reauthenticateWithProvider(String providerId) {
        reauthenticateWithCredential(providerId);
    }
}
