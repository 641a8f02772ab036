// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the kinds of
// map features that can be hidden.
package com.quadarix.core;

public enum MPFeatureType {
    MODEL_3D,
    WALLS_3D,
    EXTRUSION_3D,
    EXTRUDED_BUILDINGS
}
