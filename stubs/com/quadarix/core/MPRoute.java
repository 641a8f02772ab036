// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: a route, its
// legs in walking order.
package com.quadarix.core;

import java.util.Collections;
import java.util.List;

public final class MPRoute {
    private final List<MPRouteLeg> legs;

    public MPRoute(List<MPRouteLeg> legs) {
        this.legs = Collections.unmodifiableList(legs);
    }

    public List<MPRouteLeg> getLegs() { return legs; }

    public double getDistance() {
        double distance = 0;
        for (MPRouteLeg leg : legs) {
            distance += leg.getDistance();
        }
        return distance;
    }
}
