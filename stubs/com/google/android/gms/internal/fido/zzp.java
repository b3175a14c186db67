// Stand-in for Play services' FIDO2 client (a host service): bound to a FIDO service.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f_2;

public class zzp extends f_2 {
    public zzp(zzs service) {
        super(service);
    }
}
