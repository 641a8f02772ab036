package com.valsafen.android.internal.a80

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.apps.android.R
import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.SendStatus
import com.valsafen.android.internal.k50.b

/**
 * A message row of a channel: who wrote it (for messages of others), its [body], the reactions
 * one gave it and how far one's own is sent; incoming messages lean to the start, one's own to the
 * end. A tap goes to [onClick], a long press opens the message's menu.
 */
abstract class MessageViewHolder<T : Message>(view: View, private val incoming: Boolean, private val callbacks: q.a) : b<T>(view) {
    private val sender: TextView = view.requireViewById(R.id.channelMessageSender)
    protected val text: TextView = view.requireViewById(R.id.channelMessageText)
    private val status: TextView = view.requireViewById(R.id.channelMessageStatus)
    private val reactions: TextView = view.requireViewById(R.id.channelMessageReactions)

    init {
        (view as LinearLayout).gravity = if (incoming) Gravity.START else Gravity.END
        view.setOnClickListener { onClick(g0()) }
        view.setOnLongClickListener {
            callbacks.onMessageLongClicked(g0())
            true
        }
    }

    protected abstract fun body(item: T): CharSequence

    protected open fun onClick(item: T) = callbacks.onMessageClicked(item)

    override fun d0(item: T, coloring: com.valsafen.android.internal.b50.a) {
        super.d0(item, coloring)
        sender.visibility = if (incoming) View.VISIBLE else View.GONE
        sender.text = item.sender.name
        text.text = body(item)
        val given = (item as? ChatMessage)?.pending?.reactions.orEmpty()
        reactions.visibility = if (given.isEmpty()) View.GONE else View.VISIBLE
        reactions.text = given.joinToString(" ") { com.valsafen.android.internal.x70.g.a.a(it) }
        status.visibility = if (item.status == SendStatus.SENDING || item.status == SendStatus.SENDING_ERROR) View.VISIBLE else View.GONE
        status.setText(if (item.status == SendStatus.SENDING) R.string.channel_message_sending else R.string.channel_message_not_sent)
    }

    companion object {
        fun inflate(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_message, parent, false)
    }
}
