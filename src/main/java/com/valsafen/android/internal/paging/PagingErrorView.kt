/*
 * Builds a vertical, centred stack of a title, a message and an action button in code, with no
 * layout file. The button stays hidden until a non-null action text is set, and its clicks go to
 * whichever listener was set last.
 */
package com.valsafen.android.internal.paging

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The empty or error overlay of a paged list: title, message and an optional action button. */
class PagingErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val actionButton = Button(context)
    /**
     * Stays null until setOnActionClickedListener runs, so a click before then does nothing.
     */
    private var onActionClicked: (() -> Unit)? = null

    /** Name of the animation asset shown above the title. */
    var animFile: String? = null

    var title: String
        get() = titleView.text.toString()
        set(value) { titleView.text = value }

    var message: String
        get() = messageView.text.toString()
        set(value) { messageView.text = value }

    /** A null text hides the action button. */
    var actionText: String?
        get() = actionButton.text?.toString()?.takeIf { actionButton.visibility == View.VISIBLE }
        set(value) {
            // A null value also clears the text, and the getter then returns null because the
            // button is gone.
            actionButton.text = value
            actionButton.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    /**
     * The views are added in this order, so they stack top to bottom as title, message, button.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(titleView)
        addView(messageView)
        addView(actionButton)
        actionButton.visibility = View.GONE
        actionButton.setOnClickListener { onActionClicked?.invoke() }
    }

    fun setOnActionClickedListener(listener: () -> Unit) {
        onActionClicked = listener
    }

    fun performActionClick() = actionButton.performClick()
}
