/*
 * Checks the two Room databases that DatabaseModule builds: each opens empty and stores rows
 * through its DAOs, and old files written at an earlier schema version are migrated with their
 * rows kept. It also checks what happens to a file at a version with no migration path.
 * oldDatabase writes such a file with plain SQLite at the path Room will open. The cached app
 * database is rebuilt when no path exists, while the non-purgeable one fails and leaves the file
 * untouched.
 */
package com.valsafen.android.internal.di

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.dravono.apps.core.data.db.room.model.ConnectionEntity
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity
import com.dravono.apps.core.data.db.room.model.EventEntity
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.dravono.apps.core.data.db.room.model.ScannedConnectionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseModuleTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, which is the test thread.
    private fun <T> io(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // get blocks for the result and rethrows a failure as ExecutionException with the
            // original as cause, which the failing-migration test relies on.
            return executor.submit(block).get()
        } finally {
            executor.shutdown()
        }
    }

    /** Writes a database file at [version] with [statements], the way an old app build left it. */
    private fun oldDatabase(name: String, version: Int, vararg statements: String) {
        // getDatabasePath is where Room looks for a database of this name, so the file written
        // here is the one the provider opens.
        val file = context.getDatabasePath(name)
        // The databases directory may not exist yet in a fresh test application.
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        try {
            statements.forEach { db.execSQL(it) }
            // Setting version writes SQLite's user_version, which Room reads to decide which
            // migrations to run.
            db.version = version
        } finally {
            // Closed in finally so Room can open the file afterwards.
            db.close()
        }
    }

    @Test
    fun appDatabaseOpensAndStores() {
        val db = DatabaseModule().provideAppDatabase(context)
        val module = DatabaseModule()
        io {
            module.provideContactDao(db).saveContactInfo(ContactInfoEntity("u1", 4.5, "met at booth", "lead,vip"))
            module.provideConnectionDao(db).saveConnections(listOf(ConnectionEntity("c1", "Ada", "Lovelace", "Analytical", "CTO", null)))
            // The two booleans end the event; the first one is read back as
            // forceDatesInDeviceTimezone below.
            module.provideContactDao(db).saveEvent(EventEntity("e1", "Expo", "EVENT", "Europe/Oslo", "SESSIONS,PEOPLE", true, false))
        }
        assertEquals("met at booth", io { db.contactDao().getContactInfo("u1") }?.note)
        assertEquals("Lovelace", io { db.connectionDao().getConnection("c1") }?.lastName)
        val event = io { db.contactDao().getEvent("e1") }
        assertNotNull(event)
        assertTrue(event!!.forceDatesInDeviceTimezone)
        assertEquals("SESSIONS,PEOPLE", event.tabs)
        // An unknown id reads back as null rather than throwing.
        assertNull(io { db.contactDao().getContactInfo("nobody") })
        db.close()
    }

    @Test
    fun nonPurgeableDatabaseOpensAndStores() {
        val db = DatabaseModule().provideNonPurgeableDatabase(context)
        val dao = DatabaseModule().provideNonPurgeableDao(db)
        // Id 0 leaves the key to the database, and the returned id is then used for the rating
        // update and the read.
        val id = io { dao.insertOfflineScan(OfflineScanEntity(0, "QR:123", "e1", 1000L, null, null)) }
        io { dao.setOfflineScanRating(id, 3.0) }
        io { dao.saveScannedConnection(ScannedConnectionEntity("u9", "Grace", "Hopper", null, "Navy", "RADM", true, "CONNECTED", "e1")) }
        // The rating set after insertion is read back exactly, with zero tolerance.
        assertEquals(3.0, io { dao.getOfflineScan(id) }!!.rating!!, 0.0)
        assertEquals(listOf("u9"), io { dao.getScannedConnections("e1") }.map { it.userId })
        db.close()
    }

    @Test
    fun appDatabaseMigratesFromVersion1KeepingRows() {
        oldDatabase(
            "database.db", 1,
            "CREATE TABLE connection (id TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, " +
                "company TEXT, position TEXT, image TEXT, PRIMARY KEY(id))",
            "INSERT INTO connection VALUES ('c1', 'Ada', 'Lovelace', 'Analytical', 'CTO', NULL)",
            "INSERT INTO connection VALUES ('c2', 'Alan', 'Turing', NULL, NULL, 'https://img/2')",
        )
        // Room opens lazily, so the migration runs at the first query inside io, not here.
        val db = DatabaseModule().provideAppDatabase(context)
        val connections = io { db.connectionDao().getConnections() }
        // Both old rows survive in insertion order, and the nullable image of the second row is
        // kept.
        assertEquals(listOf("c1", "c2"), connections.map { it.id })
        assertEquals("https://img/2", connections[1].image)
        // Tables from 1->2 and 2->3 exist and work.
        io { db.contactDao().saveContactInfo(ContactInfoEntity("c1", null, "note", null)) }
        // Null timezone and empty tabs are accepted in a migrated event row.
        io { db.contactDao().saveEvent(EventEntity("e1", "Expo", "EVENT", null, "", false, true)) }
        assertEquals("note", io { db.contactDao().getContactInfo("c1") }?.note)
        assertEquals(listOf("e1"), io { db.contactDao().getEvents() }.map { it.id })
        db.close()
    }

    @Test
    fun appDatabaseMigratesFromVersion2KeepingContactInfo() {
        // Version 2 already has the contact_info table, so only the later steps run.
        oldDatabase(
            "database.db", 2,
            "CREATE TABLE connection (id TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, " +
                "company TEXT, position TEXT, image TEXT, PRIMARY KEY(id))",
            "CREATE TABLE contact_info (id TEXT NOT NULL, rating DOUBLE, note TEXT, tags TEXT, PRIMARY KEY(id))",
            "INSERT INTO contact_info VALUES ('u1', 2.5, 'call back', 'lead')",
        )
        val db = DatabaseModule().provideAppDatabase(context)
        // The double rating and the tags written at version 2 come through the later migrations
        // unchanged.
        val info = io { db.contactDao().getContactInfo("u1") }!!
        assertEquals(2.5, info.rating!!, 0.0)
        assertEquals("lead", info.tags)
        db.close()
    }

    @Test
    fun nonPurgeableDatabaseMigratesFromVersion1KeepingRows() {
        // Version 1 has neither errorCode, rating nor isUser, and scannedconnection still has
        // positionSecondary.
        oldDatabase(
            "non-purgeable.db", 1,
            "CREATE TABLE offlinescan (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL, " +
                "eventId TEXT NOT NULL, scannedAt INTEGER NOT NULL)",
            "CREATE TABLE scannedconnection (userId TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, " +
                "image TEXT, positionSecondary TEXT, company TEXT, position TEXT, status TEXT, PRIMARY KEY(userId))",
            "INSERT INTO offlinescan (content, eventId, scannedAt) VALUES ('QR:1', 'e1', 100)",
            "INSERT INTO offlinescan (content, eventId, scannedAt) VALUES ('QR:2', 'e1', 200)",
            "INSERT INTO scannedconnection VALUES ('u1', 'Ada', 'Lovelace', NULL, 'Countess', 'Analytical', 'CTO', 'PENDING')",
        )
        val db = DatabaseModule().provideNonPurgeableDatabase(context)
        val dao = db.nonPurgeableDao()
        // The scan with scannedAt 200 comes back first, ahead of the one with 100.
        val scans = io { dao.getOfflineScans("e1") }
        assertEquals(listOf("QR:2", "QR:1"), scans.map { it.content })
        // Columns added after version 1 read as null for rows that predate them.
        assertTrue(scans.all { it.errorCode == null && it.rating == null })
        val person = io { dao.getScannedConnection("u1") }!!
        // 2->3 made old rows users; 5->6 dropped positionSecondary; 6->7 added an empty eventId.
        assertTrue(person.isUser)
        assertEquals("CTO", person.position)
        assertEquals("PENDING", person.status)
        assertNull(person.eventId)
        // New rows keep counting after the old ids.
        val id = io { dao.insertOfflineScan(OfflineScanEntity(0, "QR:3", "e1", 300L, "E42", 1.0)) }
        // The old rows took ids 1 and 2, so the next one is 3.
        assertEquals(3L, id)
        // 7->8 added the tables of the offline qualification.
        io { dao.saveOfflineQualification(com.dravono.apps.core.data.db.room.model.OfflineQualificationEntity(id, "{}", "met at booth", null)) }
        assertEquals("met at booth", io { dao.getOfflineQualification(id) }?.notes)
        db.close()
    }

    @Test
    fun nonPurgeableDatabaseMigratesFromVersion4KeepingRows() {
        // Version 4 already has the errorCode and isUser columns but no rating.
        oldDatabase(
            "non-purgeable.db", 4,
            "CREATE TABLE offlinescan (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL, " +
                "eventId TEXT NOT NULL, scannedAt INTEGER NOT NULL, errorCode TEXT)",
            "CREATE TABLE scannedconnection (userId TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, " +
                "image TEXT, positionSecondary TEXT, company TEXT, position TEXT, isUser INTEGER NOT NULL, status TEXT, " +
                "PRIMARY KEY(userId))",
            "INSERT INTO offlinescan (content, eventId, scannedAt, errorCode) VALUES ('QR:9', 'e2', 5, 'NOT_FOUND')",
            "INSERT INTO scannedconnection VALUES ('u2', 'Alan', 'Turing', 'img', NULL, NULL, NULL, 0, NULL)",
        )
        val db = DatabaseModule().provideNonPurgeableDatabase(context)
        val scan = io { db.nonPurgeableDao().getOfflineScans("e2") }.single()
        // From version 4 the stored errorCode survives, and rating, added later, is null.
        assertEquals("NOT_FOUND", scan.errorCode)
        assertNull(scan.rating)
        // The 2->3 step does not run from version 4, so the stored 0 stays and the row is not a
        // user.
        assertFalse(io { db.nonPurgeableDao().getScannedConnection("u2") }!!.isUser)
        db.close()
    }

    @Test
    fun appDatabaseWithoutAMigrationPathIsRebuilt() {
        // A version Room has no path from (here a newer one) is wiped: this database is only a cache.
        oldDatabase(
            "database.db", 9,
            "CREATE TABLE connection (id TEXT NOT NULL, PRIMARY KEY(id))",
            "INSERT INTO connection VALUES ('old')",
        )
        val db = DatabaseModule().provideAppDatabase(context)
        // The old row is gone and the rebuilt table takes new rows.
        assertTrue(io { db.connectionDao().getConnections() }.isEmpty())
        io { db.connectionDao().saveConnections(listOf(ConnectionEntity("n1", "New", "Row", null, null, null))) }
        assertEquals(1, io { db.connectionDao().getConnections() }.size)
        db.close()
    }

    @Test
    fun nonPurgeableDatabaseWithoutAMigrationPathFailsInsteadOfWiping() {
        oldDatabase(
            "non-purgeable.db", 9,
            "CREATE TABLE offlinescan (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL)",
            "INSERT INTO offlinescan (content) VALUES ('QR:kept')",
        )
        val db = DatabaseModule().provideNonPurgeableDatabase(context)
        // The failure surfaces only at the first query; runCatching catches the ExecutionException
        // from io, whose cause must be an IllegalStateException.
        val error = runCatching { io { db.nonPurgeableDao().getOfflineScans("e1") } }.exceptionOrNull()
        assertTrue(error?.cause is IllegalStateException)
        db.close()
        // The scan is still on disk.
        val raw = SQLiteDatabase.openDatabase(context.getDatabasePath("non-purgeable.db").path, null, SQLiteDatabase.OPEN_READONLY)
        // use closes the cursor even if an assertion fails.
        raw.rawQuery("SELECT content FROM offlinescan", null).use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("QR:kept", cursor.getString(0))
        }
        raw.close()
    }
}
