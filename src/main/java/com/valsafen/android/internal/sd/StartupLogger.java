/*
 * Static helpers that write to the Android log under the tag "StartupLogger": a logs at error
 * level with an optional throwable, b logs at info level, and c logs at warning level.
 */
package com.valsafen.android.internal.sd;

import android.util.Log;

import com.valsafen.android.internal.n.c1;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.n.q0;

@c1({c1.a.LIBRARY})
public final class StartupLogger {
    static final boolean b = false;
    private static final String TAG = "StartupLogger";

    private StartupLogger() {
    }

    public static void a(@o0 String message, @q0 Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void b(@o0 String message) {
        Log.i(TAG, message);
    }

    public static void c(@o0 String message) {
        Log.w(TAG, message);
    }
}
