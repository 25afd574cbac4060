/*
 * Checks the Ogg Opus reader on single packets: that the header becomes an audio Format, which
 * packets count as Opus headers, and how many samples a packet's TOC byte gives. Each test starts
 * from a reader that has already accepted HEADER, because the later calls take its setupData.
 */
package com.google.android.exoplayer2.extractor.ogg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OpusReaderTest {
    // OpusHead, version 1, 2 channels, pre-skip 0x38 0x01 (312), 48000 Hz, gain 0, mapping 0.
    private static final byte[] HEADER = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x38, 0x01,
            (byte) 0x80, (byte) 0xBB, 0, 0, 0, 0, 0};

    /**
     * Reads the first eight bytes as a long in the platform byte order, which is the order the
     * test expects the reader to have written.
     */
    private static long nanos(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).getLong();
    }

    private static OpusReader readerWithHeader() throws Exception {
        OpusReader reader = new OpusReader();
        // The clone keeps the shared HEADER array untouched by whatever the reader does with the
        // bytes.
        assertTrue(reader.a(new ParsableByteArray(HEADER.clone()), 0, reader.setupData));
        return reader;
    }

    @Test
    public void readsTheHeaderIntoTheAudioFormat() throws Exception {
        Format format = readerWithHeader().setupData.a;
        assertEquals("audio/opus", format.sampleMimeType);
        assertEquals(2, format.channelCount);
        assertEquals(48000, format.sampleRate);
        // The first initialization entry is the header bytes unchanged.
        assertArrayEquals(HEADER, format.initializationData.get(0));
        // 312 samples at 48000 Hz is 312 × 1000000000 / 48000 = 6500000 ns.
        assertEquals(6500000L, nanos(format.initializationData.get(1)));
        assertEquals(80000000L, nanos(format.initializationData.get(2)));
    }

    @Test
    public void tellsOpusHeadersFromOtherPackets() throws Exception {
        assertTrue(OpusReader.a(new ParsableByteArray(HEADER.clone())));
        // Nine bytes that do not start with the header's signature.
        assertFalse(OpusReader.a(new ParsableByteArray("OggSxxxxx".getBytes(StandardCharsets.US_ASCII))));
        // The first four bytes of the signature alone are too short to count.
        assertFalse(OpusReader.a(new ParsableByteArray(new byte[] {'O', 'p', 'u', 's'})));

        OpusReader reader = readerWithHeader();
        ParsableByteArray tags = new ParsableByteArray("OpusTags".getBytes(StandardCharsets.US_ASCII));
        assertTrue(reader.a(tags, 0, reader.setupData));
        // tags.b() of 8 is the whole eight-byte packet.
        assertEquals(8, tags.b());
        // 0xFC is an audio packet's TOC byte, not a header, so it is rejected.
        assertFalse(reader.a(new ParsableByteArray(new byte[] {(byte) 0xFC, 1, 2, 3}), 0, reader.setupData));
    }

    @Test
    public void givesAPacketsLengthInSamplesFromItsTocByte() throws Exception {
        OpusReader reader = readerWithHeader();
        // Config 31 (20 ms) with code 0: one frame; with code 1: two frames.
        assertEquals(960, reader.b(new ParsableByteArray(new byte[] {(byte) 0xFC})));
        assertEquals(1920, reader.b(new ParsableByteArray(new byte[] {(byte) 0xFD})));
        // Config 0 (10 ms) with code 3: the count from the next byte's low six bits.
        assertEquals(2400, reader.b(new ParsableByteArray(new byte[] {0x03, (byte) 0xC5})));
    }
}
