// Stand-in for Firebase's event handler, not served in the form called.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
