/*
 * Binds conversations to RecyclerView rows showing title, last message and unread count, and hands
 * the tapped conversation to the callback. G replaces the whole list and D sets the tint, and each
 * is followed by a full refresh.
 */
package com.valsafen.android.internal.sz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R

/** Rows of the conversations list: title, last message and the unread count; a tap opens it. */
class e(private val onClick: (a) -> Unit) : RecyclerView.Adapter<e.Holder>() {

    private var items: List<a> = emptyList()
    private var coloring: com.valsafen.android.internal.b50.a? = null

    /** Shows [conversations]. */
    fun G(conversations: List<a>) {
        items = conversations
        notifyDataSetChanged()
    }

    /** Colours the unread counts with the coloring's accent. */
    fun D(coloring: com.valsafen.android.internal.b50.a) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.lastMessage.text = item.lastMessage
        // Hidden when null, which fromJson yields for a missing, null or empty lastMessage.
        holder.lastMessage.isVisible = item.lastMessage != null
        holder.unread.text = item.unreadCount.toString()
        // A count of 0 hides the badge; its text is still set.
        holder.unread.isVisible = item.unreadCount > 0
        coloring?.let { holder.unread.setTextColor(it.g()) }
        // The listener is replaced on every bind, so a recycled holder reports its current
        // conversation.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so the failure comes when the holder
         * is created rather than at bind.
         */
        val title: TextView = view.requireViewById(R.id.conversationTitle)
        val lastMessage: TextView = view.requireViewById(R.id.conversationLastMessage)
        val unread: TextView = view.requireViewById(R.id.conversationUnreadCount)
    }
}
