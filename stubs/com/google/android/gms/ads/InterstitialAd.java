// Stand-in for Google Mobile Ads' interstitial, which is not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The network's no-fill error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public String adUnitId;
    public AdRequest request;
    private AdListener listener;
    /** a() says whether an ad is loaded. */
    public final State a = new State();

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers as a network with no ad: a(int) with the no-fill code, on the main thread. */
    public void loadAd(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }

    public static final class State {
        public boolean a() {
            return false;
        }
    }
}
