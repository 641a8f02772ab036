/*
 * Unchecked exception for startup failures, with constructors taking a message, a cause, or both;
 * because it is a RuntimeException, callers need not declare it.
 */
package com.valsafen.android.internal.sd;

import com.valsafen.android.internal.n.c1;
import com.valsafen.android.internal.n.o0;

@c1({c1.a.LIBRARY})
public final class StartupException extends RuntimeException {
    public StartupException(@o0 String message) {
        super(message);
    }

    public StartupException(@o0 Throwable cause) {
        super(cause);
    }

    public StartupException(@o0 String message, @o0 Throwable cause) {
        super(message, cause);
    }
}
