/*
 * Adapts Room's database base class to short abstract methods that a subclass implements: each
 * final framework override forwards to one of them, wrapping the configuration in m on the way in
 * and copying results into the framework's collection types on the way out. Helper methods expose
 * threading and transaction calls under short names. Three public hooks replay the registered
 * callbacks for open, create and destructive migration.
 */
package com.valsafen.android.internal.ed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.gd.b;
import com.valsafen.android.internal.pd.e;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's RoomDatabase with the short member names hand-kept _Impl classes use. */
public abstract class w1 extends RoomDatabase {

    /** createOpenHelper. */
    protected abstract e j(m config);

    /** createInvalidationTracker. */
    protected abstract InvalidationTracker i();

    /** clearAllTables. */
    public abstract void f();

    /** getRequiredTypeConverters. */
    protected Map<Class<?>, List<Class<?>>> v() {
        // Empty by default, so a subclass with no type converters needs no override.
        return Collections.emptyMap();
    }

    /** getRequiredAutoMigrationSpecs. */
    public Set<Class<? extends a>> u() {
        return Collections.emptySet();
    }

    /** getAutoMigrations. */
    public List<b> m(Map<Class<? extends a>, a> autoMigrationSpecs) {
        // Empty by default: with no override, the database has no automatic migrations and needs
        // no specs.
        return Collections.emptyList();
    }

    /** getOpenHelper. */
    public e s() {
        // The cast holds when the subclass's j returned an e, since createOpenHelper hands back
        // what j builds.
        return (e) getOpenHelper();
    }

    /** assertNotMainThread. */
    public void c() {
        assertNotMainThread();
    }

    /** beginTransaction. */
    public void e() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void Q() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public void k() {
        endTransaction();
    }

    /** What a generated open-helper delegate does in onOpen: keep the database and start tracking. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        // Stored first, so the database is set by the time tracking starts and the callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // With no callbacks registered the list is null, so each hook checks before iterating.
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** What a generated open-helper delegate does in onCreate. */
    public void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** What a generated open-helper delegate does after dropAllTables. */
    public void onTablesDropped(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Wraps the framework configuration so the subclass reads context, name and factory
        // through m's short fields.
        return j(new m(config));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return i();
    }

    @Override
    public final void clearAllTables() {
        f();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return v();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Copied into a new set, widening the element type from a to AutoMigrationSpec.
        return new HashSet<Class<? extends AutoMigrationSpec>>(u());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Keeps only specs that are instances of a; others never reach the subclass. A map of two
        // specs where one is an a gives a one-entry map.
        Map<Class<? extends a>, a> ours = new HashMap<>();
        for (Map.Entry<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> entry : specs.entrySet()) {
            if (entry.getValue() instanceof a) {
                // asSubclass throws ClassCastException if the key class is not an a even though
                // its value is one.
                ours.put(entry.getKey().asSubclass(a.class), (a) entry.getValue());
            }
        }
        // The copy widens the element type from b to Migration.
        return new ArrayList<Migration>(m(ours));
    }
}
