package com.valsafen.android.internal.entity;

/** A circular geofence (table GeoZone, named Zone before version 10). */
public final class GeoZone {
    public final String id;

    public final String name;

    public final double lat;

    public final double lng;

    public final double radius;

    public GeoZone(String id, String name, double lat, double lng, double radius) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
    }

    /** One of the SDK's string decoders; the tree's encoded strings are empty and decode to themselves. */
    public static String decode(String encoded) {
        return encoded;
    }
}
