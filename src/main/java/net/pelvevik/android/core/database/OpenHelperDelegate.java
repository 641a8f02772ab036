/*
 * Room's open helper calls this delegate to build the four tables on a new database, drop them
 * when the schema is recreated, and pass create and open events on to AppDatabase_Impl. On open it
 * checks each table against a hand-built description of its columns. The table DDL, the TABLES
 * list and the expected column maps must be kept in step, or validation fails.
 */
package net.pelvevik.android.core.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Creates, drops and validates the version 12 tables of {@link AppDatabase}. */
final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Both dropping and validation walk this array in order, so validation reports the first
     * mismatching table in this order.
     */
    private static final String[] TABLES = {"GeoZone", "Position", "Area", "Settings"};

    /**
     * Receives the drop, create and open callbacks after this delegate has done its own work.
     */
    private final AppDatabase_Impl database;

    /**
     * The version is passed straight to Room's delegate and is not checked here.
     */
    OpenHelperDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a database that already holds some of the tables
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeoZone` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, "
                + "`lng` REAL NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`id`))");
        // zoneId is the only nullable column in the schema; validation expects it with notNull
        // false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zoneId` TEXT, "
                + "`lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Area` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `beaconIds` TEXT NOT NULL, "
                + "PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `pollIntervalSeconds` INTEGER NOT NULL, "
                + "`uploadEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Room's callbacks run only after every table is gone.
        database.onTablesDropped(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        Map<String, TableInfo> expected = new HashMap<>();
        expected.put("GeoZone", table("GeoZone", column("id", "TEXT", true, 1), column("name", "TEXT", true, 0),
                column("lat", "REAL", true, 0), column("lng", "REAL", true, 0), column("radius", "REAL", true, 0)));
        expected.put("Position", table("Position", column("id", "INTEGER", true, 1), column("zoneId", "TEXT", false, 0),
                column("lat", "REAL", true, 0), column("lng", "REAL", true, 0), column("accuracy", "REAL", true, 0),
                column("timestamp", "INTEGER", true, 0)));
        expected.put("Area", table("Area", column("id", "TEXT", true, 1), column("name", "TEXT", true, 0),
                column("beaconIds", "TEXT", true, 0)));
        expected.put("Settings", table("Settings", column("id", "INTEGER", true, 1),
                column("pollIntervalSeconds", "INTEGER", true, 0), column("uploadEnabled", "INTEGER", true, 0)));
        // Returns at the first table whose stored description differs, so later tables go
        // unchecked.
        for (String name : TABLES) {
            TableInfo want = expected.get(name);
            TableInfo found = TableInfo.read(db, name);
            // want is never null because every name in TABLES was put into expected above. found
            // comes from the live database, so a missing table or a changed column type fails
            // here.
            if (!want.equals(found)) {
                // For a changed GeoZone table, the message starts with
                // "GeoZone(net.pelvevik.android.core.database)." followed by both descriptions.
                return new RoomOpenHelper.ValidationResult(false,
                        name + "(net.pelvevik.android.core.database).\n Expected:\n" + want + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * primaryKeyPosition is 1 for the single key column and 0 for all others; no default value is
     * declared.
     */
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * Keys the columns by name, so a repeated name would keep only the last column. No foreign
     * keys or indices are declared.
     */
    private static TableInfo table(String name, TableInfo.Column... columns) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (TableInfo.Column c : columns) {
            map.put(c.name, c);
        }
        return new TableInfo(name, map, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
    }
}
