package com.valsafen.android.internal.ay0;

/** Kinds of events the positioning SDK records (poll runs, scan results, sensor samples, steps). */
public enum d {
    POLL,
    BT_OBS,
    ROTATION_VECTOR,
    ACCELEROMETER,
    STEP
}
