// Stand-in for Play services' client of a bound service (a host service): hands out the service.
package com.google.android.gms.common.internal;

public class f_2 {
    private final Object service;

    public f_2(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
