// Stand-in for Google Mobile Ads' listener: a(int) when a load fails, with the error code; c() when
// a shown ad closes; a(), b() and d() the other ad events. Each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
