// Stand-in for the Flurry analytics SDK, in the shrunk names the app calls: it sends nothing
// anywhere and records the session and each event through android.util.Log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a {

    private static final String TAG = "Analytics";
    private static boolean sessionActive;

    private a() {
    }

    /** Starts a session for the context's app and tells the listener. */
    public static void a(Context context, b listener) {
        sessionActive = true;
        Log.i(TAG, "session start " + context.getPackageName());
        listener.a();
    }

    /** True while a session is active. */
    public static boolean a() {
        return sessionActive;
    }

    /** Logs an event with its params. */
    public static void a(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    /** Sets a value for the session. */
    public static void a(String key, String value) {
        Log.i(TAG, "session value " + key + "=" + value);
    }

    /** Ends the session. */
    public static void b() {
        sessionActive = false;
        Log.i(TAG, "session end");
    }
}
