// Stand-in for Play services' remote call on a client (a host service): takes the client and a task source.
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object source);
}
