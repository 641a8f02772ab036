package com.valsafen.android.internal.mapsupport

import android.app.Application
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.quadarix.core.MPDirectionsRenderer
import com.quadarix.core.MapControl
import com.quadarix.core.QuadaRix
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.mapbox.MPMapConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Starts loading the venue map of [apiKey]. */
fun initQuadaRix(application: Application, apiKey: String) {
    QuadaRix.load(apiKey, null)
}

/** The map control for [config] once the venue is loaded, or null when it could not be loaded. */
suspend fun loadMapControl(config: MPMapConfig): MapControl? = suspendCancellableCoroutine { continuation ->
    MapControl.create(config) { mapControl, _ -> if (continuation.isActive) continuation.resume(mapControl) }
}

/** [bounds] grown on every side by [padding] pixels at the map's current zoom. */
fun paddedCoordinateBounds(mapboxMap: MapboxMap, bounds: MPLatLngBounds, padding: Float): CoordinateBounds {
    val degrees = mapboxMap.degreesPerPixel() * padding
    return CoordinateBounds(
        Point.fromLngLat(bounds.southwest.lng - degrees, bounds.southwest.lat - degrees),
        Point.fromLngLat(bounds.northeast.lng + degrees, bounds.northeast.lat + degrees),
    )
}

/** Colours the selected leg of the route and the others. */
fun MPDirectionsRenderer.setLegColors(selectedColor: Int, deselectedColor: Int) = setPolylineColors(selectedColor, deselectedColor)

fun MPDirectionsRenderer.showRouteAnimation(show: Boolean) = setAnimated(show)
