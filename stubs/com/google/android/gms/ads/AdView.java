// Stand-in for Google Mobile Ads' banner, which is not served here: it keeps its size, unit id and
// request, and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only stores the request here; Google Mobile Ads' AdView loads a banner.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
