/*
 * Binder proxy built on zza with a fixed interface descriptor. Each method sends a transaction
 * with code 1, 2 or 6 through the inherited a(int, Parcel), reads a string or boolean from the
 * reply, and recycles the reply before returning.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String a() throws RemoteException {
        Parcel reply = a(1, y_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean b() throws RemoteException {
        Parcel data = y_();
        // Only the code-2 call writes an extra value into the request before sending.
        zzc.b(data);
        Parcel reply = a(2, data);
        boolean result = zzc.a(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean c() throws RemoteException {
        Parcel reply = a(6, y_());
        boolean result = zzc.a(reply);
        reply.recycle();
        return result;
    }
}
