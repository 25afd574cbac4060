// Stand-in for Firebase's event publisher, not served in the form called.
package com.google.firebase.events;

public interface Publisher {
}
