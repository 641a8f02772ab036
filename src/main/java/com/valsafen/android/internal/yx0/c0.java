package com.valsafen.android.internal.yx0;

/**
 * The device state the cloud returns on registration: c() = when it was received, e() = whether
 * the device is active.
 */
public final class c0 {
    private final int accuracyThreshold;
    private final boolean active;
    private final boolean motionActivityEnabled;
    private final long receivedAt;

    public c0(int accuracyThreshold, boolean active, boolean motionActivityEnabled, long receivedAt) {
        this.accuracyThreshold = accuracyThreshold;
        this.active = active;
        this.motionActivityEnabled = motionActivityEnabled;
        this.receivedAt = receivedAt;
    }

    public long c() {
        return receivedAt;
    }

    public boolean e() {
        return active;
    }
}
