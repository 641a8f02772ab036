// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: how the map
// shows overlapping markers.
package com.quadarix.core;

public final class MPSolutionConfig {
    private MPCollisionHandling collisionHandling = MPCollisionHandling.ALLOW_OVERLAP;
    private boolean clustering = true;

    public void setCollisionHandling(MPCollisionHandling collisionHandling) { this.collisionHandling = collisionHandling; }

    public MPCollisionHandling getCollisionHandling() { return collisionHandling; }

    public void setEnableClustering(boolean clustering) { this.clustering = clustering; }

    public boolean isClusteringEnabled() { return clustering; }
}
