/*
 * Declares the Room database for the connection, contact_info and event tables. Room generates its
 * implementation from this abstract class, and callers reach the rows only through the two DAO
 * accessors below.
 */
package com.dravono.apps.core.data.db.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import com.dravono.apps.core.data.db.room.model.ConnectionEntity;
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity;
import com.dravono.apps.core.data.db.room.model.EventEntity;
import com.valsafen.android.internal.connection.ConnectionDao;
import com.valsafen.android.internal.contact.ContactDao;

/** The purgeable cache ("database.db"); migrations 1 to 3 are in DatabaseModule. */
@Database(entities = {ConnectionEntity.class, ContactInfoEntity.class, EventEntity.class}, version = 3,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room's generated subclass implements this and checks the DAO's queries against the listed
    // entities at build time.
    public abstract ContactDao contactDao();

    public abstract ConnectionDao connectionDao();
}
