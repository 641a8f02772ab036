/*
 * Writes one "closingStarted" debug log per invoke and does nothing else; having no state, it is
 * shared through a single INSTANCE.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.ef.k;
import com.valsafen.android.internal.ef.u;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function0;

public final class ClosingStartedLogger extends m0 implements Function0 {
    public static final ClosingStartedLogger INSTANCE = new ClosingStartedLogger();

    public ClosingStartedLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        k.a logger = k.c;
        String tag = logger.D();
        u severity = u.Debug;
        // The compareTo check drops the message when the level from logger.a().a() orders after
        // Debug.
        if (logger.a().a().compareTo(severity) <= 0) {
            logger.e(severity, tag, null, "closingStarted");
        }
        return k2.a;
    }
}
