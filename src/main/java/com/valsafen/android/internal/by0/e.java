package com.valsafen.android.internal.by0;

import java.util.List;

/** The beacon regions of the last poll. */
public final class e {
    private final List<a> regions;

    public e(List<a> regions) {
        this.regions = regions;
    }
}
