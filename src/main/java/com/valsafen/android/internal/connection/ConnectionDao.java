/*
 * Gives Room access to the cached connection table: a bulk save, a sorted list, a lookup by id,
 * and deletes of all rows or of one.
 */
package com.valsafen.android.internal.connection;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravono.apps.core.data.db.room.model.ConnectionEntity;
import java.util.List;

/** Cached connections of AppDatabase. */
@Dao
public interface ConnectionDao {

    /**
     * With REPLACE, a row whose primary key already exists is overwritten, so saving a fresh list
     * updates cached connections instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveConnections(List<ConnectionEntity> connections);

    /**
     * Rows are sorted by last name, with first name breaking ties.
     */
    @Query("SELECT * FROM connection ORDER BY lastName, firstName")
    List<ConnectionEntity> getConnections();

    @Nullable
    @Query("SELECT * FROM connection WHERE id = :id")
    ConnectionEntity getConnection(String id);

    @Query("DELETE FROM connection")
    void clear();

    /**
     * Returns the number of rows deleted, which is 0 when the id is not cached.
     */
    @Query("DELETE FROM connection WHERE id = :id")
    int deleteConnection(String id);
}
