/*
 * Opens the Room AppDatabase by file name under Robolectric and checks each DAO, reopening with
 * rows kept, the empty state, a hand-made version 11 file that must open with its rows, and a
 * hand-made version 8 file that must be refused. DAO calls go through io(), on a fresh
 * single-thread executor, because Room by default refuses queries on the main thread. The
 * file-based tests write their tables with raw SQLiteDatabase before Room opens the same file.
 */
package net.pelvevik.android.core.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.valsafen.android.internal.entity.Area
import com.valsafen.android.internal.entity.GeoZone
import com.valsafen.android.internal.entity.Position
import com.valsafen.android.internal.entity.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PelvevikDatabaseTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun <T> io(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // get() rethrows a failure from block wrapped in ExecutionException, which is why the
            // version 8 test inspects the cause.
            return executor.submit(block).get()
        } finally {
            // Each executor serves one task and is shut down even when get() throws.
            executor.shutdown()
        }
    }

    /**
     * Always the same file, so a second open() sees what the first one stored.
     */
    private fun open(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, NAME).build()

    @Test
    fun opensAndStoresThroughEachDao() {
        val db = open()
        io {
            db.zoneDao().insertAll(listOf(GeoZone("z1", "Hall A", 59.9, 10.7, 40.0)))
            db.areaDao().insertAll(listOf(Area("a1", "Stand 12", listOf("b1", "b2"))))
            // Both positions are given id 0, yet both must be stored: one is found after 1,500 and
            // one is deleted before it.
            db.positionDao().insert(Position(0, "z1", 59.9, 10.7, 3.5, 1_000L))
            // A position without a zone; zoneId is nullable, as in the version 11 table below.
            db.positionDao().insert(Position(0, null, 59.8, 10.6, 9.0, 2_000L))
            db.settingsDao().save(Settings(1, 30, true))
        }
        assertEquals(listOf("Hall A"), io { db.zoneDao().getAll() }.map { it.name })
        assertEquals(listOf("b1", "b2"), io { db.areaDao().getAll() }.single().beaconIds)
        // Only the row stamped 2,000 is later than 1,500; the 1,000 row is the one deleteBefore
        // then removes, hence the count of 1.
        assertEquals(listOf(2_000L), io { db.positionDao().getSince(1_500L) }.map { it.timestamp })
        assertEquals(1, io { db.positionDao().deleteBefore(1_500L) })
        assertEquals(30, io { db.settingsDao().get() }!!.pollIntervalSeconds)
        db.close()
        // Reopening checks the stored identity and the schema, and keeps the rows.
        val again = open()
        // One row is left after reopening: the 2,000 one, since deleteBefore(1_500) removed the
        // other before the close.
        assertEquals(1, io { again.positionDao().getSince(0) }.size)
        again.close()
    }

    @Test
    fun emptyDatabaseHasNoSettings() {
        val db = open()
        // A new database has no settings row, so get() gives null rather than a default.
        assertNull(io { db.settingsDao().get() })
        io { db.areaDao().deleteAll() }
        // deleteAll on an empty table must succeed and leave it empty.
        assertFalse(io { db.areaDao().getAll() }.isNotEmpty())
        db.close()
    }

    @Test
    fun migratesFromVersion11KeepingRows() {
        // The file is written before Room opens it, so Room finds an existing database rather than
        // creating one.
        val file = context.getDatabasePath(NAME)
        file.parentFile?.mkdirs()
        // Setting version stamps the file's user_version, which Room reads to choose the
        // migrations to run.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE GeoZone (id TEXT NOT NULL, name TEXT NOT NULL, lat REAL NOT NULL, lng REAL NOT NULL, radius REAL NOT NULL, PRIMARY KEY(id))")
            execSQL("CREATE TABLE Position (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, zoneId TEXT, lat REAL NOT NULL, lng REAL NOT NULL, accuracy REAL NOT NULL, timestamp INTEGER NOT NULL)")
            execSQL("CREATE TABLE Area (id TEXT NOT NULL, name TEXT NOT NULL, beaconIds TEXT NOT NULL, PRIMARY KEY(id))")
            execSQL("CREATE TABLE Settings (id INTEGER NOT NULL, pollIntervalSeconds INTEGER NOT NULL, uploadEnabled INTEGER NOT NULL, PRIMARY KEY(id))")
            execSQL("INSERT INTO GeoZone VALUES ('z7', 'Lobby', 1.0, 2.0, 15.0)")
            execSQL("INSERT INTO Settings VALUES (1, 60, 0)")
            version = 11
            close()
        }
        val db = open()
        assertEquals(listOf("z7"), io { db.zoneDao().getAll() }.map { it.id })
        // The uploadEnabled column stored as 0 must read back as false.
        assertFalse(io { db.settingsDao().get() }!!.uploadEnabled)
        db.close()
    }

    @Test
    fun version8SchemaIsNotMigratedBecauseTheTreeHoldsNoMigrationSql() {
        // Migration8To9..Migration10To11 run only encoded statements, which are empty in this tree,
        // so a version 8 database keeps its old tables and Room's schema check refuses it.
        val file = context.getDatabasePath(NAME)
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Zone (id TEXT NOT NULL, name TEXT NOT NULL, lat REAL NOT NULL, lng REAL NOT NULL, radius REAL NOT NULL, PRIMARY KEY(id))")
            execSQL("INSERT INTO Zone VALUES ('z1', 'Hall', 1.0, 2.0, 3.0)")
            version = 8
            close()
        }
        val db = open()
        // Room opens the file on the first query, so the refusal shows up here, wrapped by io() in
        // an ExecutionException.
        val error = runCatching { io { db.zoneDao().getAll() } }.exceptionOrNull()
        assertTrue(error?.cause is IllegalStateException)
        assertTrue(error!!.cause!!.message!!.contains("Migration didn't properly handle"))
        db.close()
    }

    private companion object {
        /**
         * Shared by open() and the raw SQLite setups, so both reach the same file.
         */
        const val NAME = "pelvevik.db"
    }
}
