// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: told of
// camera moves.
package com.quadarix.core.models;

public interface MPCameraEventListener {
    void onCameraEvent(MPCameraEvent event);
}
