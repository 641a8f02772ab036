package com.dravono.apps.feature.chat.chatroom.channel

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuFragment
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment
import com.dravono.apps.feature.chat.video.VonageVideoActivity
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.valsafen.android.internal.chatchannel.ChannelViewModel
import com.valsafen.android.internal.chatchannel.ChannelViewState
import com.valsafen.android.internal.chatdomain.ChannelEvent
import com.valsafen.android.internal.chatdomain.InitMode
import com.valsafen.android.internal.chatmodel.CallRoom
import com.valsafen.android.internal.chatmodel.CallRoomMessage
import com.valsafen.android.internal.chatmodel.ChannelItem
import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuItem
import com.valsafen.android.internal.chatmodel.FileMessage
import com.valsafen.android.internal.chatmodel.Mention
import com.valsafen.android.internal.chatmodel.MentionMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.ParticipantExhibitor
import com.valsafen.android.internal.chatmodel.ParticipantUser
import com.valsafen.android.internal.chatmodel.SendStatus
import com.valsafen.android.internal.chatmodel.SystemMessage
import com.valsafen.android.internal.chatmodel.VoteMessage
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.e70.y0
import com.valsafen.android.internal.i50.f
import com.valsafen.android.internal.scheduling.SchedulerProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * A channel's message stream, read as the account of [ARG_ACCOUNT_ID] (oneself when absent): its
 * messages newest at the bottom under their days' headings, older pages as one scrolls up. A tap on
 * a message or a mention in it opens that person, or sends one's own failed message again; a long
 * press opens the message's menu, a tap on a file downloads it, a tap on a call room joins its
 * call. The chat room that hosts it sends through [send] and [pickImage].
 */
@AndroidEntryPoint
class ChannelFragment : Hilt_ChannelFragment<ChannelItem, ChannelViewState, ChannelViewModel>(), ChatChannelAdapter.Callbacks {

    @Inject
    lateinit var downloadManager: com.valsafen.android.internal.t00.g

    @Inject
    lateinit var imageSelector: com.valsafen.android.internal.e70.v

    @Inject
    lateinit var navigator: com.valsafen.android.internal.x70.f

    @Inject
    lateinit var chatsRepository: ChatsRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override val adapter = ChatChannelAdapter(this)

    /** The call room whose call this screen opened. */
    private var joined: CallRoom? = null

