// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: a point of
// the venue on one floor.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

public final class MPPoint {
    private final MPLatLng latLng;
    private final int floorIndex;

    public MPPoint(double lat, double lng, int floorIndex) {
        this.latLng = new MPLatLng(lat, lng);
        this.floorIndex = floorIndex;
    }

    public MPLatLng getLatLng() { return latLng; }

    public int getFloorIndex() { return floorIndex; }

    /** The distance in metres to other, on the ground (floors aside). */
    public double distanceTo(MPPoint other) {
        double metresPerDegree = 111_320.0;
        double dLat = (other.latLng.lat - latLng.lat) * metresPerDegree;
        double dLng = (other.latLng.lng - latLng.lng) * metresPerDegree * Math.cos(Math.toRadians(latLng.lat));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
