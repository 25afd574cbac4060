// Stand-in for the Facebook Audience Network banner listener: a() on an error, b() when loaded.
package com.facebook.ads;

public interface AdListener {
    void a();

    void b();
}
