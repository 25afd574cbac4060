// Stand-in for ExoPlayer's utilities, whose served releases name their members otherwise.
package com.google.android.exoplayer2.util;

public final class Util {
    /** Four characters as one big-endian int. */
    public static int g(String fourCc) {
        return (fourCc.charAt(0) << 24) | (fourCc.charAt(1) << 16) | (fourCc.charAt(2) << 8) | fourCc.charAt(3);
    }
}
