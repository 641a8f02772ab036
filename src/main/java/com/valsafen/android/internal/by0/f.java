package com.valsafen.android.internal.by0;

import com.valsafen.android.internal.yx0.r;

/** One beacon observation: id, when seen, scanner time, RSSI and a sequence number (its report id). */
public final class f implements r {
    private final String id;
    private final long timestamp;
    private final long scannerMillis;
    private final int rssi;
    private final int sequence;

    public f(String id, long timestamp, long scannerMillis, int rssi, int sequence) {
        this.id = id;
        this.timestamp = timestamp;
        this.scannerMillis = scannerMillis;
        this.rssi = rssi;
        this.sequence = sequence;
    }

    public String getId() {
        return id;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public int a() {
        return sequence;
    }
}
