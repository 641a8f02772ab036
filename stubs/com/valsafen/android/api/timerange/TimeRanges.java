// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.timerange;

/** Cached time ranges of a source, as [start, end] pairs in seconds. */
public final class TimeRanges {
    private final double[][] ranges;

    public TimeRanges(double[][] ranges) {
        this.ranges = ranges;
    }

    public int length() {
        return ranges.length;
    }

    public double getEnd(int index) {
        return ranges[index][1];
    }
}
