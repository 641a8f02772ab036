/*
 * A Room DAO for offline scans, the qualifier forms and qualifications linked to them, and the
 * connections resolved from scans. Reads either return one row or null, or return lists in a fixed
 * order. Updates and deletes report how many rows changed, and saves replace rows that conflict.
 */
package com.valsafen.android.internal.nonpurgeable;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravono.apps.core.data.db.room.model.OfflineQualificationEntity;
import com.dravono.apps.core.data.db.room.model.OfflineQualifierEntity;
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity;
import com.dravono.apps.core.data.db.room.model.ScannedConnectionEntity;
import java.util.List;

/** Offline scans, their qualifications and the qualifier forms to answer offline, and the connections resolved from them; kept across log-outs. */
@Dao
public interface NonPurgeableDao {

    /**
     * Returns the row id of the new scan, which the scan-keyed queries below use.
     */
    @Insert
    long insertOfflineScan(OfflineScanEntity scan);

    /**
     * Null when no scan has this id.
     */
    @Nullable
    @Query("SELECT * FROM offlinescan WHERE id = :id")
    OfflineScanEntity getOfflineScan(long id);

    /**
     * Newest scans come first.
     */
    @Query("SELECT * FROM offlinescan ORDER BY scannedAt DESC")
    List<OfflineScanEntity> getAllOfflineScans();

    @Query("SELECT * FROM offlinescan WHERE eventId = :eventId ORDER BY scannedAt DESC")
    List<OfflineScanEntity> getOfflineScans(String eventId);

    /**
     * Returns the number of rows changed, which is 0 for an unknown id. A null code clears the
     * error.
     */
    @Query("UPDATE offlinescan SET errorCode = :errorCode WHERE id = :id")
    int setOfflineScanError(long id, @Nullable String errorCode);

    /**
     * A null rating clears it; the return is the number of rows changed.
     */
    @Query("UPDATE offlinescan SET rating = :rating WHERE id = :id")
    int setOfflineScanRating(long id, @Nullable Double rating);

    /**
     * Returns 1 when the scan existed and 0 otherwise.
     */
    @Query("DELETE FROM offlinescan WHERE id = :id")
    int deleteOfflineScan(long id);

    /**
     * A row that conflicts on a key is replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveScannedConnection(ScannedConnectionEntity connection);

    @Nullable
    @Query("SELECT * FROM scannedconnection WHERE userId = :userId")
    ScannedConnectionEntity getScannedConnection(String userId);

    /**
     * Sorted by last name, then first name for equal last names.
     */
    @Query("SELECT * FROM scannedconnection WHERE eventId = :eventId ORDER BY lastName, firstName")
    List<ScannedConnectionEntity> getScannedConnections(String eventId);

    /**
     * Conflicting rows are replaced, so saving again overwrites the stored forms.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOfflineQualifiers(OfflineQualifierEntity qualifiers);

    @Nullable
    @Query("SELECT * FROM offlinequalifier WHERE eventId = :eventId")
    OfflineQualifierEntity getOfflineQualifiers(String eventId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOfflineQualification(OfflineQualificationEntity qualification);

    /**
     * Null when the scan has no qualification yet.
     */
    @Nullable
    @Query("SELECT * FROM offlinequalification WHERE scanId = :scanId")
    OfflineQualificationEntity getOfflineQualification(long scanId);

    /**
     * Returns the number of qualifications removed, which is 0 when none was saved.
     */
    @Query("DELETE FROM offlinequalification WHERE scanId = :scanId")
    int deleteOfflineQualification(long scanId);
}
