/*
 * Passes each call straight to android.util.Log at the same level, with the tag and message
 * unchanged.
 */
package com.branenix.tokabberaupartner.helper;

/**
 * The app's log calls, written through to android.util.Log.
 */
public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
