/*
 * Shows a chat message, building its styled text with mentionColors.c and passing mention taps to
 * onMentionClickedListener. Setting message rebuilds the text, and setting it to null clears it.
 * setMentionsColor updates the colors and re-assigns message so the text is rebuilt with them.
 */
package com.dravono.apps.feature.chat.chatroom

import android.content.Context
import android.util.AttributeSet
import com.dravono.apps.core.ui.widget.SwapTextView
import com.valsafen.android.internal.g80.e0
import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.y70.d0

class TextMessageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwapTextView(context, attrs, defStyleAttr) {

    interface MentionClickListener {
        fun onMentionClicked(mention: m)
    }

    /**
     * Starts from the view's default link color and highlight color at construction.
     */
    private val mentionColors = d0(linkTextColors.defaultColor, highlightColor)

    var message: e0? = null
        set(value) {
            field = value
            if (value == null) {
                text = null
            } else {
                setMessageInternal(value)
            }
        }

    var onMentionClickedListener: MentionClickListener? = null

    private fun setMessageInternal(message: e0) {
        text = mentionColors.c(message) { mention ->
            onMentionClickedListener?.onMentionClicked(mention)
        }
    }

    fun setMentionsColor(mentionColor: Int, mentionHighlightColor: Int) {
        mentionColors.d(mentionColor)
        mentionColors.e(mentionHighlightColor)
        // Re-assigning runs the setter again, rebuilding the text with the new colors; with no
        // message the text just stays cleared.
        message = message
    }
}
