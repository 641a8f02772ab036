/*
 * Stores, lists and clears zones; the implementation lists them by name.
 */
package com.valsafen.android.internal.dao;

import com.valsafen.android.internal.entity.GeoZone;
import java.util.List;

public interface ZoneDao {
    void insertAll(List<GeoZone> zones);

    List<GeoZone> getAll();

    void deleteAll();
}
