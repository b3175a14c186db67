// Stand-in for Firebase Auth (a sign-in service): one instance per app, its tenant and signed-in user.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<Object, FirebaseAuth> instances = new HashMap<>();
    public String tenantId;
    /** The signed-in user; null until a caller signs one in. */
    public FirebaseUser f;

    public static synchronized FirebaseAuth getInstance(Object app) {
        return instances.computeIfAbsent(app, key -> new FirebaseAuth());
    }

    /** Sets the tenant. */
    public void e(String tenantId) {
        this.tenantId = tenantId;
    }
}
