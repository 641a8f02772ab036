package com.valsafen.android.internal.ef;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.LoggerConfig;
import co.touchlab.kermit.Severity;

/** Kermit's Logger under its relocated name; the companion {@link #c} forwards to the real one. */
public class k {
    /** Companion */
    public static final a c = new a();

    /** Logger.Companion under its relocated name. */
    public static final class a {
        /** getTag */
        public String D() {
            return Logger.Companion.getTag();
        }

        /** getConfig */
        public b a() {
            return new b(Logger.Companion.getConfig());
        }

        /** processLog */
        public void e(u severity, String tag, Throwable throwable, String message) {
            Logger.Companion.processLog(Severity.valueOf(severity.name()), tag, throwable, message);
        }
    }

    /** LoggerConfig under its relocated name. */
    public static final class b {
        private final LoggerConfig config;

        b(LoggerConfig config) {
            this.config = config;
        }

        /** getMinSeverity */
        public u a() {
            return u.valueOf(config.getMinSeverity().name());
        }
    }
}
