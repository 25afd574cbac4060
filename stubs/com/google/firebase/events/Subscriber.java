// Stand-in for Firebase's event subscriber, not served in the form called: registers a handler for
// a type with the executor it runs on.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {
    <T> void a(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
