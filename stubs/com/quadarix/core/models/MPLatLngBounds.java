// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the box
// between two corners of the map.
package com.quadarix.core.models;

public final class MPLatLngBounds {
    public final MPLatLng southwest;
    public final MPLatLng northeast;

    public MPLatLngBounds(MPLatLng southwest, MPLatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(MPLatLng point) {
        return point.lat >= southwest.lat && point.lat <= northeast.lat
                && point.lng >= southwest.lng && point.lng <= northeast.lng;
    }
}
