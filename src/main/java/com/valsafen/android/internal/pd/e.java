/*
 * Wraps the SupportSQLiteOpenHelper API behind short names. The builder from b.a collects a name
 * and a callback, and its b() gives a configuration b. Factory c turns that configuration into a
 * helper e, and T2 hands out the writable database wrapped in d. Every standard helper method only
 * forwards to the wrapped helper.
 */
package com.valsafen.android.internal.pd;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A SupportSQLiteOpenHelper that delegates to the factory's helper; T2() = writable database. */
public final class e implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper real;

    public e(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    /**
     * Each call asks the wrapped helper for its writable database, which may open or create it,
     * and wraps the result in a new d.
     */
    public d T2() {
        return new d(real.getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }

    /** SupportSQLiteOpenHelper.Configuration; a(context) = builder(context). */
    public static final class b {
        public final Configuration real;

        b(Configuration real) {
            this.real = real;
        }

        public static a a(Context context) {
            return new a(Configuration.builder(context));
        }

        /** Configuration.Builder: d = name, c = callback, b = build. */
        public static final class a {
            private final Configuration.Builder builder;

            a(Configuration.Builder builder) {
                this.builder = builder;
            }

            /**
             * Each setter returns the same builder, so the calls chain until b().
             */
            public a d(String name) {
                builder.name(name);
                return this;
            }

            public a c(Callback callback) {
                builder.callback(callback);
                return this;
            }

            public b b() {
                return new b(builder.build());
            }
        }
    }

    /** SupportSQLiteOpenHelper.Factory; a(configuration) = create. */
    public static final class c {
        private final Factory real;

        public c(Factory real) {
            this.real = real;
        }

        /**
         * Only the built Configuration is read from b; the factory's helper comes back wrapped in
         * e.
         */
        public e a(b configuration) {
            return new e(real.create(configuration.real));
        }
    }
}
