/*
 * Embeds the Compose SimpleEditText in a classic View, set up from XML attributes and wrapped in
 * ProgramCardContainer with a coloring provider from an application-level entry point. The init
 * block reads the styled attributes once into state fields, and Content builds the field from
 * them. Each edit updates inputState and then passes the text to afterTextChangedListener.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.withStyledAttributes
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.edittext.SimpleEditText
import com.valsafen.android.internal.o8.m
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.k2
import com.valsafen.android.internal.s4.l
import com.valsafen.android.internal.xk0.e

public class SimpleEditTextComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Resolved on first access, which is the first Content call rather than construction.
     */
    private val coloringManager: EventConfigProvider by lazy {
        getAppColoringManagerEntryPoint().getColoringManager()
    }
    private val hintResIdState: k2<Int?> = l(null)
    private val textState: k2<String> = l("")
    private val enabledState: k2<Boolean> = l(true)
    private val inputState: k2<String> = l("")
    public var afterTextChangedListener: (String) -> Unit = {}

    init {
        // Keeps the composition across window detach and re-attach, and disposes of it only when
        // the view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        context.withStyledAttributes(
            attrs,
            R.styleable.SimpleEditTextComposeView,
            defStyleAttr,
            0,
        ) {
            // The resource attribute is optional; a missing value leaves the state unset.
            runCatching {
                hintResIdState.value = m(R.styleable.SimpleEditTextComposeView_hint)
            }
            // enabled defaults to true, and a missing text attribute becomes an empty label rather
            // than null.
            enabledState.value = getBoolean(R.styleable.SimpleEditTextComposeView_enabled, true)
            textState.value = getString(R.styleable.SimpleEditTextComposeView_text).orEmpty()
        }
    }

    @i
    override fun Content() {
        ProgramCardContainer(coloringManager = coloringManager) {
            SimpleEditText(
                enabled = enabledState.value,
                content = inputState.value,
                label = textState.value,
                errorMessageResId = hintResIdState.value,
            ) { text ->
                inputState.value = text
                // Runs after inputState is updated, so the listener gets the text the field now
                // holds; setText does not call it.
                afterTextChangedListener(text)
            }
        }
    }

    public fun setText(value: String?) {
        inputState.value = value.orEmpty()
    }

    /**
     * Resolves the entry point against the application context, not this view's own context.
     */
    private fun getAppColoringManagerEntryPoint(): AppColoringManagerEntryPoint {
        return e.d(context.applicationContext, AppColoringManagerEntryPoint::class.java)
    }

    @com.valsafen.android.internal.wk0.b
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a::class)
    public interface AppColoringManagerEntryPoint {
        public fun getColoringManager(): EventConfigProvider
    }
}
