package com.valsafen.android.internal.by0;

import java.util.List;

/** The surface (beacon placement) configs of the last poll. */
public final class o {
    private final List<n> surfaces;

    public o(List<n> surfaces) {
        this.surfaces = surfaces;
    }
}
