// Stand-in for the Facebook Audience Network interstitial, which is not served here: no ad ever
// fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Context context;
    public final String placementId;
    /** Whether an ad is loaded; never set, as no ad fills. */
    public boolean a_3;
    public InterstitialAdListener b_3;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Loads: answers as a network with no ad, through the listener's error callback. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (b_3 != null) {
                    b_3.a();
                }
            }
        });
    }

    /** Whether the ad is invalidated; with no ad loaded, always. */
    public boolean b() {
        return true;
    }

    /** Shows the loaded ad; there is none. */
    public boolean c() {
        return false;
    }
}
