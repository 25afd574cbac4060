// Stand-in for the Facebook Audience Network interstitial listener: a() on an error, b() when
// loaded, c() when dismissed.
package com.facebook.ads;

public interface InterstitialAdListener {
    void a();

    void b();

    void c();
}
