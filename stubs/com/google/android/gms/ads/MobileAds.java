// Stand-in for Google Mobile Ads' start-up, which is not served here: keeps the app id it was
// initialised with.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static String appId;

    /**
     * Only stores the id here; Google Mobile Ads also starts its SDK.
     */
    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
