/*
 * Stores, lists and clears areas; the implementation lists them by name.
 */
package com.valsafen.android.internal.dao;

import com.valsafen.android.internal.entity.Area;
import java.util.List;

public interface AreaDao {
    void insertAll(List<Area> areas);

    List<Area> getAll();

    void deleteAll();
}
