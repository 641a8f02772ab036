// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the route
// between two points of the loaded venue. A route on one floor is one straight leg; between floors
// it changes floor at the connector (elevator or stairs, unless stairs are avoided) that serves both
// floors and makes the walk shortest, one leg per floor. Without such a connector there is no route.
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.Arrays;

public final class MPDirectionsService {
    /** The error code of a query with no route between its points. */
    public static final int NO_ROUTE = 3001;

    public interface OnRouteResultListener {
        void onRouteResult(MPRoute route, MIError error);
    }

    public void query(MPPoint origin, MPPoint destination, boolean avoidStairs, OnRouteResultListener listener) {
        if (origin.getFloorIndex() == destination.getFloorIndex()) {
            listener.onRouteResult(new MPRoute(Arrays.asList(new MPRouteLeg(origin, destination))), null);
            return;
        }
        MPRoute best = null;
        for (QuadaRix.Connector connector : QuadaRix.getConnectors()) {
            if ((avoidStairs && connector.stairs) || !connector.floors.contains(origin.getFloorIndex())
                    || !connector.floors.contains(destination.getFloorIndex())) {
                continue;
            }
            MPPoint exit = new MPPoint(connector.lat, connector.lng, origin.getFloorIndex());
            MPPoint entry = new MPPoint(connector.lat, connector.lng, destination.getFloorIndex());
            MPRoute route = new MPRoute(Arrays.asList(new MPRouteLeg(origin, exit), new MPRouteLeg(entry, destination)));
            if (best == null || route.getDistance() < best.getDistance()) {
                best = route;
            }
        }
        if (best == null) {
            listener.onRouteResult(null, new MIError(NO_ROUTE, "No route between the points"));
        } else {
            listener.onRouteResult(best, null);
        }
    }
}
