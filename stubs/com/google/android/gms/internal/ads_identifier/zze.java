// Stand-in for Play services' advertising-id service interface, not served in the form called: the
// id, the limit-ad-tracking flag and the code-6 flag.
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String a() throws RemoteException;

    boolean b() throws RemoteException;

    boolean c() throws RemoteException;
}
