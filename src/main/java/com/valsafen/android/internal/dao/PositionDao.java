package com.valsafen.android.internal.dao;

import com.valsafen.android.internal.entity.Position;
import java.util.List;

public interface PositionDao {
    long insert(Position position);

    /** Positions at or after [since], oldest first. */
    List<Position> getSince(long since);

    int deleteBefore(long before);
}
