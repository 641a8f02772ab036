/*
 * Builds the app's two Room databases as process-wide singletons and hands their DAOs to Hilt.
 * AppDatabase is given two schema steps plus destructive fallback, so an upgrade with no
 * registered path wipes and recreates it. NonPurgeableDatabase is given seven steps and no
 * fallback, so a gap in its chain makes Room throw when the database is opened. Each migration is
 * a small nested class that runs raw SQL, created once as a field and passed to the matching
 * builder. The DAO providers are unscoped and ask the singleton database for its DAO on each
 * injection.
 */
package com.valsafen.android.internal.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravono.apps.core.data.db.room.AppDatabase
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase
import com.valsafen.android.internal.connection.ConnectionDao
import com.valsafen.android.internal.contact.ContactDao
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    /**
     * Migrations 1→2 through 7→8 belong to NonPurgeableDatabase. Room runs them in chain order
     * when upgrading, for example from version 3 to 7 it runs 3→4, 4→5, 5→6 and then 6→7.
     */
    private val offlineScanErrorCodeMigration: Migration = OfflineScanErrorCodeMigration()

    private val scannedConnectionIsUserMigration: Migration = ScannedConnectionIsUserMigration()

    private val scannedConnectionRebuildMigration: Migration = ScannedConnectionRebuildMigration()

    private val offlineScanRatingMigration: Migration = OfflineScanRatingMigration()

    private val scannedConnectionDropPositionMigration: Migration = ScannedConnectionDropPositionMigration()

    private val scannedConnectionEventIdMigration: Migration = ScannedConnectionEventIdMigration()

    private val offlineQualificationMigration: Migration = OfflineQualificationMigration()

    /**
     * contactInfoMigration and eventTableMigration reuse the version pairs 1→2 and 2→3 from the
     * other chain but are registered only on AppDatabase, so the two groups must stay with their
     * own builders.
     */
    private val contactInfoMigration: Migration = ContactInfoMigration()

    private val eventTableMigration: Migration = EventTableMigration()

    /**
     * Upgrading AppDatabase from 1 to 3 runs ContactInfoMigration and then EventTableMigration;
     * any version jump with no registered step drops and recreates every table instead of failing.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(
        context: Context,
    ): AppDatabase =
        Room
            .databaseBuilder(
                context,
                AppDatabase::class.java,
                DB_NAME,
            ).fallbackToDestructiveMigration()
            .addMigrations(contactInfoMigration, eventTableMigration)
            .build()

    /**
     * Unscoped, so each injection site calls contactDao() on the one shared AppDatabase.
     */
    @Provides
    fun provideContactDao(
        appDatabase: AppDatabase,
    ): ContactDao = appDatabase.contactDao()

    /**
     * With no destructive fallback, data here survives upgrades only through the registered steps;
     * if a step is missing, Room throws when the database is first opened rather than clearing it.
     */
    @Singleton
    @Provides
    fun provideNonPurgeableDatabase(
        context: Context,
    ): NonPurgeableDatabase {
        // The database is a singleton that outlives any single component, so it is bound to the
        // application context rather than to whatever context was injected.
        val appContext = context.applicationContext
        return Room
            .databaseBuilder(
                appContext,
                NonPurgeableDatabase::class.java,
                NON_PURGEABLE_DB_NAME,
            ).addMigrations(
                offlineScanErrorCodeMigration,
                scannedConnectionIsUserMigration,
                scannedConnectionRebuildMigration,
                offlineScanRatingMigration,
                scannedConnectionDropPositionMigration,
                scannedConnectionEventIdMigration,
                offlineQualificationMigration,
            ).build()
    }

    /**
     * ConnectionDao lives in AppDatabase, so its rows are lost whenever that database falls back
     * to destructive recreation.
     */
    @Provides
    fun provideConnectionDao(
        appDatabase: AppDatabase,
    ): ConnectionDao = appDatabase.connectionDao()

    /**
     * The parameter is named appDatabase, but it receives the NonPurgeableDatabase instance.
     */
    @Provides
    fun provideNonPurgeableDao(
        appDatabase: NonPurgeableDatabase,
    ): NonPurgeableDao = appDatabase.nonPurgeableDao()

    /**
     * Adds a nullable column, so rows that already exist read errorCode as NULL.
     */
    class OfflineScanErrorCodeMigration : Migration(1, 2) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL("ALTER TABLE offlinescan ADD COLUMN errorCode TEXT")
        }
    }

    /**
     * SQLite requires a non-null default when adding a NOT NULL column, so every existing row gets
     * isUser = 1.
     */
    class ScannedConnectionIsUserMigration : Migration(2, 3) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL("ALTER TABLE scannedconnection ADD COLUMN isUser INTEGER DEFAULT 1 not null")
        }
    }

    /**
     * The table is rebuilt rather than altered in place: create the new table, copy the rows, drop
     * the old one, then rename. The copy must run before the drop or the rows are lost.
     */
    class ScannedConnectionRebuildMigration : Migration(3, 4) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            // userId becomes the primary key and firstName, lastName and isUser are NOT NULL, so
            // the copy below fails if old rows repeat a userId or hold NULL in those columns.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS scannedconnection_new (userId TEXT NOT NULL, " +
                    "firstName TEXT NOT NULL," +
                    "lastName TEXT NOT NULL," +
                    "image TEXT," +
                    "positionSecondary TEXT," +
                    "company TEXT," +
                    "position TEXT, " +
                    "isUser INTEGER NOT NULL," +
                    "status TEXT, " +
                    "PRIMARY KEY(userId))",
            )
            // Columns are listed by name on both sides, so they line up no matter how they were
            // ordered in the old table.
            database.execSQL(
                "INSERT INTO scannedconnection_new (userId, firstName,lastName,image,positionSecondary," +
                    "company,position, isUser,status) " +
                    "SELECT userId, firstName,lastName,image,positionSecondary,company,position, isUser,status " +
                    "FROM scannedconnection",
            )
            database.execSQL("DROP TABLE scannedconnection")
            // Renaming back to scannedconnection keeps every query that uses the old table name
            // working.
            database.execSQL("ALTER TABLE scannedconnection_new RENAME TO scannedconnection")
        }
    }

    /**
     * DEFAULT null behaves the same as giving no default: existing scans get a NULL rating.
     */
    class OfflineScanRatingMigration : Migration(4, 5) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL("ALTER TABLE offlinescan ADD COLUMN rating DOUBLE DEFAULT null")
        }
    }

    /**
     * Same rebuild as 3→4, but positionSecondary is left out of the new table.
     */
    class ScannedConnectionDropPositionMigration : Migration(5, 6) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS scannedconnection_new (userId TEXT NOT NULL, " +
                    "firstName TEXT NOT NULL," +
                    "lastName TEXT NOT NULL," +
                    "image TEXT," +
                    "company TEXT," +
                    "position TEXT, " +
                    "isUser INTEGER NOT NULL," +
                    "status TEXT, " +
                    "PRIMARY KEY(userId))",
            )
            // The SELECT omits positionSecondary, so its values are discarded when the old table
            // is dropped.
            database.execSQL(
                "INSERT INTO scannedconnection_new (userId, firstName,lastName,image," +
                    "company,position, isUser,status) " +
                    "SELECT userId, firstName,lastName,image,company,position, isUser,status " +
                    "FROM scannedconnection",
            )
            database.execSQL("DROP TABLE scannedconnection")
            database.execSQL("ALTER TABLE scannedconnection_new RENAME TO scannedconnection")
        }
    }

    class ScannedConnectionEventIdMigration : Migration(6, 7) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            // Nullable, so connections that existed before this step have no eventId.
            database.execSQL("ALTER TABLE scannedconnection ADD COLUMN eventId TEXT")
        }
    }

    /** 7->8: the qualifier forms kept for qualifying offline and the qualifications of offline scans. */
    class OfflineQualificationMigration : Migration(7, 8) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            // Both tables use IF NOT EXISTS. offlinequalifier holds one row per eventId, and
            // offlinequalification holds one row per scanId.
            database.execSQL("CREATE TABLE IF NOT EXISTS offlinequalifier (eventId TEXT NOT NULL, forms TEXT NOT NULL, PRIMARY KEY(eventId))")
            database.execSQL("CREATE TABLE IF NOT EXISTS offlinequalification (scanId INTEGER NOT NULL, answers TEXT NOT NULL, notes TEXT, tags TEXT, PRIMARY KEY(scanId))")
        }
    }

    /**
     * First step of AppDatabase's chain; contact_info is keyed by id, and its rating, note and
     * tags may be NULL.
     */
    class ContactInfoMigration : Migration(1, 2) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL("CREATE TABLE IF NOT EXISTS contact_info (id TEXT NOT NULL, rating DOUBLE, note TEXT, tags TEXT, PRIMARY KEY(id))")
        }
    }

    /**
     * The flag columns are INTEGER NOT NULL without defaults, which works only because the table
     * is created empty here.
     */
    class EventTableMigration : Migration(2, 3) {

        override fun migrate(
            database: SupportSQLiteDatabase,
        ) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS event (" +
                    "id TEXT NOT NULL, " +
                    "title TEXT NOT NULL, " +
                    "type TEXT NOT NULL, " +
                    "timezone TEXT, " +
                    "tabs TEXT NOT NULL, " +
                    "forceDatesInDeviceTimezone INTEGER NOT NULL, " +
                    "isDefaultSetting INTEGER NOT NULL, " +
                    "PRIMARY KEY(id))",
            )
        }
    }

    private companion object {

        /**
         * These are the on-disk file names; changing one makes Room open a new, empty file and
         * leaves the old data under the previous name.
         */
        private const val NON_PURGEABLE_DB_NAME = "non-purgeable.db"

        private const val DB_NAME = "database.db"
    }
}
