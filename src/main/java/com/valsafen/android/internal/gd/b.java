/*
 * Room migration written against d instead of the raw database.
 */
package com.valsafen.android.internal.gd;

import androidx.sqlite.db.SupportSQLiteDatabase;
import com.valsafen.android.internal.pd.d;

/** Room's Migration; a(db) = migrate. */
public abstract class b extends androidx.room.migration.Migration {

    public b(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(d db);

    /**
     * Final, so subclasses put their steps in a; Room calls it to move from startVersion to
     * endVersion.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        a(new d(db));
    }
}
