/*
 * Drives zzg against an in-process Binder that answers to the advertising-id interface token, and
 * checks the three values its calls return. Because the Binder is local, each transaction runs
 * onTransact directly on the test thread.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzgTest {

    /** Answers codes 1, 2 and 6 after checking the token; code 2 echoes the flag it was sent. */
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException if the caller wrote a different interface token, so a wrong
            // token fails the test.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // The reply starts with the no-exception marker, ahead of the result.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id");
            } else if (code == 2) {
                reply.writeInt(data.readInt());
            } else if (code == 6) {
                reply.writeInt(0);
            } else {
                // Any other code is reported as not handled.
                return false;
            }
            return true;
        }
    };

    @Test
    public void asksTheServiceForTheIdAndItsFlags() throws Exception {
        zzg proxy = new zzg(service);
        assertEquals("ad-id", proxy.a());
        // Of the service's answers only code 6 is a fixed 0, while code 2 returns the int it was
        // sent; the test expects b() true and c() false.
        assertTrue(proxy.b());
        assertFalse(proxy.c());
    }
}
