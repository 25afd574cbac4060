// Stand-in for ExoPlayer's constants, whose served releases name their members otherwise: only the
// time conversion that the bundled pieces call.
package com.google.android.exoplayer2;

public final class C {
    /** The unset time. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** Microseconds to milliseconds; the unset time stays unset. */
    public static long a(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
