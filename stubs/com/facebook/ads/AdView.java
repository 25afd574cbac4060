// Stand-in for the Facebook Audience Network banner, which is not served here: no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    public final String placementId;
    public final AdSize adSize;
    private AdListener listener;
    /** Loads the banner: b(). */
    public final Loader a_3 = new Loader();

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether the ad is invalidated; with no ad loaded, always. */
    public boolean a() {
        return true;
    }

    public final class Loader {
        /** Answers as a network with no ad: the listener's error callback, on the main thread. */
        public void b() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        }
    }
}
