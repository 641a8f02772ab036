/*
 * Binds one question item into a list row: user name, avatar, localized date, message text with
 * mentions, and a vote button styled from the item's vote count and flag. Taps on the vote button,
 * the user name or the avatar, and mention taps inside the message text, all go to the callbacks
 * object passed at creation. Instances are built only through FACTORY.create, which inflates the
 * r0 binding for the parent.
 */
package com.dravono.apps.feature.chat.chatroom.question

import android.view.View
import android.view.ViewGroup
import com.dravono.apps.feature.chat.chatroom.TextMessageTextView
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.L
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.e70.e
import com.valsafen.android.internal.e70.f
import com.valsafen.android.internal.e70.m0
import com.valsafen.android.internal.g80.p
import com.valsafen.android.internal.g80.z
import com.valsafen.android.internal.i80.r0
import com.valsafen.android.internal.t60.m
import com.valsafen.android.internal.x70.h
import com.valsafen.android.internal.g80.e0
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class QuestionViewHolder private constructor(
    binding: r0,
    private val callbacks: QuestionViewHolderCallbacks
) : com.valsafen.android.internal.k50.b<z>(binding.root) {

    /**
     * Views are read from the binding once at construction, so every d0 call reuses the same
     * references.
     */
    private val separator = binding.separator
    private val userImage = binding.userImage
    private val userName = binding.userName
    private val dateText = binding.date
    private val voteButton = binding.voteButton
    private val messageText = binding.text

    /**
     * Built once per holder and reused for every bind; the SHORT localized style uses the default
     * locale at the time the holder is constructed.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

    /**
     * callbacks extends MentionClickListener, so it can be the mention listener directly; it is
     * set once here rather than on each bind.
     */
    init {
        messageText.onMentionClickedListener = callbacks
    }

    override fun d0(item: z, coloring: com.valsafen.android.internal.b50.a) {
        super.d0(item, coloring)

        userName.text = item.c().name
        userImage.m(item.c().a(), h.h_2.L9)
        dateText.text = dateFormatter.format(item.date)

        messageText.message = e0(item.a(), item.mentions)

        // The count is shown only when positive: an A() of 3 passes "3" to f(...), while 0 passes
        // an empty string to e(...). The color is coloring.g() when y() is true, otherwise a fixed
        // resource color.
        val votesText = item.A().toString()
        val votesColor = if (item.y())
            coloring.g()
        else
            L().J(h.f.O1)
        voteButton.text = if (item.A() > 0) {
            votesText.f(
                    L(),
                    h.h_2.Ra,
                    votesColor
            )
        } else {
            "".e(L(), h.h_2.Ra, votesColor, "")
        }

        userName.setTextColor(coloring.h())
        messageText.setTextColor(coloring.h())
        messageText.setMentionsColor(coloring.g(), coloring.g())

        // Listeners are replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        voteButton.setOnClickListener { v ->
            onVoteButtonClicked(item, v)
        }

        // Only the first row (position 0) hides the separator; NO_POSITION (-1) also hides it.
        separator.visibility = if (bindingAdapterPosition > 0)
            View.VISIBLE
        else
            View.GONE

        val viewsToDecorate = arrayOf(userName, userImage)
        viewsToDecorate.forEach { it.setOnClickListener { v -> onUserClicked(item, v) } }

        messageText.setHighlightColor(coloring.g().m0(80))
    }

    private fun onVoteButtonClicked(item: z, v: View) {
        callbacks.onVoteClicked(item)
    }

    /**
     * The whole item goes to onMessageClicked, which the fragment turns into a selection of
     * item.c().
     */
    private fun onUserClicked(item: z, v: View) {
        callbacks.onMessageClicked(item)
    }

    /**
     * QuestionsFragment implements this, so every row event reaches its view model.
     */
    interface QuestionViewHolderCallbacks : TextMessageTextView.MentionClickListener {
        fun onVoteClicked(message: z)
        fun onMessageClicked(message: p)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            callbacks: QuestionViewHolderCallbacks
        ): QuestionViewHolder {
        return QuestionViewHolder(
            r0.inflate(parent.P(), parent, false),
            callbacks
        )
    }
    }

}
