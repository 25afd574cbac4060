// Stand-in for ExoPlayer's data spec, whose served releases name their members otherwise: the
// bundled load events only hand it on.
package com.google.android.exoplayer2.upstream;

public final class DataSpec {
}
