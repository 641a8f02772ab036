// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.eh0;

import com.valsafen.android.api.timerange.TimeRanges;

/** Converts the engine's time ranges to the API's. */
public final class b {
    private b() {
    }

    public static TimeRanges fromCoreTimeRanges(TimeRanges ranges) {
        return ranges;
    }
}
