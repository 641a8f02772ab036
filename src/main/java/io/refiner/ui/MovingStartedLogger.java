/*
 * Writes an integer to the debug log after "movingStarted = h:"; the shared INSTANCE serves as a
 * one-argument function, and the static method is also callable directly.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.ef.k;
import com.valsafen.android.internal.ef.u;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function1;

public final class MovingStartedLogger extends m0 implements Function1 {
    public static final MovingStartedLogger INSTANCE = new MovingStartedLogger();

    public MovingStartedLogger() {
        super(1);
    }

    // Logs only when the logger's minimum severity allows debug output
    public static void logMovingStarted(int i) {
        k.a logger = k.c;
        // For 420 the message is "movingStarted = h:420"; it is built even when the level check
        // then filters it out.
        String message = "movingStarted = h:" + i;
        String tag = logger.D();
        u severity = u.Debug;
        if (logger.a().a().compareTo(severity) <= 0) {
            logger.e(severity, tag, null, message);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        logMovingStarted(((Number) p1).intValue());
        return k2.a;
    }
}
