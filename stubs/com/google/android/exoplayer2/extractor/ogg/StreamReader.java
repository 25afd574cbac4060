// Stand-in for ExoPlayer's Ogg stream reader, whose served releases name their members otherwise:
// the setup data it hands to a(packet, position, setupData) and the time-to-samples conversion.
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

abstract class StreamReader {
    final SetupData setupData = new SetupData();

    /** Resets; with headerData, the format the header gave is dropped too. */
    protected void a(boolean headerData) {
        if (headerData) {
            setupData.a = null;
        }
    }

    /** Reads a header packet into setupData; false when it is not a header. */
    protected abstract boolean a(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException, InterruptedException;

    /** A packet's length in samples. */
    protected abstract long b(ParsableByteArray packet);

    /** Microseconds to samples, at the sample rate of the format the header gave. */
    protected long b(long timeUs) {
        return timeUs * setupData.a.sampleRate / 1000000;
    }

    static class SetupData {
        Format a;
    }
}
