/*
 * Registers event handlers per event class, each paired with an executor, and hands out those
 * pairs for a given event; registration and lookup both lock this. The static a(entry, event)
 * calls the entry's handler directly and ignores the entry's executor.
 */
package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Holds the currently registered event handlers, keyed by event type.
 */
public class zzf implements Publisher, Subscriber {
    public static final void a(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    private final Executor c;
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> b =
            new HashMap<>();

    @GuardedBy("this")
    public Queue<Event<?>> a = new ArrayDeque<>();

    zzf(Executor executor) {
        this.c = executor;
    }

    /**
     * Returns the inner map's live entry set, so iteration after this lock is released can see
     * handlers registered later; an unregistered class gives an empty set.
     */
    public final synchronized Set<Map.Entry<EventHandler<Object>, Executor>> a(Event<?> event) {
        Map map = this.b.get(event.a);
        if (map == null) {
            return Collections.emptySet();
        }
        return map.entrySet();
    }

    @Override
    public final synchronized <T> void a(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        // The inner map is created on a class's first registration; registering the same handler
        // again replaces its executor.
        if (!this.b.containsKey(cls)) {
            this.b.put(cls, new ConcurrentHashMap<>());
        }
        ((ConcurrentHashMap) this.b.get(cls)).put(eventHandler, executor);
    }
}
