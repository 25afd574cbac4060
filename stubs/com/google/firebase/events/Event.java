// Stand-in for Firebase's event, not served in the form called: its type in the field a.
package com.google.firebase.events;

public class Event<T> {
    public final Class<T> a;

    public Event(Class<T> type) {
        this.a = type;
    }
}
