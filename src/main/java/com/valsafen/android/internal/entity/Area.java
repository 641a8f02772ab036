package com.valsafen.android.internal.entity;

import java.util.List;

/** An indoor area and the beacons that mark it (table Area; beaconIds through Converters). */
public final class Area {
    public final String id;

    public final String name;

    public final List<String> beaconIds;

    public Area(String id, String name, List<String> beaconIds) {
        this.id = id;
        this.name = name;
        this.beaconIds = beaconIds;
    }
}
