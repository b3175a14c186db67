// Stand-in for Play services' FIDO2 credential creation options (a host service type).
package com.google.android.gms.fido.fido2.api.common;

public class PublicKeyCredentialCreationOptions {
}
