package com.valsafen.android.internal.yx0;

import android.os.SystemClock;

/**
 * The SDK's clock: a() = wall time in ms, b(nanos) turns a sensor/scan timestamp (elapsed-realtime
 * nanos) into wall time, c(header, ms) records the round-trip time of a cloud request.
 */
public class w {
    private long lastRoundTripMillis;

    public long a() {
        return System.currentTimeMillis();
    }

    public long b(long elapsedRealtimeNanos) {
        return a() - (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000L;
    }

    public void c(String responseHeader, long elapsedMillis) {
        lastRoundTripMillis = elapsedMillis;
    }
}
