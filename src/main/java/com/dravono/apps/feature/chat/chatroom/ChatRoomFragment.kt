/*
 * Runs one chat room screen. It reads its mode from the navigation arguments, adds a
 * ChannelFragment for the messages and a ParticipantsFragment for mention suggestions as child
 * fragments, and wires the title, input, send and image buttons to them. It loads the room from
 * ChatsRepository on the io scheduler, stores it on the Communicator and marks it read up to its
 * newest message. Mention searches from the input filter the participants list, and a picked
 * participant is inserted as a mention. Inside a NavHostFragment it also opens the chat's details
 * and leaves the chat when they ask.
 */
package com.dravono.apps.feature.chat.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.android.R
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment
import com.dravono.apps.feature.chat.participants.ParticipantViewHolder
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.communication.Communicator
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.scheduling.SchedulerProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The chat room: the chat's title, its message stream (the channel, [ChannelFragment]), and the
 * input that sends a text message with its mentions of the chat's participants, or an image.
 */
@AndroidEntryPoint
class ChatRoomFragment : Hilt_ChatRoomFragment(), MessageInputEditText.Callbacks {

    @com.valsafen.android.internal.tr0.a
    lateinit var chatsRepository: ChatsRepository

    @com.valsafen.android.internal.tr0.a
    lateinit var schedulerProvider: SchedulerProvider

    @com.valsafen.android.internal.tr0.a
    lateinit var communicator: Communicator

    /**
     * Filled from ChatRoomFragmentArgs, which ChatRoomActivity builds from its intent; reading it
     * without arguments throws.
     */
    private val mode by lazy { ChatRoomFragmentArgs.fromBundle(requireArguments()).mode }
    private lateinit var input: MessageInputEditText
    private lateinit var suggestions: View
    /**
     * Both children are looked up on each access rather than kept, so after the view is recreated
     * the getters reach the instances the child manager still holds. Used before the children are
     * added, the cast throws.
     */
    private val participantsFragment get() = childFragmentManager.findFragmentById(R.id.chatMentionSuggestions) as ParticipantsFragment
    private val channel get() = childFragmentManager.findFragmentById(R.id.chatChannel) as ChannelFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.chatRoomTitle).text = mode.title
        suggestions = view.requireViewById(R.id.chatMentionSuggestions)
        input = view.requireViewById(R.id.chatMessageInput)
        // The fragment takes the input's mention callbacks, so onMentionSearch and
        // onMentionDismissed drive the suggestions view.
        input.callbacks = this
        // Back from the chat's details the room's view is made again, and its pages are still held.
        if (childFragmentManager.findFragmentById(R.id.chatChannel) == null) {
            // commitNow adds the children at once, so the participantsFragment and channel getters
            // used a few lines below find them. An asynchronous commit would leave them null there
            // and the casts would fail.
            childFragmentManager.beginTransaction()
                .add(R.id.chatChannel, ChannelFragment.newInstance(mode.channelId, mode.accountId, mode.initializeVideo))
                .add(R.id.chatMentionSuggestions, ParticipantsFragment.newInstance())
                .commitNow()
        }
        // The participants list offers whom to mention.
        participantsFragment.listener = object : ParticipantViewHolder.ParticipantClickListener {
            // The picked participant is cast to u, the type insertMention takes.
            override fun onParticipantClicked(participant: Participant) = input.insertMention(participant as u)
        }
        view.requireViewById<View>(R.id.chatSendButton).setOnClickListener { send() }
        view.requireViewById<View>(R.id.chatAttachImage).setOnClickListener { channel.pickImage() }
        // The group's details ask to leave it.
        if (parentFragment is androidx.navigation.fragment.NavHostFragment) {
            // The details screens write LEAVE into this back stack entry's saved state. LiveData
            // hands the latest value to each new observer.
            val asked = androidx.navigation.fragment.NavHostFragment.findNavController(this).currentBackStackEntry!!.savedStateHandle
            asked.getLiveData<Boolean>(LEAVE).observe(viewLifecycleOwner) { leave ->
                if (leave) {
                    // Reset before leaving, so the stored true, redelivered when the view is made
                    // again, does not trigger a second leave.
                    asked[LEAVE] = false
                    channel.leave()
                }
            }
        }
        // Loaded on the io scheduler and delivered on the ui scheduler, since the success branch
        // touches views. A room with no messages marks nothing read.
        chatsRepository.room(mode.channelId, mode.accountId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onSuccess = { room ->
                    communicator.conversation = room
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

    /**
     * Only errors are observed, so no switch to the main thread is needed. A failure is logged
     * with the channel id and the screen carries on.
     */
    private fun markRead(newest: MessageFragment) {
        chatsRepository.markAsRead(mode.channelId, mode.accountId, newest.id)
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = { Logger.error(it, "Error marking chat ${mode.channelId} read") })
            .bindToDestroy()
    }

    private fun openDetails(room: ChatsRepository.Room) {
        // A room whose type is exactly "GROUP" opens the group details; any other type opens the
        // plain chat details.
        val action = if (room.type == "GROUP") ChatRoomActions.createGroupChatDetails(mode.channelId) else ChatRoomActions.createChatDetails(mode.channelId)
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action.d(), action.c())
    }

    /** Sends the input's text to the channel; a blank one is refused and stays. */
    private fun send() {
        // textMessage yields the text and its mentions together, so the mentions sent belong to
        // that text. A text of only spaces is refused and left in the input. Any other text is
        // handed to the channel, then the input is cleared.
        val (text, mentions) = input.textMessage
        if (text.isBlank()) return
        channel.send(text, mentions)
        input.text?.clear()
    }

    override fun onMentionSearch(text: CharSequence, mentionSearch: CharSequence, mentionStartIndex: Int) {
        // The suggestions show only while filter reports a match for the typed search, and hide
        // when it does not.
        suggestions.isVisible = participantsFragment.filter(mentionSearch)
    }

    override fun onMentionDismissed() {
        suggestions.isVisible = false
    }

    /**
     * LEAVE is the key the details screens set to true. The room only reads it when it sits inside
     * a NavHostFragment.
     */
    companion object {
        /** The result a chat's details give the room to leave the chat. */
        const val LEAVE = "leave"
    }
}
