// Stand-in for Mapbox Maps' camera bounds (com.mapbox.maps.CameraBoundsOptions), which are not
// served: the area the camera may show and its zoom limits.
package com.mapbox.maps;

/**
 * Holds the bounds and zoom limits given to its builder; unlike Mapbox's class, it offers no pitch
 * limits.
 */
public final class CameraBoundsOptions {
    private final CoordinateBounds bounds;
    private final Double minZoom;
    private final Double maxZoom;

    private CameraBoundsOptions(CoordinateBounds bounds, Double minZoom, Double maxZoom) {
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public CoordinateBounds getBounds() { return bounds; }

    public Double getMinZoom() { return minZoom; }

    public Double getMaxZoom() { return maxZoom; }

    public static final class Builder {
        private CoordinateBounds bounds;
        private Double minZoom;
        private Double maxZoom;

        public Builder bounds(CoordinateBounds bounds) { this.bounds = bounds; return this; }

        public Builder minZoom(Double minZoom) { this.minZoom = minZoom; return this; }

        public Builder maxZoom(Double maxZoom) { this.maxZoom = maxZoom; return this; }

        public CameraBoundsOptions build() { return new CameraBoundsOptions(bounds, minZoom, maxZoom); }
    }
}
