// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: what moved
// the camera.
package com.quadarix.core.models;

public enum MPCameraEvent {
    MOVE_STARTED_GESTURE,
    MOVE_STARTED_API,
    IDLE
}
