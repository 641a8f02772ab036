/*
 * TextInputLayout whose focused label color and edit text background can be recolored at runtime.
 * Setting hintColor stores the color and pushes it, by reflection, into the superclass's private
 * focused label color. drawableStateChanged then re-applies the same color as a filter on the edit
 * text background on every drawable state change.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.textfield.TextInputLayout
import com.valsafen.android.internal.m51.b

/**
 * Text input layout whose focused hint color and edit text background tint can be set with [hintColor].
 */
class ColorableTextInputLayout : TextInputLayout {

    @ColorInt
    var hintColor: Int? = null
        set(value) {
            // Setting null keeps the last focused label color, because setUpperHintColor returns
            // early, and it stops the background tinting.
            field = value
            setUpperHintColor(value)
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val hintColor = hintColor
        if (hintColor != null) {
            val background = editText?.run {
                // mutate gives this view its own drawable state, so the filter does not spread to
                // other views sharing that background drawable.
                val wrappedDrawable = background?.mutate()
                wrappedDrawable?.apply {
                    setColorFilter(hintColor, PorterDuff.Mode.SRC_ATOP)
                }
            }
            with(editText ?: return) {
                this.background = background
            }
        }
    }

    /**
     * Set the color used to draw the hint text of the [TextInputLayout] while it is focused.
     */
    fun setUpperHintColor(@ColorInt color: Int?) {
        if (color == null) return
        try {
            val focusedTextColor =
                ColorableTextInputLayout::class.java.superclass!!.getDeclaredField("mFocusedTextColor")
            focusedTextColor.isAccessible = true
            // A single empty state set matches every state, so the label shows this color
            // regardless of focus or enabled state.
            focusedTextColor[this] = ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(color)
            )

            val updateLabelState = ColorableTextInputLayout::class.java.superclass!!.getDeclaredMethod(
                "updateLabelState",
                Boolean::class.java // Parameter type
            )
            updateLabelState.isAccessible = true
            updateLabelState.invoke(this, true) // Method arguments
        } catch (ex: Exception) {
            // If TextInputLayout lacks this private field or method, the exception is caught and
            // passed on with this message, and the label keeps its previous color.
            b.a.f(
                ex,
                "Error using reflection on ${ColorableTextInputLayout::class.java.name}"
            )
        }
    }
}
