// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: a source of
// the user's position on the venue map.
package com.quadarix.core;

public interface MPPositionProvider {
    /** The last position found, or null. */
    MPPoint getLatestPosition();
}
