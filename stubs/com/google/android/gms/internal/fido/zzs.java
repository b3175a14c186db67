// Stand-in for Play services' FIDO2 service (a host service): answers a registration with a new credential id.
package com.google.android.gms.internal.fido;

import java.util.UUID;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import fido.CredentialCallback;

public class zzs {
    /** Registers a credential for the options and answers through the callback. */
    public void zzc(CredentialCallback callback, PublicKeyCredentialCreationOptions options) {
        callback.onResult(UUID.randomUUID().toString());
    }
}
