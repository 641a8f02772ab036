/*
 * Declares the Room database for the offline scan, scanned connection, offline qualifier and
 * offline qualification tables, reached through the single DAO below. When Room opens the file, it
 * compares the stored schema version with 8, so the version here must change together with the
 * migration chain.
 */
package com.dravono.apps.core.data.db.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import com.dravono.apps.core.data.db.room.model.OfflineQualificationEntity;
import com.dravono.apps.core.data.db.room.model.OfflineQualifierEntity;
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity;
import com.dravono.apps.core.data.db.room.model.ScannedConnectionEntity;
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao;

/** Data that must survive a log-out ("non-purgeable.db"); migrations 1 to 8 are in DatabaseModule. */
@Database(entities = {OfflineScanEntity.class, ScannedConnectionEntity.class, OfflineQualifierEntity.class, OfflineQualificationEntity.class}, version = 8, exportSchema = false)
public abstract class NonPurgeableDatabase extends RoomDatabase {

    public abstract NonPurgeableDao nonPurgeableDao();
}
