// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: one floor of
// the venue, by index and name.
package com.quadarix.core;

public final class MPFloor {
    private final int floorIndex;
    private final String displayName;

    public MPFloor(int floorIndex, String displayName) {
        this.floorIndex = floorIndex;
        this.displayName = displayName;
    }

    public int getFloorIndex() { return floorIndex; }

    public String getDisplayName() { return displayName; }
}
