// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the venue of
// a venue map, with its bounds.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLngBounds;

public final class MPVenue {
    private final String venueId;
    private final MPLatLngBounds bounds;

    public MPVenue(String venueId, MPLatLngBounds bounds) {
        this.venueId = venueId;
        this.bounds = bounds;
    }

    public String getVenueId() { return venueId; }

    public MPLatLngBounds getBounds() { return bounds; }
}
