package com.dravono.apps.core.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dravono.apps.android.R
import com.valsafen.android.internal.sparkbutton.SparkEventListener

/**
 * A toggle drawn as an image: the inactive picture, or the active one in its tint when checked. A
 * tap that checks it pops the image over a burst in its colors, and the listener hears the end of
 * that animation; a tap that unchecks it reports at once.
 */
class SparkButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), Checkable {

    private val burst = View(context).apply {
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        alpha = 0f
    }
    private val image = ImageView(context)

    @DrawableRes
    private var activeImage = R.drawable.ic_bookmark_checked

    @DrawableRes
    private var inactiveImage = R.drawable.ic_bookmark_unchecked
    private var activeTint: ColorStateList? = null
    private var checked = false
    private var listener: SparkEventListener? = null

    init {
        addView(burst, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            toggle()
            if (checked) playAnimation() else listener?.onUnchecked(image, checked)
        }
        showState()
    }

    /** The burst's fill and its ring. */
    fun setColors(@ColorInt primaryColor: Int, @ColorInt secondaryColor: Int) {
        (burst.background as GradientDrawable).apply {
            setColor(primaryColor)
            setStroke(resources.displayMetrics.density.toInt() * 2, secondaryColor)
        }
    }

    fun setActiveImage(@DrawableRes image: Int) {
        activeImage = image
        showState()
    }

    fun setInactiveImage(@DrawableRes image: Int) {
        inactiveImage = image
        showState()
    }

    fun setActiveImageTint(@ColorInt color: Int) {
        activeTint = ColorStateList.valueOf(color)
        showState()
    }

    fun setEventListener(listener: SparkEventListener) {
        this.listener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        showState()
    }

    override fun toggle() = setChecked(!checked)

    /** The check animation; the listener hears its start and its end. */
    fun playAnimation() {
        listener?.onAnimationStart(image, checked)
        burst.alpha = 1f
        burst.scaleX = BURST_START
        burst.scaleY = BURST_START
        burst.animate().alpha(0f).scaleX(1f).scaleY(1f).setDuration(DURATION_MS)
        image.scaleX = BURST_START
        image.scaleY = BURST_START
        image.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS)
            .withEndAction { listener?.onAnimationEnd(image, checked) }
    }

    private fun showState() {
        image.setImageResource(if (checked) activeImage else inactiveImage)
        image.imageTintList = if (checked) activeTint else null
    }

    private companion object {
        const val DURATION_MS = 300L
        const val BURST_START = 0.4f
    }
}
