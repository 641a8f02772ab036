// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: one leg of a
// route, walked on one floor.
package com.quadarix.core;

public final class MPRouteLeg {
    private final MPPoint startPoint;
    private final MPPoint endPoint;

    public MPRouteLeg(MPPoint startPoint, MPPoint endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public MPPoint getStartPoint() { return startPoint; }

    public MPPoint getEndPoint() { return endPoint; }

    public int getFloorIndex() { return startPoint.getFloorIndex(); }

    public double getDistance() { return startPoint.distanceTo(endPoint); }
}
