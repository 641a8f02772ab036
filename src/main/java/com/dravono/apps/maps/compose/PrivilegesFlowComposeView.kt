/*
 * Hosts Compose content inside an Android view, driven by two observable states that callers set
 * from outside. Content renders nothing while coloringManager is null. Once it is set, the manager
 * goes to q50.b, and the flow shows inside it only when flowMode is also non-null, passing its
 * Boolean result on to onFlowFinished.
 */
package com.dravono.apps.maps.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.b50.b
import com.valsafen.android.internal.ce0.a
import com.valsafen.android.internal.permissions.ShowPermissionsFlow as e

class PrivilegesFlowComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var coloringManager: MutableState<b?> = mutableStateOf(null)
    var flowMode: MutableState<e?> = mutableStateOf(null)
    /**
     * The field is read when the flow finishes, so a callback swapped in after composition still
     * gets the result; if it is null, the result is dropped.
     */
    var onFlowFinished: ((Boolean) -> Unit)? = null

    @Composable
    override fun Content() {
        // Nothing is shown until a coloring manager has been provided
        com.valsafen.android.internal.q50.b(coloringManager = coloringManager.value ?: return) {
            flowMode.value?.let {
                a(
                    flowMode = it,
                    onFlowFinished = { savedSuccessfully -> onFlowFinished?.invoke(savedSuccessfully) },
                )
            }
        }
    }
}
