/*
 * Button that flips a checked state on each click and redraws its background and text style
 * whenever that state or either color changes. Each property setter calls updateAppearance, which
 * builds a fresh drawable for the current state and wraps it in a ripple. Only toggle, reached
 * through the click listener, notifies onCheckedChangeListener.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.e70.M
import com.valsafen.android.internal.e70.m0

/**
 * @param context context of this view
 * @param attrs optional attribute set to support in XML construction
 */
class CheckableTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Assigning this from code redraws the tag but does not call onCheckedChangeListener.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            updateAppearance()
        }

    var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

    /**
     * This runs before color and checkedColor are initialised, because they are declared below
     * this block; the init after them draws again, as do the setters.
     */
    init {
        backgroundTintMode = PorterDuff.Mode.SRC_IN
        updateAppearance()
        setOnClickListener {
            toggle()
        }
    }

    @ColorInt
    var color: Int = context.M.f()
        set(value) {
            field = value
            updateAppearance()
        }

    @ColorInt
    var checkedColor: Int = context.M.g()
        set(value) {
            field = value
            updateAppearance()
        }

    init {
        updateAppearance()
    }

    private fun updateAppearance() {
        // The ripple is derived from checkedColor in both states, so unchecked tags also ripple in
        // a checkedColor-based shade.
        val rippleColor = checkedColor.m0(170)
        val drawable = if (isChecked) {
            context.getDrawable(f.h.g1)!!.apply {
                setTint(checkedColor)
                // Only the checked branch sets an explicit text color after applying the
                // appearance; the unchecked text color comes from its appearance alone.
                TextViewCompat.setTextAppearance(this@CheckableTag, f.r.H5)
                setTextColor(checkedColor)
            }
        } else {
            context.getDrawable(f.h.f1)!!.apply {
                setTint(color)
                TextViewCompat.setTextAppearance(this@CheckableTag, f.r.Ta)
            }
        }
        drawable.setTintMode(PorterDuff.Mode.SRC_IN)
        // Using the same drawable as content and mask keeps the ripple inside the tag's shape.
        background = RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, drawable)
    }

    private fun toggle() {
        isChecked = !isChecked
        // The listener runs after the setter, so it sees the new value and an already redrawn
        // view.
        onCheckedChangeListener?.invoke(isChecked)
    }
}
