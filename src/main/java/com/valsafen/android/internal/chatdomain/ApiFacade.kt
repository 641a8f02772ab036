package com.valsafen.android.internal.chatdomain

import android.net.Uri
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.valsafen.android.internal.attachment.AttachmentTextConverter
import com.valsafen.android.internal.attachment.SystemMessageType
import com.valsafen.android.internal.chatmodel.CallRoom
import com.valsafen.android.internal.chatmodel.CallRoomMessage
import com.valsafen.android.internal.chatmodel.ChannelItem
import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.ExhibitorItem
import com.valsafen.android.internal.chatmodel.FileMessage
import com.valsafen.android.internal.chatmodel.MentionMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.MessageType
import com.valsafen.android.internal.chatmodel.Participant
import com.valsafen.android.internal.chatmodel.ParticipantExhibitor
import com.valsafen.android.internal.chatmodel.ParticipantItem
import com.valsafen.android.internal.chatmodel.ParticipantUser
import com.valsafen.android.internal.chatmodel.PendingMessage
import com.valsafen.android.internal.chatmodel.SendStatus
import com.valsafen.android.internal.chatmodel.SystemMessage
import com.valsafen.android.internal.chatmodel.VoteMessage
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.device.ContentUriResolver
import com.valsafen.android.internal.domain.FileRepository
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.pagedlist.PagedResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

/**
 * The chat API as a channel screen uses it: the channel set by [initialize], its messages page
 * by page, its participants and title as the last page told them, sending, reacting and voting.
 */
class ApiFacade(
    private val chatsRepository: ChatsRepository,
    private val attachmentTextConverter: AttachmentTextConverter,
    private val files: FileRepository,
    private val contentResolver: ContentUriResolver,
) {
    /** One page of a channel's messages. */
    data class MessagesPage(override val items: List<ChannelItem>, override val nextCursor: String?) : PagedResult<ChannelItem>

    private var channelId: String? = null
    private var accountId: String? = null
    private var room: ChatsRepository.Room? = null

    fun initialize(initMode: InitMode, enabled: Boolean) {
        if (channelId != initMode.channelId) room = null
        channelId = initMode.channelId
        accountId = initMode.accountId
    }

    fun channelId(): String? = channelId

    /** The chat API names a channel's chat by the channel's id. */
    fun chatId(): String? = channelId

    /** The page of messages before [cursor], or the latest ones. */
    fun loadMessages(cursor: String?): Observable<MessagesPage> {
        val channel = channelId ?: return Observable.empty()
        return chatsRepository.room(channel, accountId, cursor?.toInt())
            .map { room ->
                this.room = room
                MessagesPage(room.messages.map { message(it, room.me) }, room.nextCursor?.toString())
            }
            .toObservable()
    }

    fun nextCursor(): String? = room?.nextCursor?.toString()

    /** The channel's title. */
    fun headerState(): String? = room?.title

    fun currentParticipant(): u? = room?.me

    /** The others in the channel. */
    fun participants(): List<Participant> = room?.let { room -> room.participants.filter { it.id != room.me.id }.map(::participant) }.orEmpty()

    fun allParticipants(): List<Participant> = room?.participants.orEmpty().map(::participant)

    /** A person, or an exhibitor's team. */
    private fun participant(user: u): Participant = if (room?.exhibitorIds.orEmpty().contains(user.id)) ParticipantExhibitor(user.id) else ParticipantUser(user)

    /** The channel's members as their taps open them: a person, an exhibitor in the chat's event. */
    fun members(): List<Any> = room?.let { room ->
        room.participants.map { if (it.id in room.exhibitorIds) ExhibitorItem(it.id, room.eventId) else ParticipantItem(it.id) }
    }.orEmpty()

    /** The chat API tells of no call running in a channel (a call room is a message of the channel). */
    fun isCallActive(): Boolean = false

    /** The stand-in chat API pushes no changes; a channel shows what its pages gave and what one sends. */
    fun channelUpdates(): Observable<ChannelUpdate> = Observable.never()

    /** Sends a text message, or a file (uploaded first, as the profile's picture is); the chat API takes no other kind. */
    fun sendMessage(message: ChatMessage): Single<ChatMessage> {
        val channel = channelId ?: return Single.error(IllegalStateException("No channel"))
        if (message is FileMessage) {
            return Single.fromCallable { files.upload(message.name, contentResolver.read(Uri.parse(message.uri))) }
                .flatMap { chatsRepository.sendFile(channel, accountId, message.name, it.source, message.mimeType) }
                .map { message(it, message.sender) as ChatMessage }
        }
        if (message !is MentionMessage) return Single.error(UnsupportedOperationException("The chat API sends text and files only"))
        return chatsRepository.send(channel, accountId, message.text, message.mentions)
            .map { message(it, message.sender) as ChatMessage }
    }

    /** Gives [message] one's [reaction], or takes one's reaction back when it is null. */
    fun react(message: ChatMessage, reaction: String?): Observable<Message> {
        val me = room?.me ?: return Observable.error(IllegalStateException("No channel"))
        return chatsRepository.react(message.id, reaction).map { message(it, me) }.toObservable()
    }

    /** Gives one's up-vote to [message], or takes it back. */
    fun vote(message: VoteMessage): Observable<Message> = chatsRepository.vote(message.id, !message.voted).map<Message> { it }.toObservable()

    private fun message(message: MessageFragment, me: u): Message {
        val date = message.sentAt ?: ZonedDateTime.now()
        val systemType = SystemMessageType.values().firstOrNull { it.value == message.systemType }
        if (systemType != null) {
            return SystemMessage(message.id, message.sender, date, attachmentTextConverter.describeAttachments(systemType.resources, message.attachments))
        }
        val status = if (message.sender.id == me.id) SendStatus.SENT else SendStatus.RECEIVED
        if (message.callRoomId != null) {
            return CallRoomMessage(PendingMessage(message.id, message.id, message.sender, date, status, MessageType.SINGLE, message.reactions, null), CallRoom(message.callRoomId))
        }
        if (message.file != null) {
            return FileMessage(PendingMessage(message.id, message.id, message.sender, date, status, MessageType.SINGLE, message.reactions, null), message.file.name, message.file.url, message.file.mimeType)
        }
        return MentionMessage(PendingMessage(message.id, message.id, message.sender, date, status, MessageType.SINGLE, message.reactions, null), message.text, message.mentions)
    }
}
