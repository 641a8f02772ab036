package com.dravono.apps.feature.chat.chatroom

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dravono.apps.core.ui.utils.SetupProvider
import com.valsafen.android.internal.e70.j0
import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.m51.b

class MessageInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var callbacks: Callbacks? = null

    /**
     * Throws ClassCastException unless the application class implements SetupProvider.
     */
    var coloring = (context.applicationContext as SetupProvider).provideColoring()

    init {
        addTextChangedListener(
            object : j0() {
                override fun afterTextChanged(s: Editable) {
                    // Runs after every edit, so spans are re-checked against participant names
                    // whenever the text changes.
                    fixMentionSpans()
                }
            }
        )
    }

    /**
     * Finds an ongoing mention in the given input before the given cursor position.
     * @param input the current input text
     * @param cursorPosition the current cursor position
     * @return the start index of the mention if found, -1 otherwise
     */
    private fun findMentionStart(input: Spannable, cursorPosition: Int): Int {
        if (cursorPosition < 0) {
            return -1
        }
        // Scans backwards from the character before the cursor. Reaching a MentionSpan first means
        // any earlier '@' belongs to a finished mention, so no search is open.
        for (i in cursorPosition - 1 downTo 0) {
            val spans = input.getSpans(i, i, MentionSpan::class.java)
            if (spans.isNotEmpty()) {
                return -1 // This character is part of already completed mention
            }
            when (input[i]) {
                '@' -> return i
            }
        }
        return -1
    }

    /**
     * If there happen to be any MentionSpans in range, check if they are correctly named.
     * If the span is too long, shorten it by one character.
     * If it is too short, extend it when the full name is still there, otherwise remove the span and its text.
     */
    private fun fixMentionSpans() {
        val input = text ?: return
        input.getSpans(0, input.length, MentionSpan::class.java).forEach { span ->
            val start = input.getSpanStart(span)
            val end = input.getSpanEnd(span)
            // The span covers the '@' plus the name, so "Ann" needs a length of 4.
            val desiredLength = span.participant.name.length + 1
            val wasLength = end - start
            if (desiredLength < wasLength) {
                b.a.d("Span too long: start:$start, end:$end, desiredLength:$desiredLength")
                // Shrinks by one character per pass, and setSpan does not change the text.
                input.setSpan(span, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (desiredLength > wasLength) {
                // The '>=' lets the full name end the text: with start 0, "@Ann" alone
                // (length 4, desired 4) passes, as does "@Ann ".
                if (input.length >= start + desiredLength &&
                    input.subSequence(start, start + desiredLength).toString() == "@${span.participant.name}"
                ) {
                    b.a.d("Still contains the full participant name!")
                    input.setSpan(span, start, start + desiredLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    b.a.d("Span too short: start:$start, end:$end, desiredLength:$desiredLength")
                    input.removeSpan(span)
                    // The whole span text goes, so a mention broken by an edit cannot be left
                    // half-deleted. This delete is itself an edit, so the listener runs again.
                    input.delete(start, end)
                }
            }
        }
    }

    /**
     * Extract the partial mention and notify listeners.
     */
    private fun notifyMentionSearch(input: Spannable) {
        val mentionStart = findMentionStart(input, selectionStart)
        if (mentionStart < 0) {
            callbacks?.onMentionDismissed()
            return
        }
        // A cursor directly after '@' gives an empty search string, which still counts as a
        // search.
        val searchString = if (mentionStart == selectionStart - 1) {
            ""
        } else {
            input.subSequence(mentionStart + 1, selectionStart)
        }
        callbacks?.onMentionSearch(input, searchString, mentionStart)
    }

    /**
     * Insert the mentioned [participant] into the text message EditText, followed by a space.
     * @param participant the participant to be mentioned.
     */
    fun insertMention(participant: u) {
        val input = text ?: return
        val mentionStart = findMentionStart(input, selectionStart)
        val participantNameWithPrefix = "@${participant.name} "
        // With no open '@' before the cursor, the mention is added at the end of the text, not at
        // the cursor.
        if (mentionStart < 0) {
            val oldLength = input.length
            input.append(participantNameWithPrefix)
            input.setSpan(
                MentionSpan(participant),
                oldLength,
                oldLength + participantNameWithPrefix.length - 1, // without trailing space
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Replaces the '@' and the partial name up to the cursor. Text after the cursor is
            // kept.
            input.replace(mentionStart, selectionStart, participantNameWithPrefix)
            input.setSpan(
                MentionSpan(participant),
                mentionStart,
                mentionStart + participantNameWithPrefix.length - 1, // without trailing space
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Inserting a mention closes any search in progress.
        callbacks?.onMentionDismissed()
    }

    /**
     * @return a Pair with the current raw text message and a list of all mentions
     */
    val textMessage: Pair<String, List<m>>
        get() {
            // Null text gives an empty message with no mentions.
            val input = text ?: SpannableString("")
            val mentionSpans = input.getSpans(0, input.length, MentionSpan::class.java)
            val mentions = ArrayList<m>(mentionSpans.size)
            for (span in mentionSpans) {
                val start = input.getSpanStart(span)
                val end = input.getSpanEnd(span)
                mentions.add(m(start, end, span.participant))
            }
            return input.toString() to mentions
        }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val input = text ?: return
        // Only the first span touching the selection is used for snapping.
        val span = input.getSpans(selStart, selEnd, MentionSpan::class.java).firstOrNull() ?: return
        // Extend / change the selection so it snaps to the given span
        val spanStart = input.getSpanStart(span)
        val spanEnd = input.getSpanEnd(span)
        var start = selStart
        var end = selEnd
        if (start >= spanStart) {
            // Each end snaps to the nearer span edge, using the integer midpoint. With a span
            // 4..10 (midpoint 7), 6 snaps to 4 and 7 snaps to 10.
            start = if (start < (spanStart + spanEnd) / 2) {
                spanStart
            } else {
                spanEnd
            }
        }
        if (end <= spanEnd) {
            end = if (end < (spanStart + spanEnd) / 2) {
                spanStart
            } else {
                spanEnd
            }
        }
        // Calling setSelection re-enters this method, but the edges are then already snapped.
        setSelection(start, end)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Mention searches only run when the text is Spannable, because span lookups need it.
        if (text is Spannable) {
            notifyMentionSearch(text)
        }
    }

    interface Callbacks {
        /**
         * Called when a mention is being searched.
         * @param text the current input text.
         * @param mentionSearch the ongoing mention search string.
         * @param mentionStartIndex the start index of the mention within the input text.
         */
        fun onMentionSearch(text: CharSequence, mentionSearch: CharSequence, mentionStartIndex: Int)

        /**
         * Called when the mention search is dismissed.
         */
        fun onMentionDismissed()
    }

    /**
     * Span associated with a participant that is being mentioned.
     */
    private inner class MentionSpan(val participant: u) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.color = coloring.g()
        }
    }
}
