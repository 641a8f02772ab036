package com.valsafen.android.internal.chatmodel

/**
 * A message one writes in a channel, built on the [pending] message that holds its id, sender,
 * date, send status and its [type] among its neighbours.
 */
sealed interface ChatMessage : Message {
    val pending: PendingMessage
    override val id: String get() = pending.id
    override val date get() = pending.date
    override val sender get() = pending.sender
    override val status get() = pending.status
    val type: MessageType get() = pending.type

    override fun m(): String? = pending.root

    fun copy(status: SendStatus): ChatMessage = copy(pending.copy(id = pending.id, status = status))

    fun copy(type: MessageType): ChatMessage = copy(pending.copy(id = pending.id, type = type))

    /** This message on [pending] instead. */
    fun copy(pending: PendingMessage): ChatMessage
}
