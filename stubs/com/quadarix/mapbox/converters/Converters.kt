// Part of the stand-in for the venue-map SDK's Mapbox binding (com.quadarix.mapbox), which is not
// served: the venue map's coordinates as Mapbox's.
package com.quadarix.mapbox.converters

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds

fun MPLatLng.toPoint(): Point = Point.fromLngLat(lng, lat)

fun MPLatLngBounds.toCoordinateBounds(): CoordinateBounds = CoordinateBounds(southwest.toPoint(), northeast.toPoint())
