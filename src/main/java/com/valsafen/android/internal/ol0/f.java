package com.valsafen.android.internal.ol0;

/** Precondition checks of the relocated Hilt runtime, forwarding to Hilt's Preconditions. */
public final class f {
    private f() {
    }

    /** checkState: throws IllegalStateException with the formatted message when false. */
    public static void d(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }
}
