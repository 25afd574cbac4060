// Stand-in for ExoPlayer's media format, whose served releases name their members otherwise: the
// audio format that the Opus reader builds, keeping what it is given.
package com.google.android.exoplayer2;

import java.util.List;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final Object drmInitData;
    public final String language;

    private Format(String id, String sampleMimeType, int bitrate, int maxInputSize, int channelCount,
                   int sampleRate, List<byte[]> initializationData, Object drmInitData, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // A null list stays null in this stub, unlike ExoPlayer, whose Format replaces null
        // initialization data with an empty list.
        this.initializationData = initializationData;
        this.drmInitData = drmInitData;
        this.language = language;
    }

    /** An audio format. */
    public static Format a(String id, String sampleMimeType, int bitrate, int maxInputSize, int channelCount,
                           int sampleRate, List<byte[]> initializationData, Object drmInitData, String language) {
        return new Format(id, sampleMimeType, bitrate, maxInputSize, channelCount, sampleRate,
                initializationData, drmInitData, language);
    }
}
