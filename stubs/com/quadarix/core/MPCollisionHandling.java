// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: what the map
// does with markers that overlap.
package com.quadarix.core;

public enum MPCollisionHandling {
    ALLOW_OVERLAP,
    REMOVE_ICON_AND_LABEL
}
