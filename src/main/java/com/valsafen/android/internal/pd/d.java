package com.valsafen.android.internal.pd;

import android.database.Cursor;
import android.database.MatrixCursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Delegates to a SupportSQLiteDatabase under its short member names. */
public final class d {
    public final SupportSQLiteDatabase real;

    public d(SupportSQLiteDatabase real) {
        this.real = real;
    }

    /**
     * execSQL. The SDK's encoded SQL strings are empty in this tree; an empty statement runs
     * nothing (as in SQLite itself) instead of failing in the framework.
     */
    public void P3(String sql) {
        if (sql.trim().isEmpty()) {
            return;
        }
        real.execSQL(sql);
    }

    /** query; an empty statement (see P3) has no rows. */
    public Cursor U5(String query) {
        if (query.trim().isEmpty()) {
            return new MatrixCursor(new String[0]);
        }
        return real.query(query);
    }

    /** inTransaction. */
    public boolean l6() {
        return real.inTransaction();
    }
}
