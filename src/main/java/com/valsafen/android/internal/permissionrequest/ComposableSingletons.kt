/*
 * Holds two cached composable lambdas that show a sample permission info dialog. The second lambda
 * draws a Surface whose content is the first lambda. The first lambda builds a PermissionInfo with
 * fixed title and body text and passes it to PermissionInfoDialog with empty callbacks. Each
 * lambda either skips to its group end, when composition allows skipping, or runs its content
 * between optional trace start and end events. Those trace events use the same key as the lambda
 * itself.
 */
package com.valsafen.android.internal.permissionrequest

import com.valsafen.android.internal.material3.Surface
import com.valsafen.android.internal.permissionmodel.PermissionInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    // Sample notification permission dialog with no-op callbacks
    @Suppress("UNCHECKED_CAST")
    val permissionInfoLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1487161563,
        tracked = false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping the group keeps the dialog emitted by an earlier composition instead of
            // rebuilding it.
            composer.skipToGroupEnd()
        } else {
            // Trace calls happen only while a trace is recording, and they are keyed like the
            // lambda so the event matches it.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1487161563,
                    changed,
                    -1,
                    "com.samplevendor.apps.core.ui.permissionrequest.ComposableSingletons\$PermissionInfoDialogViewKt.lambda-1.<anonymous> (PermissionInfoDialogView.kt:116)"
                )
            }
            // Both callbacks are empty lambdas, so the sample dialog's actions have no effect.
            PermissionInfoDialog(
                PermissionInfo(
                    "Allow notifications",
                    "New message, session and meeting reminder, organizer update: don't miss a thing!"
                ),
                {},
                {},
                composer,
                432
            )
            // Ends the event opened above when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    // Wraps the sample dialog in a surface with default settings
    @Suppress("UNCHECKED_CAST")
    val permissionInfoLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1250025632,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1250025632,
                    changed,
                    -1,
                    "com.samplevendor.apps.core.ui.permissionrequest.ComposableSingletons\$PermissionInfoDialogViewKt.lambda-2.<anonymous> (PermissionInfoDialogView.kt:115)"
                )
            }
            // permissionInfoLambda1 is passed as the Surface content, so the sample dialog is
            // drawn inside it; the other arguments are null or zero.
            Surface(null, null, 0L, 0L, 0f, 0f, null, permissionInfoLambda1, composer, 12582912, 127)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
