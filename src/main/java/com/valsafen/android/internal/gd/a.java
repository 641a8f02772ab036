/*
 * Lets an auto migration spec work with the database as d.
 */
package com.valsafen.android.internal.gd;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.valsafen.android.internal.pd.d;

/** Room's AutoMigrationSpec; a(db) = onPostMigrate. */
public interface a extends AutoMigrationSpec {

    void a(d db);

    /**
     * Room calls this after the auto migration; implementers write only a.
     */
    @Override
    default void onPostMigrate(SupportSQLiteDatabase db) {
        a(new d(db));
    }
}
