/*
 * Keeps one geofence as final values set once by the constructor: a centre given by latitude and
 * longitude, a radius and a floor, tied to an id and a device id.
 */
package com.valsafen.android.internal.by0;

/** A geofence from the cloud. */
public final class g {
    private final String id;
    private final String deviceId;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final int floor;

    public g(String id, String deviceId, double latitude, double longitude, int radius, int floor) {
        this.id = id;
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.floor = floor;
    }
}
