/*
 * Checks EventDispatcher in two ways. Each of its four load calls must post exactly one message to
 * the handler, and only when a listener is set. adjustMediaTime must shift times. A Handler
 * subclass counts posts by overriding sendMessageAtTime, through which Handler.post sends every
 * message.
 */
package com.google.android.exoplayer2.source;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener.EventDispatcher;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptiveMediaSourceEventListenerTest {
    /**
     * Counts the messages handed to handler during one test.
     */
    private int posted;

    private final Handler handler = new Handler(getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            posted++;
            return super.sendMessageAtTime(message, uptimeMillis);
        }
    };

    private static void sendEachEvent(EventDispatcher dispatcher) {
        DataSpec spec = new DataSpec();
        // The four calls in turn; each one posts at most one message.
        dispatcher.a(spec, 1, 2, null, 0, null, 0, 1000, 5);
        dispatcher.a(spec, 1, 5, 6, 7);
        dispatcher.a(spec, 1, 5, 6, 7, new IOException(), false);
        dispatcher.b(spec, 1, 2, null, 0, null, 0, 1000, 5, 6, 7);
    }

    @Test
    public void postsEachLoadEventToTheHandlerOnlyWithAListener() {
        sendEachEvent(new EventDispatcher(handler, null, 0));
        // With a null listener no message is posted at all.
        assertEquals(0, posted);

        sendEachEvent(new EventDispatcher(handler, new AdaptiveMediaSourceEventListener() { }, 0));
        assertEquals(4, posted);
        // Idling runs the four posted messages against the empty listener, and isIdle confirms
        // none are left.
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(getMainLooper()).isIdle());
    }

    @Test
    public void shiftsConvertedTimesByTheOffsetAndLeavesUnsetTimes() {
        // Handler and listener are null because adjustMediaTime uses neither.
        EventDispatcher dispatcher = new EventDispatcher(null, null, 5000);
        // 2000000 µs is 2000 ms; adding the 5000 offset gives 7000.
        assertEquals(7000, EventDispatcher.adjustMediaTime(dispatcher, 2000000));
        // C.TIME_UNSET passes through unchanged rather than being shifted.
        assertEquals(C.TIME_UNSET, EventDispatcher.adjustMediaTime(dispatcher, C.TIME_UNSET));
    }
}
