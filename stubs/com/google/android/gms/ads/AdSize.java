// Stand-in for Google Mobile Ads' banner size: only the size that the app uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize e = new AdSize();

    private AdSize() {
    }
}
