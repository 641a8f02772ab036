package com.valsafen.android.internal.ay0;

/** Receives the SDK's events; b(event) records one. */
public interface b {
    void b(d event);
}