    private val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { viewModel.sendFileMessage(it.toString()) }
    }

    override fun createViewModel(): ChannelViewModel = ViewModelProvider(this)[ChannelViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.setInitMode(InitMode(requireNotNull(requireArguments().getString(ARG_CHANNEL_ID)), accountId = requireArguments().getString(ARG_ACCOUNT_ID)))
        super.onCreate(savedInstanceState)
        // Opened for a video call: a call room is made in the channel.
        if (savedInstanceState == null && requireArguments().getBoolean(ARG_INITIALIZE_VIDEO)) viewModel.loadMoreMessages()
    }

    override fun createViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): f {
        val root = inflater.inflate(R.layout.fragment_channel, container, false)
        return f(root, root.requireViewById<RecyclerView>(R.id.channelMessages), root.requireViewById<SwipeRefreshLayout>(R.id.channelRefresh), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The newest message comes first in the list and shows at the bottom.
        (recyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
        viewModel.eventsLiveData.observe(viewLifecycleOwner, ::open)
    }

    /** Picks an image with the image selector and sends it. */
    fun pickImage() = imagePicker.launch(imageSelector.a())

    /** Leaves the channel; the room closes once it is left. */
    fun leave() = viewModel.leaveChannel()

    /** Sends [text] with its [mentions]; a blank text is not sent. */
    fun send(text: String, mentions: List<Mention>) = viewModel.sendTextMessage(text, mentions)

    override fun renderState(state: ChannelViewState) {
        super.renderState(state)
        state.errorMessage?.let(::showError)
        if (state.scrollToBottom) recyclerView.scrollToPosition(0)
        state.callRoom?.let { room ->
            val call = room.call
            if (call == null) {
                // A call room was made: the stream shows its message, which joins it.
                viewModel.refresh()
            } else if (room !== joined) {
                joined = room
                startActivity(VonageVideoActivity.newIntent(requireContext(), call, VIDEO_ORIGIN))
            }
        }
        // The channel was left.
        if (state.showLoadingIndicator) requireActivity().finish()
    }

    private fun open(event: ChannelEvent) {
        val context = requireContext()
        startActivity(
            when (event) {
                is ChannelEvent.Profile -> navigator.n(context, event.userId)
                is ChannelEvent.Chat -> ChatRoomActivity.newIntent(context, event.chatId, null)
                is ChannelEvent.Created -> exhibitorIntent(context, event.exhibitorId, event.eventId)
            }
        )
    }

    override fun onMessageClicked(message: Message) {
        if (message is ChatMessage && message.status == SendStatus.SENDING_ERROR) {
            viewModel.sendMessage(message)
        } else {
            viewModel.onParticipantClick(participant(message.sender))
        }
    }

    override fun onMentionClicked(mention: Mention) = viewModel.onParticipantClick(participant(mention.participant))

    /** [who] as the channel's participants tell: an exhibitor's team, or a person. */
    private fun participant(who: com.valsafen.android.internal.g80.u) =
        viewModel.getParticipants().firstOrNull { it is ParticipantExhibitor && it.id == who.id } ?: ParticipantUser(who)

    /** The message menu: react to a message (again takes it back), copy it, delete one's own, report another's. */
    override fun onMessageLongClicked(message: Message) {
        val mine = !message.status.isIncoming()
        val chat = message as? ChatMessage
        val menu = MessageMenuFragment.newInstance(R.menu.message_menu, checkedReactions = chat?.pending?.reactions.orEmpty(), hideReactions = chat == null)
        menu.reactionListener = object : MessageMenuFragment.ReactionListener {
            override fun onReactionChecked(emojiName: String, isChecked: Boolean) = viewModel.reactToMessage(chat!!, emojiName.takeIf { isChecked })
        }
        menu.listener = object : BottomSheetMenuFragment.MenuListener {
            override fun shouldHandleItem(item: BottomSheetMenuItem): Boolean = when (item.id) {
                R.id.messageMenuDelete -> mine && message is ChatMessage
                R.id.messageMenuReport -> !mine
                else -> true
            }

            override fun onItemSelected(item: BottomSheetMenuItem) {
                when (item.id) {
                    R.id.messageMenuCopy -> {
                        requireContext().getSystemService(ClipboardManager::class.java)!!
                            .setPrimaryClip(ClipData.newPlainText(message.sender.name, text(message)))
                        requireContext().y0(R.string.chat_room_message_copied, android.widget.Toast.LENGTH_SHORT)
                    }
                    R.id.messageMenuDelete -> viewModel.deleteMessage(message as ChatMessage)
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

    /** The text a message shows. */
    private fun text(message: Message): String = when (message) {
        is MentionMessage -> message.text
        is SystemMessage -> message.text
        is FileMessage -> message.name
        else -> ""
    }

    override fun onFileClicked(message: FileMessage) = downloadManager.a(message.uri, message.name, message.mimeType)

    override fun onCallRoomClicked(message: CallRoomMessage) = viewModel.joinVideoCallRoom(message.callRoom.id)

    override fun onVoteClicked(message: VoteMessage) = viewModel.voteOnMessage(message)

    companion object {
        private const val ARG_CHANNEL_ID = "channelId"
        private const val ARG_ACCOUNT_ID = "accountId"
        private const val ARG_INITIALIZE_VIDEO = "initializeVideo"
        private const val VIDEO_ORIGIN = "chat"

        /** The page of exhibitor [exhibitorId] in event [eventId]. */
        fun exhibitorIntent(context: android.content.Context, exhibitorId: String, eventId: String?) = ExhibitorsActivity.buildIntent(
            context,
            ExhibitorsActivity.wrapFactory(ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event(eventId.orEmpty()), listOf(exhibitorId), 0)),
            eventId,
        )

        /** The stream of [channelId] read as [accountId]; with [initializeVideo] it makes a video call room. */
        fun newInstance(channelId: String, accountId: String?, initializeVideo: Boolean = false) = ChannelFragment().apply {
            arguments = bundleOf(ARG_CHANNEL_ID to channelId, ARG_ACCOUNT_ID to accountId, ARG_INITIALIZE_VIDEO to initializeVideo)
        }
    }
}
