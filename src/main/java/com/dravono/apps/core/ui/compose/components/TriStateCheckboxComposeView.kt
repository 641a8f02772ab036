/*
 * Wraps a Material3 TriStateCheckbox in a View and themes it with a color provider taken from the
 * Hilt singleton graph through an entry point. Clicks and toggle() work out the next state and
 * pass it to the listener as a Boolean, but they leave checkState unchanged. The owner must answer
 * with setCheckByCheckState, and because checkState is Compose state, that call recomposes the
 * checkbox. The composition is disposed when the view detaches from its window.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import com.valsafen.android.internal.checkbox.CheckState
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.j60.ComponentDefaults
import com.valsafen.android.internal.theme.SwapTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlin.jvm.JvmOverloads

class TriStateCheckboxComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    init {
        // Each detach tears the composition down, and a later reattach composes Content again from
        // the current state.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    /**
     * The getter resolves the entry point on every access; only the lazy coloringManager below
     * reads it.
     */
    private val appColoringManagerEntryPoint: ColoringEntryPoint
        get() = EntryPointAccessors.fromApplication<ColoringEntryPoint>(context.applicationContext)

    /**
     * Lazy, so the Hilt lookup runs on first composition rather than in the constructor, and the
     * same provider is reused after later reattaches.
     */
    private val coloringManager: EventConfigProvider by lazy {
        appColoringManagerEntryPoint.getUiColoringManager()
    }

    private val checkState: MutableState<ToggleableState> =
        mutableStateOf(ToggleableState.Off)

    private var onCheckedChangeListener: (Boolean) -> Unit = {}

    // Reports the toggled value; the displayed state changes only through setCheckByCheckState.
    private fun onCheckChanged() {
        val current = checkState.value

        val newState = when (current) {
            // Indeterminate is treated like On, so a click from Indeterminate reports false.
            ToggleableState.On, ToggleableState.Indeterminate -> ToggleableState.Off
            ToggleableState.Off -> ToggleableState.On
        }

        // For example, from Off the listener receives true, yet the box stays Off until
        // setCheckByCheckState(CHECKED) arrives.
        onCheckedChangeListener.invoke(newState == ToggleableState.On)
    }

    @Composable
    override fun Content() {
        SwapTheme(coloringManager = coloringManager) {
            // The checkbox's own onClick is null, so the clickable modifier with Role.Checkbox is
            // the only place that handles a tap.
            TriStateCheckbox(
                state = checkState.value,
                onClick = null,
                modifier = Modifier.clickable(
                    role = Role.Checkbox,
                    onClick = ::onCheckChanged
                ),
                colors = ComponentDefaults.Checkbox.checkboxColors(),
            )
        }
    }

    fun toggle() {
        // Behaves like a tap: it notifies the listener without changing what is displayed.
        this.onCheckChanged()
    }

    fun setCheckByCheckState(checkState: CheckState) {
        this.checkState.value = when (checkState) {
            CheckState.CHECKED -> ToggleableState.On
            CheckState.UNCHECKED -> ToggleableState.Off
            CheckState.INDETERMINATE -> ToggleableState.Indeterminate
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnCheckedChangeListener(onClick: (Boolean) -> Unit) {
        onCheckedChangeListener = onClick
    }

    /**
     * Lets this view, which is not itself injected, pull EventConfigProvider from
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ColoringEntryPoint {
        fun getUiColoringManager(): EventConfigProvider
    }
}
