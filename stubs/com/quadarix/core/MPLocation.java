// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: a place of
// the venue (a booth, a room, a point of interest) on one floor.
package com.quadarix.core;

public final class MPLocation {
    private final String locationId;
    private final String name;
    private final String[] aliases;
    private final String externalId;
    private final String floorName;
    private final int floorIndex;
    private final MPPoint point;

    public MPLocation(String locationId, String name, String[] aliases, String externalId, String floorName, int floorIndex, MPPoint point) {
        this.locationId = locationId;
        this.name = name;
        this.aliases = aliases;
        this.externalId = externalId;
        this.floorName = floorName;
        this.floorIndex = floorIndex;
        this.point = point;
    }

    public String getLocationId() { return locationId; }

    public String getName() { return name; }

    public String[] getAliases() { return aliases; }

    public String getExternalId() { return externalId; }

    public String getFloorName() { return floorName; }

    public int getFloorIndex() { return floorIndex; }

    public MPPoint getPoint() { return point; }
}
