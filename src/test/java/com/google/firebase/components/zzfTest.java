/*
 * Checks zzf's registry of event handlers. Handlers are kept per event type, and registering the
 * same handler and type again keeps one entry with the later executor. Handing an entry an event
 * reaches the handler. Both executors run tasks inline, so delivery shows in received at once.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

public class zzfTest {
    /**
     * Shared by both handlers, so it records every delivery in order.
     */
    private final List<Event<?>> received = new ArrayList<>();
    private final EventHandler<String> stringHandler = received::add;
    private final EventHandler<Integer> integerHandler = received::add;
    private final Executor first = Runnable::run;
    private final Executor second = Runnable::run;

    @Test
    public void keepsHandlersByTypeAndHandsThemEvents() {
        zzf bus = new zzf(first);
        bus.a(String.class, first, stringHandler);
        bus.a(Integer.class, first, integerHandler);
        // Same handler and type as the first call, but with the other executor.
        bus.a(String.class, second, stringHandler);

        Set<Map.Entry<EventHandler<Object>, Executor>> handlers = bus.a(new Event<>(String.class));
        // One entry, not two, for the String handler registered twice.
        assertEquals(1, handlers.size());
        Map.Entry<EventHandler<Object>, Executor> entry = handlers.iterator().next();
        assertSame(stringHandler, entry.getKey());
        assertSame(second, entry.getValue());
        // A type with no handler gives an empty set.
        assertTrue(bus.a(new Event<>(Long.class)).isEmpty());

        Event<String> event = new Event<>(String.class);
        // Runs on the entry's executor, which is inline, so received holds the event when this
        // returns.
        zzf.a(entry, event);
        assertEquals(Collections.singletonList(event), received);
    }
}
