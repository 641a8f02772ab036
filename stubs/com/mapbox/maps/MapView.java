// Stand-in for the Mapbox Maps view (com.mapbox.maps.MapView), which is not served: a plain view
// that holds the map's camera state (MapboxMap) and draws nothing. The venue-map SDK stand-in
// places its floor selector in it.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }
}
