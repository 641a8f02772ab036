package com.valsafen.android.internal.by0;

import java.util.List;

/** The geofences of the last poll. */
public final class h {
    private final List<g> geofences;

    public h(List<g> geofences) {
        this.geofences = geofences;
    }
}
