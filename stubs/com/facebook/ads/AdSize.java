// Stand-in for the Facebook Audience Network banner size: only the size that the app uses.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize e_3 = new AdSize();

    private AdSize() {
    }
}
