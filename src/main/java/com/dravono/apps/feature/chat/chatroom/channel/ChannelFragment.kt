package com.dravono.apps.feature.chat.chatroom.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.valsafen.android.internal.chatchannel.ChannelViewModel
import com.valsafen.android.internal.chatchannel.ChannelViewState
import com.valsafen.android.internal.chatdomain.ChannelEvent
import com.valsafen.android.internal.chatdomain.InitMode
import com.valsafen.android.internal.chatmodel.CallRoomMessage
import com.valsafen.android.internal.chatmodel.ChannelItem
import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.FileMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.ParticipantUser
import com.valsafen.android.internal.chatmodel.SendStatus
import com.valsafen.android.internal.chatmodel.VoteMessage
import com.valsafen.android.internal.i50.f
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A channel's message stream: its messages newest at the bottom under their days' headings, older
 * pages as one scrolls up, and the input that sends a text. A tap on a message opens its sender,
 * or sends one's own failed message again.
 */
@AndroidEntryPoint
class ChannelFragment : Hilt_ChannelFragment<ChannelItem, ChannelViewState, ChannelViewModel>(), ChatChannelAdapter.Callbacks {

    @Inject
    lateinit var downloadManager: com.valsafen.android.internal.t00.g

    @Inject
    lateinit var imageSelector: com.valsafen.android.internal.e70.v

    @Inject
    lateinit var navigator: com.valsafen.android.internal.x70.f

    override val adapter = ChatChannelAdapter(this)

    override fun createViewModel(): ChannelViewModel = ViewModelProvider(this)[ChannelViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.setInitMode(InitMode(requireNotNull(requireArguments().getString(ARG_CHANNEL_ID))))
        super.onCreate(savedInstanceState)
    }

    override fun createViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): f {
        val root = inflater.inflate(R.layout.fragment_channel, container, false)
        return f(root, root.requireViewById<RecyclerView>(R.id.channelMessages), root.requireViewById<SwipeRefreshLayout>(R.id.channelRefresh), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The newest message comes first in the list and shows at the bottom.
        (recyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
        val input = view.requireViewById<EditText>(R.id.channelMessageInput)
        view.requireViewById<View>(R.id.channelSendButton).setOnClickListener {
            viewModel.sendTextMessage(input.text.toString(), emptyList())
            input.text = null
        }
        viewModel.eventsLiveData.observe(viewLifecycleOwner, ::open)
    }

    override fun renderState(state: ChannelViewState) {
        super.renderState(state)
        state.errorMessage?.let(::showError)
        if (state.scrollToBottom) recyclerView.scrollToPosition(0)
    }

    private fun open(event: ChannelEvent) {
        val context = requireContext()
        startActivity(
            when (event) {
                is ChannelEvent.Profile -> navigator.n(context, event.userId)
                is ChannelEvent.Chat -> ChatRoomActivity.newIntent(context, event.chatId, null)
                is ChannelEvent.Created -> ExhibitorsActivity.buildIntent(
                    context,
                    ExhibitorsActivity.wrapFactory(ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event(event.eventId.orEmpty()), listOf(event.exhibitorId), 0)),
                    event.eventId,
                )
            }
        )
    }

    override fun onMessageClicked(message: Message) {
        if (message is ChatMessage && message.status == SendStatus.SENDING_ERROR) {
            viewModel.sendMessage(message)
        } else {
            viewModel.onParticipantClick(ParticipantUser(message.sender))
        }
    }

    override fun onFileClicked(message: FileMessage) = downloadManager.a(message.uri, message.name, message.mimeType)

    override fun onCallRoomClicked(message: CallRoomMessage) = viewModel.joinVideoCallRoom(message.callRoom.id)

    override fun onVoteClicked(message: VoteMessage) = viewModel.voteOnMessage(message)

    companion object {
        private const val ARG_CHANNEL_ID = "channelId"

        fun newInstance(channelId: String) = ChannelFragment().apply { arguments = bundleOf(ARG_CHANNEL_ID to channelId) }
    }
}
