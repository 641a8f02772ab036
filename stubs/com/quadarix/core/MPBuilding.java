// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the building
// of the venue, with its floors in the venue's order.
package com.quadarix.core;

import java.util.List;

public final class MPBuilding {
    private final List<MPFloor> floors;

    public MPBuilding(List<MPFloor> floors) {
        this.floors = floors;
    }

    public List<MPFloor> getFloors() { return floors; }

    public int getFloorCount() { return floors.size(); }
}
