/*
 * Defines three lambdas created through c.c with fixed integer keys: lambda3 passes lambda2 to
 * y7.a, and lambda2 calls FeedbackComponent with a null first argument and two empty callbacks.
 * Each body is entered only when the changed bits differ from 2 or composer.f() returns false;
 * otherwise composer.x() runs instead. While x.b0() returns true, x.r0 is called before the body
 * with the same key and a source label, and x.q0 is called after it.
 */
package com.valsafen.android.internal.feedback

import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x

internal object FeedbackComponentSingletons {
    @JvmField
    var lambda1 = c.c(-1520322135, false) { composer: u, changed: Int ->
        // Runs the body unless nothing changed and the composer may skip it
        if ((changed and 0xb) != 2 || !composer.f()) {
            if (x.b0()) {
                x.r0(
                    -1520322135,
                    changed,
                    -1,
                    "com.dravono.apps.feature.community.event.details.feedback.ui.ComposableSingletons\$FeedbackComponentKt.lambda-1.<anonymous> (FeedbackComponent.kt:43)"
                )
            }
            if (x.b0()) {
                x.q0()
            }
        } else {
            // Reached when changed and 0xb equals 2 (for example, changed = 2 or 6) and
            // composer.f() returns true.
            composer.x()
        }
    }

    @JvmField
    var lambda2 = c.c(-2040246639, false) { composer: u, changed: Int ->
        // Runs the body unless nothing changed and the composer may skip it
        if ((changed and 0xb) != 2 || !composer.f()) {
            if (x.b0()) {
                x.r0(
                    -2040246639,
                    changed,
                    -1,
                    "com.dravono.apps.feature.community.event.details.feedback.ui.ComposableSingletons\$FeedbackComponentKt.lambda-2.<anonymous> (FeedbackComponent.kt:108)"
                )
            }
            // Both callbacks are empty, so anything that invokes them has no effect here.
            FeedbackComponent(
                null,
                {

                },
                {

                },
                composer,
                432,
                1
            )
            if (x.b0()) {
                x.q0()
            }
        } else {
            composer.x()
        }
    }

    @JvmField
    var lambda3 = c.c(-701313780, false) { composer: u, changed: Int ->
        // Runs the body unless nothing changed and the composer may skip it
        if ((changed and 0xb) != 2 || !composer.f()) {
            if (x.b0()) {
                x.r0(
                    -701313780,
                    changed,
                    -1,
                    "com.dravono.apps.feature.community.event.details.feedback.ui.ComposableSingletons\$FeedbackComponentKt.lambda-3.<anonymous> (FeedbackComponent.kt:107)"
                )
            }
            // lambda2 is read from the object's var on each run, so reassigning that field changes
            // what y7.a receives.
            y7.a(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                FeedbackComponentSingletons.lambda2,
                composer,
                12582912,
                127
            )
            if (x.b0()) {
                x.q0()
            }
        } else {
            composer.x()
        }
    }
}
