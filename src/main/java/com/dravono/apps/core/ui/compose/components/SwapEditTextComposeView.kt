/*
 * Hosts a Compose edit field inside a classic View hierarchy, reading the prefix, color and style
 * attributes from XML once during construction. Text, coloring, color and style live in Compose
 * snapshot state, so calling setText or setAppColoring recomposes Content. User edits are written
 * back into textValue before afterTextChangedListener runs, so getTextWithoutPrefix called from
 * that listener already sees the new text.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.edittext.SwapEditTextCompose
import com.valsafen.android.internal.edittext.TextColor
import com.valsafen.android.internal.resources.R
import kotlin.jvm.JvmOverloads

/**
 * Custom edit view backed by Compose.
 * This view accepts a text prefix, which [getTextWithoutPrefix] strips again.
 */
class SwapEditTextComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var afterTextChangedListener: () -> Unit = {}
    /**
     * Plain field, not Compose state: it is assigned only in init, so Content never needs to
     * observe changes to it.
     */
    private var textPrefix: String = ""

    private var colorResId by mutableStateOf(0)
    private var styleResId by mutableStateOf(0)
    private var coloringAppValue: ProductColoring? by mutableStateOf(null)
    private var textValue: String by mutableStateOf("")

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwapEditTextComposeView, defStyleAttr, 0).apply {
            textPrefix = getString(R.styleable.SwapEditTextComposeView_textPrefix) ?: ""
            // When the attribute is absent, the color falls back to R.color.default_text_color.
            colorResId = getResourceId(R.styleable.SwapEditTextComposeView_textColor, R.color.default_text_color)
            styleResId = getResourceId(R.styleable.SwapEditTextComposeView_textStyle, 0)
            // Returns the TypedArray to the system; it has to come after every read above.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        val color = TextColor(prefix = textPrefix, colorResId = colorResId)
        SwapEditTextCompose(
            text = textValue,
            coloringApp = coloringAppValue,
            textColor = color,
            styleResId = styleResId,
            afterTextChanged = {
                textValue = it
                afterTextChangedListener.invoke()
            },
        )
    }

    /**
     * For example, prefix "+" and text "+12" give "12", while text that lacks the prefix is
     * returned unchanged.
     */
    fun getTextWithoutPrefix(): String = textValue.removePrefix(textPrefix)

    fun setAppColoring(coloring: ProductColoring) {
        this.coloringAppValue = coloring
    }

    fun setText(text: CharSequence?) {
        // Null becomes an empty string, and setting text here does not invoke
        // afterTextChangedListener.
        this.textValue = text?.toString() ?: ""
    }
}
