// Stand-in for Play services' Parcel helpers, not served in the form called.
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

public class zzc {
    /** Reads a boolean. */
    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** Writes true. */
    public static void b(Parcel parcel) {
        parcel.writeInt(1);
    }
}
