// Part of the stand-in for the venue-map SDK's Mapbox binding (com.quadarix.mapbox), which is not
// served: the map view and map a MapControl works on, with its font and whether it shows a floor
// selector.
package com.quadarix.mapbox;

import android.app.Activity;
import android.graphics.Typeface;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;

public final class MPMapConfig {
    private final MapboxMap mapboxMap;
    private final MapView mapView;
    private final Typeface mapFont;
    private final boolean showFloorSelector;

    private MPMapConfig(MapboxMap mapboxMap, MapView mapView, Typeface mapFont, boolean showFloorSelector) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
        this.mapFont = mapFont;
        this.showFloorSelector = showFloorSelector;
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    public MapView getMapView() { return mapView; }

    public Typeface getMapFont() { return mapFont; }

    public boolean isShowFloorSelector() { return showFloorSelector; }

    public static final class Builder {
        private final MapboxMap mapboxMap;
        private final MapView mapView;
        private Typeface mapFont;
        private boolean showFloorSelector;

        /** The access token and the style flag are for the map's tiles, which the stand-in has none of. */
        public Builder(Activity activity, MapboxMap mapboxMap, MapView mapView, String accessToken, boolean useDefaultStyle) {
            this.mapboxMap = mapboxMap;
            this.mapView = mapView;
        }

        public Builder setMapFont(Typeface mapFont) { this.mapFont = mapFont; return this; }

        public Builder setShowFloorSelector(boolean showFloorSelector) { this.showFloorSelector = showFloorSelector; return this; }

        public MPMapConfig build() { return new MPMapConfig(mapboxMap, mapView, mapFont, showFloorSelector); }
    }
}
