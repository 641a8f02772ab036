/*
 * Two composable lambdas, each created once through composableLambdaInstance with a fixed key,
 * together draw a text button inside a Surface. underlinedButtonIconLambda is the outer one: it
 * composes a Surface whose content is underlinedButtonTextLambda. That inner lambda draws a
 * TextButton labeled Next with drawables on both sides and a text color taken from the app theme.
 * Each body runs unless its changed flags match the skip pattern while the composer is skipping,
 * and otherwise keeps the earlier output through skipToGroupEnd.
 */
package com.valsafen.android.internal.composesingletons

import com.valsafen.android.internal.composelambda.composableLambdaInstance
import com.valsafen.android.internal.material3.Surface
import com.valsafen.android.internal.resources.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

// Shared composable lambdas used by the underlined button composables.
internal object UnderlinedButtonSingletons {

    /**
     * The text color is read from AppTheme through the composer, so it follows the theme active
     * where this lambda is composed, while the label and style stay fixed.
     */
    val underlinedButtonTextLambda: @Composable () -> Unit =
        composableLambdaInstance(
            -318928050,
            false
        ) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -318928050,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$UnderlinedButtonComposeKt.lambda-1.<anonymous> (UnderlinedButtonCompose.kt:33)"
                    )
                }

                // Both drawable ids come from resources, and the click handler is an empty lambda.
                TextButton(
                    modifier = null,
                    text = "Next",
                    textStyle = AppTypography.INSTANCE.buttonStyle,
                    textColor = AppTheme.INSTANCE.getColors(composer, 6).buttonText,
                    startDrawableResId = R.drawable.button_start_icon,
                    endDrawableResId = R.drawable.button_end_icon,
                    {},
                    composer,
                    1573296,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when changed masked with 11 equals 2 and the composer is skipping.
                // For example, changed = 2 keeps the prior output, while changed = 0 runs the
                // body.
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * This lambda draws no icon itself. It composes a Surface with every other argument left at
     * null or zero and underlinedButtonTextLambda as its content.
     */
    val underlinedButtonIconLambda: @Composable () -> Unit =
        composableLambdaInstance(-1024283661, false) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1024283661,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$UnderlinedButtonComposeKt.lambda-2.<anonymous> (UnderlinedButtonCompose.kt:32)"
                    )
                }
                // underlinedButtonTextLambda is read from the object whenever this body runs, so
                // the button is composed inside the Surface on each pass that is not skipped.
                Surface(
                    null,
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    underlinedButtonTextLambda,
                    composer,
                    12582912,
                    127
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping here also skips the nested Surface and text button, because their group
                // is passed over as a whole.
                composer!!.skipToGroupEnd()
            }
            Unit
        }
}
