/*
 * Turns an Ogg stream's Opus packets into an audio format and per-packet durations. The first
 * header packet after a reset fills setupData's format and sets e. Each later header packet only
 * has parsableByteArray.j() compared with c. a(true) clears e so the next header is parsed again,
 * and b(ParsableByteArray) derives a packet's duration from its first one or two bytes.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OpusReader extends StreamReader {
    private static final byte[] d = {79, 112, 117, 115, 72, 101, 97, 100};
    private static final int c = Util.g("Opus");
    /**
     * Set once the first header packet has filled setupData; cleared only by a(true).
     */
    private boolean e;

    // Appends the sample count at 48 kHz as nanoseconds, in native byte order.
    private static void a(List<byte[]> list, int sampleCount) {
        // Widen before multiplying, because an int product already overflows at sampleCount = 3.
        // Example: 312 samples give 312,000,000,000 / 48000 = 6,500,000 ns.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(((long) sampleCount) * 1000000000 / 48000).array());
    }

    public static boolean a(ParsableByteArray parsableByteArray) {
        // When b() is below d.length the method returns false without reading any bytes.
        if (parsableByteArray.b() < d.length) {
            return false;
        }
        byte[] bytes = new byte[d.length];
        parsableByteArray.a(bytes, 0, d.length);
        return Arrays.equals(bytes, d);
    }

    @Override
    protected final void a(boolean headerData) {
        super.a(headerData);
        if (headerData) {
            this.e = false;
        }
    }

    /**
     * On the first header packet, fills setupData and returns true; after that, returns whether
     * parsableByteArray.j() equals c, calling c(0) in both outcomes before returning.
     */
    @Override
    protected final boolean a(ParsableByteArray parsableByteArray, long position, SetupData setupData) throws IOException, InterruptedException {
        boolean matches = true;
        if (!this.e) {
            byte[] copyOf = Arrays.copyOf(parsableByteArray.a, parsableByteArray.c);
            int channelCount = copyOf[9] & 255;
            // Little-endian 16-bit value: bytes 0x38 and 0x01 give 0x38 | 0x01 << 8 = 312.
            int skipSamples = (copyOf[10] & 255) | ((copyOf[11] & 255) << 8);
            List arrayList = new ArrayList(3);
            arrayList.add(copyOf);
            a(arrayList, skipSamples);
            a(arrayList, 3840);
            setupData.a = Format.a(null, "audio/opus", -1, -1, channelCount, 48000, arrayList, null, null);
            this.e = true;
            return true;
        }
        if (parsableByteArray.j() != c) {
            matches = false;
        }
        parsableByteArray.c(0);
        return matches;
    }

    // Packet duration from the TOC byte: frame count times frame length.
    @Override
    protected final long b(ParsableByteArray parsableByteArray) {
        int toc = parsableByteArray.a[0] & 255;
        int frames;
        // The low two bits set the frame count: 0 gives one frame, 1 or 2 give two, and 3 takes
        // the count from the low six bits of the second byte.
        switch (toc & 3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = parsableByteArray.a[1] & 63;
                break;
        }
        int config = toc >> 3;
        int length = config & 3;
        // Example: toc 0x78 has low bits 0, so one frame, and config 15 falls in 12 to 15, giving
        // 10000 << (3 & 1) = 20000, so b(20000) is returned.
        return b(frames * (config >= 16 ? 2500 << length : config >= 12 ? 10000 << (length & 1) : length == 3 ? 60000 : 10000 << length));
    }
}
