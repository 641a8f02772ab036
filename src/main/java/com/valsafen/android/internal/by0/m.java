package com.valsafen.android.internal.by0;

import com.valsafen.android.internal.yx0.r;

/** One detected step: when, scanner time, heading and the step count (its report id). */
public final class m implements r {
    private final long timestamp;
    private final long scannerMillis;
    private final double heading;
    private final int stepCount;

    public m(long timestamp, long scannerMillis, double heading, int stepCount) {
        this.timestamp = timestamp;
        this.scannerMillis = scannerMillis;
        this.heading = heading;
        this.stepCount = stepCount;
    }

    public double getHeading() {
        return heading;
    }

    @Override
    public int a() {
        return stepCount;
    }
}
