// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the venue of
// a venue map, with its bounds, default floor and whether routes can change floor in it.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLngBounds;

public final class MPVenue {
    private final String venueId;
    private final MPLatLngBounds bounds;
    private final String administrativeId;
    private final int defaultFloor;
    private final boolean graph;

    public MPVenue(String venueId, MPLatLngBounds bounds, String administrativeId, int defaultFloor, boolean graph) {
        this.venueId = venueId;
        this.bounds = bounds;
        this.administrativeId = administrativeId;
        this.defaultFloor = defaultFloor;
        this.graph = graph;
    }

    public String getAdministrativeId() { return administrativeId; }

    public int getDefaultFloor() { return defaultFloor; }

    /** Whether the venue has a routing network between its floors. */
    public boolean hasGraph() { return graph; }

    public String getVenueId() { return venueId; }

    public MPLatLngBounds getBounds() { return bounds; }
}
