/*
 * Holds one stored position as immutable fields that the constructor sets once.
 */
package com.valsafen.android.internal.entity;

import androidx.annotation.Nullable;

/** A located position of the device (table Position). */
public final class Position {
    public final long id;

    /**
     * The only field that may be null.
     */
    @Nullable
    public final String zoneId;

    public final double lat;

    public final double lng;

    public final double accuracy;

    public final long timestamp;

    public Position(long id, @Nullable String zoneId, double lat, double lng, double accuracy, long timestamp) {
        this.id = id;
        this.zoneId = zoneId;
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }
}
