// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ih0;

import android.util.Log;

/** The engine's log. */
public final class q {
    private q() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
