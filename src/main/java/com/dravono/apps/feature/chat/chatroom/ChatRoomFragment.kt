package com.dravono.apps.feature.chat.chatroom

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuFragment
import com.dravono.apps.feature.chat.participants.ParticipantViewHolder
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuItem
import com.valsafen.android.internal.e70.y0
import com.valsafen.android.internal.attachment.AttachmentTextConverter
import com.valsafen.android.internal.attachment.SystemMessageType
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.communication.Communicator
import com.valsafen.android.internal.g80.e0
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.scheduling.SchedulerProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The chat room: the chat's latest messages (system messages told as text), and the input that
 * sends a text message with its mentions of the chat's participants.
 */
@AndroidEntryPoint
class ChatRoomFragment : Hilt_ChatRoomFragment(), MessageInputEditText.Callbacks {

    @com.valsafen.android.internal.tr0.a
    lateinit var chatsRepository: ChatsRepository

    @com.valsafen.android.internal.tr0.a
    lateinit var attachmentTextConverter: AttachmentTextConverter

    @com.valsafen.android.internal.tr0.a
    lateinit var schedulerProvider: SchedulerProvider

    @com.valsafen.android.internal.tr0.a
    lateinit var communicator: Communicator

    private val mode by lazy { ChatRoomFragmentArgs.fromBundle(requireArguments()).mode }
    private val adapter = MessagesAdapter()
    private var me: u? = null
    private lateinit var messageList: RecyclerView
    private lateinit var input: MessageInputEditText
    private lateinit var suggestions: View
    private val participantsFragment get() = childFragmentManager.findFragmentById(R.id.chatMentionSuggestions) as ParticipantsFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.chatRoomTitle).text = mode.title
        messageList = view.requireViewById(R.id.chatMessages)
        messageList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        messageList.adapter = adapter
        suggestions = view.requireViewById(R.id.chatMentionSuggestions)
        input = view.requireViewById(R.id.chatMessageInput)
        input.callbacks = this
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.chatMentionSuggestions, ParticipantsFragment.newInstance()).commitNow()
        }
        // The participants list offers whom to mention.
        participantsFragment.listener = object : ParticipantViewHolder.ParticipantClickListener {
            override fun onParticipantClicked(participant: Participant) = input.insertMention(participant as u)
        }
        view.requireViewById<View>(R.id.chatSendButton).setOnClickListener { send() }
        chatsRepository.room(mode.channelId, mode.accountId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onSuccess = { room ->
                    me = room.me
                    communicator.conversation = room
                    adapter.messages = room.messages.toMutableList()
                    messageList.scrollToPosition(adapter.itemCount - 1)
                    // Shown, the chat is read up to its newest message.
                    room.messages.lastOrNull()?.let { markRead(it) }
                    if (parentFragment is androidx.navigation.fragment.NavHostFragment) {
                        // The title opens the chat's details.
                        view.requireViewById<View>(R.id.chatRoomTitle).setOnClickListener { openDetails(room) }
                    }
                },
                onError = { showError(getString(R.string.chat_room_load_failed)) },
            ).bindToDestroyView()
    }

    private fun markRead(newest: MessageFragment) {
        chatsRepository.markAsRead(mode.channelId, mode.accountId, newest.id)
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = { Logger.error(it, "Error marking chat ${mode.channelId} read") })
            .bindToDestroy()
    }

    private fun openDetails(room: ChatsRepository.Room) {
        val action = if (room.type == "GROUP") ChatRoomActions.createGroupChatDetails(mode.channelId) else ChatRoomActions.createChatDetails(mode.channelId)
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action.d(), action.c())
    }

    private fun send() {
        val (text, mentions) = input.textMessage
        if (text.isBlank()) return
        chatsRepository.send(mode.channelId, mode.accountId, text, mentions)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onSuccess = { message ->
                    // The input is cleared only once the message is sent; a failed one stays to be sent again.
                    input.text?.clear()
                    adapter.messages = (adapter.messages + message).toMutableList()
                    messageList.scrollToPosition(adapter.itemCount - 1)
                },
                onError = { showError(getString(R.string.chat_room_send_failed)) },
            ).bindToDestroyView()
    }

    override fun onMentionSearch(text: CharSequence, mentionSearch: CharSequence, mentionStartIndex: Int) {
        suggestions.isVisible = participantsFragment.filter(mentionSearch)
    }

    override fun onMentionDismissed() {
        suggestions.isVisible = false
    }

    /** The message menu: copy a message, delete one's own, report another's. */
    private fun showMenu(message: MessageFragment) {
        val menu = MessageMenuFragment.newInstance(R.menu.message_menu, checkedReactions = emptyList(), hideReactions = true)
        menu.listener = object : BottomSheetMenuFragment.MenuListener {
            override fun shouldHandleItem(item: BottomSheetMenuItem): Boolean = when (item.id) {
                R.id.messageMenuDelete -> message.sender.id == me?.id
                R.id.messageMenuReport -> message.sender.id != me?.id
                else -> true
            }

            override fun onItemSelected(item: BottomSheetMenuItem) {
                when (item.id) {
                    R.id.messageMenuCopy -> {
                        requireContext().getSystemService(ClipboardManager::class.java)!!
                            .setPrimaryClip(ClipData.newPlainText(message.sender.name, describe(message).text))
                        requireContext().y0(R.string.chat_room_message_copied, android.widget.Toast.LENGTH_SHORT)
                    }
                    R.id.messageMenuDelete -> chatsRepository.delete(message.id)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribeBy(
                            onComplete = { adapter.messages = (adapter.messages - message).toMutableList() },
                            onError = { showError(it.message.orEmpty()) },
                        ).bindToDestroy()
                    R.id.messageMenuReport -> chatsRepository.report(message.id)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribeBy(
                            onComplete = { requireContext().y0(R.string.chat_room_message_reported, android.widget.Toast.LENGTH_SHORT) },
                            onError = { showError(it.message.orEmpty()) },
                        ).bindToDestroy()
                }
            }
        }
        menu.show(childFragmentManager, "message_menu")
    }

    /** The text a message shows: its own, or what a system message tells. */
    private fun describe(message: MessageFragment): e0 {
        val systemType = SystemMessageType.values().firstOrNull { it.value == message.systemType }
        return if (systemType != null) {
            e0(attachmentTextConverter.describeAttachments(systemType.resources, message.attachments), emptyList())
        } else {
            e0(message.text, message.mentions)
        }
    }

    private inner class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var messages: MutableList<MessageFragment> = mutableListOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_message, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            val system = message.systemType != null
            holder.itemView.requireViewById<TextView>(R.id.messageSender).apply {
                text = message.sender.name
                isVisible = !system
            }
            holder.itemView.requireViewById<TextMessageTextView>(R.id.messageText).message = describe(message)
            holder.itemView.setOnLongClickListener {
                showMenu(messages[holder.bindingAdapterPosition])
                true
            }
        }
    }
}
