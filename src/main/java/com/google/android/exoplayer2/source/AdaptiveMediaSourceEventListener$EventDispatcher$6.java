package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public class AdaptiveMediaSourceEventListener$EventDispatcher$6 implements Runnable {
    final AdaptiveMediaSourceEventListener.EventDispatcher val$f;
    final int val$a;
    final Format val$b;
    final int val$c;
    final Object val$d;
    final long val$e;

    /**
     * val$f must be non-null before run, since access$1000 reads its offset.
     */
    public AdaptiveMediaSourceEventListener$EventDispatcher$6(AdaptiveMediaSourceEventListener.EventDispatcher dispatcher,
                                                              int type, Format format, int reason, Object data,
                                                              long time) {
        this.val$f = dispatcher;
        this.val$a = type;
        this.val$b = format;
        this.val$c = reason;
        this.val$d = data;
        this.val$e = time;
    }

    /**
     * Converts val$e using val$f's offset; an unset time stays unset.
     */
    @Override
    public void run() {
        AdaptiveMediaSourceEventListener.EventDispatcher.access$1000(val$f, val$e);
    }
}
