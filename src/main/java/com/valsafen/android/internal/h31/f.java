package com.valsafen.android.internal.h31;

import org.slf4j.helpers.MessageFormatter;

/** Message formatting helpers of the relocated SLF4J; delegates to MessageFormatter. */
public final class f {
    private f() {
    }

    public static Throwable k(Object[] argArray) {
        return MessageFormatter.getThrowableCandidate(argArray);
    }

    public static Object[] s(Object[] argArray) {
        return MessageFormatter.trimmedCopy(argArray);
    }
}
