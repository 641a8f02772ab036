package com.valsafen.android.internal.by0;

/** How a region is ranged. */
public enum d {
    IBEACON
}
