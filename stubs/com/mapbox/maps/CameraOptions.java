// Stand-in for Mapbox Maps' camera options (com.mapbox.maps.CameraOptions), which are not served:
// the centre, zoom and bearing of a camera; an option left null is not changed.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraOptions {
    private final Point center;
    private final Double zoom;
    private final Double bearing;

    private CameraOptions(Point center, Double zoom, Double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public Point getCenter() { return center; }

    public Double getZoom() { return zoom; }

    public Double getBearing() { return bearing; }

    public static final class Builder {
        private Point center;
        private Double zoom;
        private Double bearing;

        public Builder center(Point center) { this.center = center; return this; }

        public Builder zoom(Double zoom) { this.zoom = zoom; return this; }

        public Builder bearing(Double bearing) { this.bearing = bearing; return this; }

        public CameraOptions build() { return new CameraOptions(center, zoom, bearing); }
    }
}
