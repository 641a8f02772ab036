/*
 * Builds eight composable lambdas in pairs: each odd-numbered lambda renders one
 * OutlinedButtonMedium with the text "Outlined medium button", an empty click handler and false as
 * its fourth argument, and the even-numbered lambda after it passes that lambda as content to
 * y7.a. The pairs differ only in whether R.drawable.button_icon or null is passed as the icon and
 * in the two trailing integers. Every lambda shares one guard on its bits parameter and composer,
 * and brackets its body with traceEventStart and q0(), each called only when b0() returns true.
 */
package com.valsafen.android.internal.t50

import com.valsafen.android.internal.b40.R
import com.valsafen.android.internal.d5.composableLambdaInstance
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.Composer
import com.valsafen.android.internal.s4.b0
import com.valsafen.android.internal.s4.q0
import com.valsafen.android.internal.s4.traceEventStart

// Composable lambda singletons for the outlined medium button.
internal object OutlinedButtonMediumSingletons {

    /**
     * Passes R.drawable.button_icon with trailing arguments 0x01b0 and 0x09, and is rendered by
     * mediumButtonLambda2.
     */
    var mediumButtonLambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        107178602,
        false,
        { composer: Composer, bits: Int ->
        if ((bits and 0x0b) != 0x02 || !composer.f()) {
            if (b0()) {
                // The trace key matches the composableLambdaInstance key 107178602, as in every
                // lambda here.
                traceEventStart(
                    107178602,
                    bits,
                    -1,
                    "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-1.<anonymous> (OutlinedButtonMedium.kt:46)"
                )
            }
            OutlinedButtonMedium(null, { }, "Outlined medium button", false,
                R.drawable.button_icon, composer,  0x01b0, 0x09)
            if (b0()) {
                q0()
            }
        } else {
            // Reached only when the masked bits equal 2 and f() returns true, so no button is
            // rendered on this path.
            composer.x()
        }
    }) as (Composer, Int) -> Unit

    /**
     * mediumButtonLambda1 is read each time this lambda runs, not when this property is
     * initialized. Reassigning that var therefore changes what this wrapper renders.
     */
    var mediumButtonLambda2: (Composer, Int) -> Unit = composableLambdaInstance(
        1003995343,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(1003995343, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-2.<anonymous> (OutlinedButtonMedium.kt:45)")
                }
                // Every argument except the content lambda and composer is null or zero, followed
                // by 0xc0_0000 and 0x7f. Lambdas 4, 6 and 8 use the same call shape.
                y7.a(null, null, 0L, 0L, 0F,
                    0F, null,  mediumButtonLambda1, composer, 0xc0_0000, 0x7f)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda3: (Composer, Int) -> Unit = composableLambdaInstance(
        -1958070964,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(-1958070964, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-3.<anonymous> (OutlinedButtonMedium.kt:60)")
                }
                // Same call as lambda 1, except that the icon is null and the last argument is
                // 0x19 instead of 0x09.
                OutlinedButtonMedium(null, { }, "Outlined medium button", false,  null , composer,  0x01b0,
                    0x19
                )
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda4: (Composer, Int) -> Unit = composableLambdaInstance(
        412879047,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(412879047, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-4.<anonymous> (OutlinedButtonMedium.kt:59)")
                }
                // Wraps mediumButtonLambda3 exactly as lambda 2 wraps lambda 1.
                y7.a(null, null, 0L, 0L, 0F,  0F,  null,  mediumButtonLambda3  ,  composer , 0xc0_0000, 0x7f)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda5: (Composer, Int) -> Unit = composableLambdaInstance(
        1160057934,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(1160057934, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-5.<anonymous> (OutlinedButtonMedium.kt:70)")
                }
                // Passes the icon as lambda 1 does, but with 0x0db0 and 0x01 as the trailing
                // arguments.
                OutlinedButtonMedium(null, {

                }, "Outlined medium button", false, R.drawable.button_icon, composer, 0x0db0,  0x01)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda6: (Composer, Int) -> Unit = composableLambdaInstance(
        1122186675,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(1122186675, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-6.<anonymous> (OutlinedButtonMedium.kt:69)")
                }
                // Wraps mediumButtonLambda5 with the same null and zero arguments.
                y7.a(null, null, 0L, 0L, 0F, 0F,
                    null,
                     mediumButtonLambda5,
                    composer, 0xc0_0000, 0x7f)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda7: (Composer, Int) -> Unit = composableLambdaInstance(
        -1776054040,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x()
            else {
            if (b0()) {
                traceEventStart(-1776054040, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-7.<anonymous> (OutlinedButtonMedium.kt:85)")
            }
            // Uses a null icon with 0x0db0 and 0x11, pairing with lambda 5 the way lambda 3 pairs
            // with lambda 1.
            OutlinedButtonMedium(null, {  }, "Outlined medium button", false, null, composer, 0x0db0,  0x11)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit

    var mediumButtonLambda8: (Composer, Int) -> Unit = composableLambdaInstance(
        -422332061,
        false,
        { composer: Composer, bits: Int -> if (bits.and(0x0b) == 2 && composer.f()) composer.x() else {
                if (b0()) {
                    traceEventStart(-422332061, bits, -1, "com.dravono.apps.core.ui.compose.components.buttons.ComposableSingletons\$OutlinedButtonMediumKt.lambda-8.<anonymous> (OutlinedButtonMedium.kt:84)")
                }
                // Wraps mediumButtonLambda7, completing the fourth pair.
                y7.a(null, null, 0L, 0L,
                    0F, 0F, null,  mediumButtonLambda7, composer, 0xc0_0000, 0x7f)
            if (b0()) {
                    q0()
                }
            } } ) as (Composer, Int) -> Unit
}
