package com.google.android.exoplayer2.source;

/**
 * There is no constructor, so val$c must be set before run; otherwise access$1000 reads the offset
 * from null.
 */
class AdaptiveMediaSourceEventListener$EventDispatcher$5 implements Runnable {
    long val$a;
    long val$b;
    AdaptiveMediaSourceEventListener.EventDispatcher val$c;

    @Override
    public void run() {
        AdaptiveMediaSourceEventListener.EventDispatcher.access$1000(val$c, val$a);
        AdaptiveMediaSourceEventListener.EventDispatcher.access$1000(val$c, val$b);
    }
}
