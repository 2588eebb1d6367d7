// Stand-in for the session listener of the Flurry analytics SDK, in the shrunk names the app calls.
package com.flurry.android;

public interface b {
    /** Called when a session starts. */
    void a();
}
