package com.valsafen.android.internal.entity;

/** The SDK's settings from the cloud, one row (table Settings). */
public final class Settings {
    public final int id;

    public final int pollIntervalSeconds;

    public final boolean uploadEnabled;

    public Settings(int id, int pollIntervalSeconds, boolean uploadEnabled) {
        this.id = id;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.uploadEnabled = uploadEnabled;
    }
}
