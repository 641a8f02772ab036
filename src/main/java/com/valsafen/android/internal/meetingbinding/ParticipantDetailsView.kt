/*
 * Stacks three TextViews vertically, for the answer, the name and the headline, and offers two
 * inner renderers that write into them: one for a person, one for an exhibitor. Both renderers
 * share the same three views, so whichever ran last decides what shows. The answer's text colour
 * is set only by Renderer, so a colour it set stays when UserDataRenderer later reuses the view.
 */
package com.valsafen.android.internal.meetingbinding

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring

/** A participant's row text: its answer, then its name and headline. */
class ParticipantDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val statusText = TextView(context)
    private val nameText = TextView(context)
    private val headlineText = TextView(context)

    /**
     * The order of addView fixes the top-to-bottom order of the three lines.
     */
    init {
        orientation = VERTICAL
        addView(statusText)
        addView(nameText)
        addView(headlineText)
    }

    /** Renders a person: answer, name and headline. */
    val userDataRenderer = UserDataRenderer()

    /** Renders an exhibitor: answer in its colour, and name. */
    val renderer = Renderer()

    inner class UserDataRenderer {
        // Only the name takes the product colour; the answer and headline keep their own colours.
        fun setColoring(coloring: ProductColoring) = nameText.setTextColor(coloring.textColor)

        @Suppress("UNUSED_PARAMETER")
        fun render(status: CharSequence, fullName: String, headline: String?, imageUrl: String?, isEventProfile: Boolean) {
            statusText.text = status
            nameText.text = fullName
            headlineText.text = headline
            // isVisible false hides the headline with GONE, so a null or empty headline takes no
            // space; "" leaves two visible lines.
            headlineText.isVisible = !headline.isNullOrEmpty()
        }
    }

    inner class Renderer {
        fun setColoring(coloring: ProductColoring) = nameText.setTextColor(coloring.textColor)

        @Suppress("UNUSED_PARAMETER")
        fun render(state: CharSequence, @ColorInt stateColor: Int, name: String, icon: String?) {
            statusText.text = state
            statusText.setTextColor(stateColor)
            nameText.text = name
            // An exhibitor row has no headline, so it is hidden even if text from an earlier
            // person render is still set.
            headlineText.isVisible = false
        }
    }
}
