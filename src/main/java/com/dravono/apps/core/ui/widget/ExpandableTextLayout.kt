/*
 * Pairs an ExpandableTextView with a button that toggles between expanded and collapsed text, and
 * shows the button only when the text view reports it is expandable. The layout registers itself
 * as the text view's expand listener, so label changes arrive through onExpanded and onCollapsed.
 * updateSwitchButton re-reads the text view's state after every setText, and once more after the
 * step posted in init.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.e70.g
import com.valsafen.android.internal.l60.q2

class ExpandableTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ExpandableTextView.ExpandListener {

    private val seeMoreText = context.getString(f.q.j7)
    private val seeLessText = context.getString(f.q.Yb)
    private val binding = q2.inflate(P(), this)
    private val textView = binding.textView
    private val switchButton = binding.switchButton

    init {
        orientation = VERTICAL
        updateSwitchButton()
        switchButton.setOnClickListener { toggleExpanded() }
        textView.addExpandListener(this)
        // Repeats the check on a later main-thread turn, because the call above runs in the
        // constructor, before any layout pass.
        textView.post {
            updateSwitchButton()
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateSwitchButton() {
        if (textView.isExpandable()) {
            switchButton.text = getToggleText(textView.isExpanded())
            switchButton.visibility = View.VISIBLE
        } else {
            switchButton.visibility = View.GONE
        }
    }

    private fun getToggleText(expanded: Boolean): String {
        return if (expanded) seeLessText else seeMoreText
    }

    override fun onCollapsed(view: ExpandableTextView) {
        switchButton.text = seeMoreText
    }

    override fun onExpanded(view: ExpandableTextView) {
        switchButton.text = seeLessText
    }

    val text: CharSequence
        get() = textView.text
    val tv: ExpandableTextView
        get() = textView

    /**
     * updateSwitchButton runs before toggle, so it shows the label for the current state. The
     * label for the new state comes from onExpanded or onCollapsed if the text view fires one.
     */
    fun toggleExpanded() {
        updateSwitchButton()
        textView.toggle()
    }

    fun setSeeMorePressedColor(@ColorInt pressedColor: Int) {
        switchButton.g(pressedColor)
    }

    fun setText(text: CharSequence) {
        textView.text = text
        updateSwitchButton()
    }

    fun setTextAppearance(@StyleRes resId: Int) {
        tv.setTextAppearance(resId)
    }

    fun setTextColor(@ColorInt textColor: Int, @ColorInt linkColor: Int) {
        textView.setTextColor(textColor)
        textView.setLinkTextColor(linkColor)
    }

    /**
     * Null is set as an empty string and hides the layout. Blank text such as three spaces is
     * still set on the text view but also hides it.
     */
    fun setTextOrHide(text: CharSequence?) {
        setText(text ?: "")
        visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }
}
