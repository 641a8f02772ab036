/*
 * Holds six prebuilt two-argument lambdas, each created by c.c with its own integer key and
 * arranged in three pairs. In each pair, the odd-numbered lambda calls TagView with a particular
 * set of arguments. The even-numbered lambda passes its odd partner, read through the backtick
 * getter, as the last lambda argument of y7.a. Every body has the same shape: a bit test on
 * changed combined with composer.f() chooses between composer.x() and the real work, which sits
 * between a guarded x.r0 and x.q0 pair, and both paths return k2.a. The backtick properties only
 * forward to the mutable @JvmField fields, so reassigning a field changes what callers and the
 * even lambdas see.
 */
package com.valsafen.android.internal.tagview

import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.es0.k2
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.p5.w1
import com.valsafen.android.internal.p5.y1
import com.valsafen.android.internal.s4.u

/**
 * Singleton composable lambdas that show TagView in several setups,
 * each tag also wrapped in a surface.
 */

@Suppress("ktlint:standard:property-naming")
object TagViewComposables {
    /**
     * This getter reads the field on every access rather than caching it, so lambda2 picks up
     * whatever lambda1 holds at the moment lambda2 runs.
     */
    val `lambda-1`: Function2<u, Int, k2>
        get() = lambda1

    val `lambda-2`: Function2<u, Int, k2>
        get() = lambda2

    val `lambda-3`: Function2<u, Int, k2>
        get() = lambda3

    val `lambda-4`: Function2<u, Int, k2>
        get() = lambda4

    val `lambda-5`: Function2<u, Int, k2>
        get() = lambda5

    val `lambda-6`: Function2<u, Int, k2>
        get() = lambda6

    // Example usage with default colors
    @JvmField
    var lambda1: Function2<u, Int, k2> = c.c(
        -462873703,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 0xb) == 2 && composer.f()) {
            // This branch is taken only when changed masked with 0xb equals 2 and composer.f()
            // returns true. For example, changed = 2 gives 2 and qualifies, while changed = 3
            // gives 3 and changed = 10 gives 10, and both of those fall through to the else
            // branch.
            composer.x()
        } else {
            // The same x.b0() test guards both x.r0 here and x.q0 after the body, so the two calls
            // are made as a pair or not at all; keep them matched if the body grows.
            if (com.valsafen.android.internal.s4.x.b0()) {
                // The first argument repeats the key given to c.c for this lambda, and the same
                // holds in all six lambdas, so changing one key without the other leaves the pair
                // out of step.
                com.valsafen.android.internal.s4.x.r0(
                    -462873703,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-1.<anonymous> (TagView.kt:89)",
                )
            }
            // Only the text is supplied here; the other slots get null, 0L, 0L, null and null, so
            // no icon resource and no click lambda reach TagView.
            TagView("Central African Republic", null, 0L, 0L, null, null, composer, 6, 62)
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        // This is returned on both branches, so the lambda yields k2.a whether or not the body
        // ran.
        k2.a
    } as Function2<u, Int, k2>

    // Surface hosting lambda-1
    @JvmField
    var lambda2: Function2<u, Int, k2> = c.c(
        1849517460,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        if ((changed and 0xb) == 2 && composer.f()) {
            composer.x()
        } else {
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.r0(
                    1849517460,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-2.<anonymous> (TagView.kt:88)",
                )
            }
            // `lambda-1` is read when this lambda is invoked, not when it is built, so lambda1
            // only has to be set before lambda2 runs; the object's property order initializes
            // lambda1 first anyway.
            y7.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `lambda-1`, composer, 12582912, 127)
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        k2.a
    } as Function2<u, Int, k2>

    // Usage with default colors, a leading icon and an empty click handler
    @JvmField
    var lambda3: Function2<u, Int, k2> = c.c(
        -1411373254,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        if ((changed and 0xb) == 2 && composer.f()) {
            composer.x()
        } else {
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.r0(
                    -1411373254,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-3.<anonymous> (TagView.kt:99)",
                )
            }
            // Compared with lambda1, the fifth argument becomes the R.drawable.ic_eye resource and
            // the sixth a lambda that just returns k2.a. The trailing integer pair also changes,
            // from 6, 62 to 196614, 14.
            TagView(
                "Central African Republic",
                null,
                0L,
                0L,
                R.drawable.ic_eye,
                { k2.a },
                composer,
                196614,
                14,
            )
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        k2.a
    } as Function2<u, Int, k2>

    // Surface hosting lambda-3
    @JvmField
    var lambda4: Function2<u, Int, k2> = c.c(
        74729013,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        if ((changed and 0xb) == 2 && composer.f()) {
            composer.x()
        } else {
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.r0(
                    74729013,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-4.<anonymous> (TagView.kt:98)",
                )
            }
            // This call is identical to those in lambda2 and lambda6 except for the lambda passed,
            // so the three even lambdas differ only in the key and in which TagView setup they
            // wrap.
            y7.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `lambda-3`, composer, 12582912, 127)
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        k2.a
    } as Function2<u, Int, k2>

    // Usage with a blue color and the same blue at 10% alpha
    @JvmField
    var lambda5: Function2<u, Int, k2> = c.c(
        -2083403737,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        if ((changed and 0xb) == 2 && composer.f()) {
            composer.x()
        } else {
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.r0(
                    -2083403737,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-5.<anonymous> (TagView.kt:113)",
                )
            }
            // The color is kept in a local so the same value feeds both the third TagView argument
            // and w1.w, which derives the fourth; changing it here moves both together.
            val unselectedColor = y1.c(0, 0, 255, 255)
            TagView(
                "Central African Republic",
                null,
                unselectedColor,
                w1.w(unselectedColor, 0.1f, 0f, 0f, 0f, 14, null),
                null,
                null,
                composer,
                3462,
                50,
            )
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        k2.a
    } as Function2<u, Int, k2>

    // Surface hosting lambda-5
    @JvmField
    var lambda6: Function2<u, Int, k2> = c.c(
        881245580,
        false,
    ) @com.valsafen.android.internal.s4.i @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable") { composer: u, changed: Int ->
        if ((changed and 0xb) == 2 && composer.f()) {
            composer.x()
        } else {
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.r0(
                    881245580,
                    changed,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.customfieldviews.ComposableSingletons\$TagViewKt.lambda-6.<anonymous> (TagView.kt:112)",
                )
            }
            // Like the other even lambdas, this reads the `lambda-5` getter at call time, so a
            // reassigned lambda5 is what gets hosted.
            y7.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `lambda-5`, composer, 12582912, 127)
            if (com.valsafen.android.internal.s4.x.b0()) {
                com.valsafen.android.internal.s4.x.q0()
            }
        }
        k2.a
    } as Function2<u, Int, k2>
}
