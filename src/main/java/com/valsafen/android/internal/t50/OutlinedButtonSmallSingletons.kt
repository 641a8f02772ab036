/*
 * Builds two composable lambdas: smallButtonLambda1 renders an OutlinedButtonSmall labelled
 * "Connect" with an empty click handler, and smallButtonLambda2 passes it as content to y7.a with
 * every other argument null or zero. Both use the same guard as the medium singletons:
 * composer.x() runs alone when the bits masked with 0x0b equal 2 and composer.f() returns true.
 * Otherwise the body runs between traceEventStart and q0(), each called only when b0() returns
 * true.
 */
package com.valsafen.android.internal.t50

import com.valsafen.android.internal.d5.composableLambdaInstance
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.Composer
import com.valsafen.android.internal.s4.b0
import com.valsafen.android.internal.s4.q0
import com.valsafen.android.internal.s4.traceEventStart

internal object OutlinedButtonSmallSingletons {

    var smallButtonLambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1924485183,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(-1924485183, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonSmallKt.lambda-1.<anonymous> (OutlinedButtonSmall.kt:48)")
                }
                // Passes trailing arguments 0x01b0 and 0x01 after the composer.
                OutlinedButtonSmall(null, {}, "Connect", composer, 0x01b0, 0x01)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var smallButtonLambda2: (Composer, Int) -> Unit = composableLambdaInstance(
        1665126502,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(1665126502, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonSmallKt.lambda-2.<anonymous> (OutlinedButtonSmall.kt:47)")
                }
                // smallButtonLambda1 is read each time this lambda runs, so reassigning that var
                // changes the content shown here.
                y7.a(null, null, 0L, 0L, 0F, 0F,
                    null,
                     smallButtonLambda1,
                    composer, 0xc0_0000, 0x7f)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit
}
