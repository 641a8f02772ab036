/*
 * Six composable lambdas are each created once, when the object is first used, through
 * composableLambdaInstance with a fixed integer key, and are then handed to other composables as
 * slots. topAppBarTrailingLambda sits at the top of the tree: it lays out a Scaffold 100 dp tall
 * that receives topAppBarTitleLambda and topAppBarTitleSlotLambda. The title lambda in turn draws
 * TopAppBarWithColor and passes topAppBarActionLambda in as its actions. Every body follows one
 * pattern: test the changed flags against a skip pattern, then either run the content between
 * paired trace calls or call skipToGroupEnd to keep the earlier output.
 */
package com.valsafen.android.internal.composesingletons

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import com.valsafen.android.internal.composelambda.composableLambdaInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import com.valsafen.android.internal.material3.Icon
import com.valsafen.android.internal.material3.Scaffold
import com.valsafen.android.internal.res.stringResource
import com.valsafen.android.internal.resources.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valsafen.android.internal.theme.AppTypography
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the top app bar composables.
internal object TopAppBarSingletons {

    /**
     * Draws one Icon whose content description is resolved from the top_bar_icon_description
     * resource with the current composer.
     */
    val topAppBarIconLambda: @Composable () -> Unit =
        composableLambdaInstance(
            467126028,
            false
        ) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || !composer!!.skipping) {
                // Start and end are guarded by the same check, and the key passed matches the one
                // given to composableLambdaInstance, which ties the trace section to this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        467126028,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-1.<anonymous> (ExampleTopAppBar.kt:117)"
                    )
                }

                Icon(
                    com.valsafen.android.internal.a4.a.a(com.valsafen.android.internal.z3.a.a_2.a_3.a),
                    stringResource(
                        R.string.top_bar_icon_description,
                        composer,
                        0
                    ),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when changed masked with 11 equals 2 and the composer is skipping.
                // For example, changed = 2 gives 2, so the earlier output is kept, while changed =
                // 0 gives 0, which is not 2, so the body runs.
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * Takes the PaddingValues a slot supplies; its body only calls toString on the padding and
     * draws nothing.
     */
    val topAppBarSlotLambda: @Composable (PaddingValues) -> Unit =
        composableLambdaInstance(
            824994606,
            false
        ) { paddingValues: PaddingValues, composer: Composer?, changed: Int ->
            var changed: Int = changed
            // Record whether the padding argument changed since the last composition
            if (changed and 14 == 0) {
                // When the caller left these bits unset (changed and 14 is 0), the composer is
                // asked whether paddingValues differs from the last composition, and 4 or 2 is
                // OR'd into changed.
                changed = changed or if (composer!!.changed(paddingValues)) 4 else 2
            }
            // Worked case: changed = 16 with unchanged padding becomes 18, and 18 and 91 is 18, so
            // a skipping composer skips. Changed = 0 with new padding becomes 4, and 4 and 91 is
            // 0, which is not 18, so the body runs.
            if (changed and 91 != 18 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        824994606,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-2.<anonymous> (ExampleTopAppBar.kt:187)"
                    )
                }
                paddingValues.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken only when the masked flags equal 18 and the composer reports skipping.
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * The RowScope receiver is ignored, so the button and icon are placed side by side only
     * because the caller invokes this in a row.
     */
    val topAppBarActionLambda: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1712910204,
            false
        ) { _: RowScope, composer: Composer?, changed: Int ->
            if (changed and 81 != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1712910204,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-3.<anonymous> (ExampleTopAppBar.kt:209)"
                    )
                }
                // Label, style and the empty click lambda are fixed here, so every use of this
                // slot shows the same button.
                TextButton(
                    null,
                    "Next",
                    AppTypography.INSTANCE.actionStyle,
                    0L,
                    null,
                    null,
                    {},
                    composer,
                    1573296,
                    57
                )
                // Placed after the button. Its description is resolved from a string resource, as
                // in topAppBarIconLambda.
                Icon(
                    com.valsafen.android.internal.a4.g.a(com.valsafen.android.internal.z3.a.a_2.a_3.a),
                    stringResource(
                        R.string.top_bar_action_icon_description,
                        composer,
                        0
                    ),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips only when changed masked with 81 equals 16 and the composer is skipping.
                // For example, changed = 16 gives 16 and skips, while changed = 0 runs the body.
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * Renders TopAppBarWithColor with a fixed long title string and topAppBarActionLambda as its
     * action content.
     */
    val topAppBarTitleLambda: @Composable () -> Unit =
        composableLambdaInstance(108144520, false) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        108144520,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-4.<anonymous> (ExampleTopAppBar.kt:204)"
                    )
                }
                // topAppBarActionLambda is read from the object each time this body runs, not
                // captured when the lambda was created.
                TopAppBarWithColor("Title very long title super long title hiper long title", 0L, null, {}, false, topAppBarActionLambda, composer, 200070, 18)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * Same padding handling as topAppBarSlotLambda: the padding is checked with composer.changed,
     * then only converted with toString, and nothing is drawn.
     */
    val topAppBarTitleSlotLambda: @Composable (PaddingValues) -> Unit =
        composableLambdaInstance(
            1172219805,
            false
        ) { paddingValues: PaddingValues, composer: Composer?, changed: Int ->
            var changed: Int = changed
            // Record whether the padding argument changed since the last composition
            if (changed and 14 == 0) {
                changed = changed or if (composer!!.changed(paddingValues)) 4 else 2
            }
            if (changed and 91 != 18 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1172219805,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-5.<anonymous> (ExampleTopAppBar.kt:222)"
                    )
                }
                paddingValues.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer!!.skipToGroupEnd()
            }
            Unit
        }

    /**
     * A Scaffold fixed at 100 dp high that takes topAppBarTitleLambda as its second argument and
     * topAppBarTitleSlotLambda as its last, padding-receiving slot.
     */
    val topAppBarTrailingLambda: @Composable () -> Unit =
        composableLambdaInstance(-1612840500, false) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1612840500,
                        changed,
                        -1,
                        "com.example.apps.core.ui.compose.components.ComposableSingletons\$ExampleTopAppBarKt.lambda-6.<anonymous> (ExampleTopAppBar.kt:201)"
                    )
                }
                // Both lambdas are read from the object at composition time, which nests the
                // colored bar and its action button inside this Scaffold.
                Scaffold(
                    Modifier.height(100.dp),
                    topAppBarTitleLambda,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    topAppBarTitleSlotLambda,
                    composer,
                    805306422,
                    508
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer!!.skipToGroupEnd()
            }
            Unit
        }
}
