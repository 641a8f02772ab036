// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: a point of the map.
package com.quadarix.core.models;

public final class MPLatLng {
    public final double lat;
    public final double lng;

    public MPLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
