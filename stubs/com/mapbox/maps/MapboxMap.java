// Stand-in for the Mapbox Maps map (com.mapbox.maps.MapboxMap), which is not served: keeps the
// camera (centre, zoom, bearing) and the camera bounds that the code sets, and fits a camera to
// coordinates on the view's size. It renders nothing.
package com.mapbox.maps;

import android.view.View;

import com.mapbox.geojson.Point;

import java.util.List;

public final class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_ZOOM = 22.0;

    private final View view;
    private Point center;
    private double zoom;
    private double bearing;
    private CameraBoundsOptions bounds;

    MapboxMap(View view) {
        this.view = view;
    }

    /** Applies the options that are set; a zoom is kept inside the camera bounds' limits. */
    public void setCamera(CameraOptions options) {
        if (options.getCenter() != null) {
            center = options.getCenter();
        }
        if (options.getZoom() != null) {
            zoom = clampZoom(options.getZoom());
        }
        if (options.getBearing() != null) {
            bearing = options.getBearing();
        }
    }

    public void setBounds(CameraBoundsOptions options) {
        bounds = options;
        zoom = clampZoom(zoom);
    }

    public CameraBoundsOptions getBounds() {
        return bounds;
    }

    public CameraOptions getCameraState() {
        return new CameraOptions.Builder().center(center).zoom(zoom).bearing(bearing).build();
    }

    /** The camera that shows all coordinates inside the view, less the padding, at the largest zoom that fits. */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, CameraOptions camera, EdgeInsets padding,
            Double maxZoom, ScreenCoordinate offset) {
        double west = Double.MAX_VALUE, east = -Double.MAX_VALUE, south = Double.MAX_VALUE, north = -Double.MAX_VALUE;
        for (Point point : coordinates) {
            west = Math.min(west, point.longitude());
            east = Math.max(east, point.longitude());
            south = Math.min(south, point.latitude());
            north = Math.max(north, point.latitude());
        }
        double width = Math.max(1, view.getWidth() - (padding == null ? 0 : padding.getLeft() + padding.getRight()));
        double height = Math.max(1, view.getHeight() - (padding == null ? 0 : padding.getTop() + padding.getBottom()));
        double zoomX = log2(width * 360.0 / (TILE_SIZE * Math.max(east - west, 1e-9)));
        double zoomY = log2(height * 360.0 / (TILE_SIZE * Math.max(north - south, 1e-9)));
        double fitted = Math.min(Math.min(zoomX, zoomY), maxZoom == null ? MAX_ZOOM : maxZoom);
        return new CameraOptions.Builder()
                .center(Point.fromLngLat((west + east) / 2, (south + north) / 2))
                .zoom(fitted)
                .bearing(camera.getBearing())
                .build();
    }

    /** The longitude span one pixel covers at the current zoom. */
    public double degreesPerPixel() {
        return 360.0 / (TILE_SIZE * Math.pow(2, zoom));
    }

    private double clampZoom(double value) {
        if (bounds != null && bounds.getMinZoom() != null) {
            value = Math.max(value, bounds.getMinZoom());
        }
        if (bounds != null && bounds.getMaxZoom() != null) {
            value = Math.min(value, bounds.getMaxZoom());
        }
        return value;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
