// Stand-in for ExoPlayer's byte reader, whose served releases name their members otherwise: the
// data a, the limit c and a read position.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
    public byte[] a;
    public int c;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    /** The bytes left to read. */
    public int b() {
        return c - position;
    }

    /** Reads length bytes into buffer at offset and moves on. */
    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(a, position, buffer, offset, length);
        position += length;
    }

    /** Reads a big-endian int and moves on. */
    public int j() {
        int value = (a[position] & 255) << 24 | (a[position + 1] & 255) << 16
                | (a[position + 2] & 255) << 8 | (a[position + 3] & 255);
        position += 4;
        return value;
    }

    /** Sets the read position. */
    public void c(int position) {
        this.position = position;
    }
}
