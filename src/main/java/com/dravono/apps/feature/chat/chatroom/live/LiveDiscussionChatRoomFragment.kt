/*
 * Shows a session's live discussion under radio tabs: chat, polls or questions. onViewCreated
 * hooks the tabs and asks the view model to load the discussion; renderState shows any error and,
 * once the discussion is known and nothing is shown yet, shows the checked tab. showTab swaps the
 * content child for a FormsFragment, QuestionsFragment or ChatRoomFragment built from the
 * discussion's ids. The view model is made from the session id through the injected factory.
 */
package com.dravono.apps.feature.chat.chatroom.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragmentArgs
import com.dravono.apps.feature.chat.chatroom.ChatRoomMode
import com.dravono.apps.feature.chat.form.FormsFragment
import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The live discussion beside a session: its chat, the session's polls and its questions, one tab at a time.
 */
@AndroidEntryPoint
class LiveDiscussionChatRoomFragment :
    Hilt_LiveDiscussionChatRoomFragment<LiveDiscussionChatRoomViewModel.State, LiveDiscussionChatRoomViewModel>() {

    /**
     * createViewModel throws when this is still null as the view model is first made.
     */
    @Inject
    @JvmField
    var viewModelFactory: LiveDiscussionChatRoomViewModel.Factory? = null

    /**
     * When null, the chat tab opens with a null account id, which ChatRoomMode reads as oneself.
     */
    @JvmField
    var accountCommunicator: com.valsafen.android.internal.x70.d? = null

    /**
     * Read first when the view model is made; throws unless the fragment was built with
     * newInstance.
     */
    private val sessionId by lazy { requireNotNull(requireArguments().getString(ARG_SESSION_ID)) }

    override fun createViewModel(): LiveDiscussionChatRoomViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = requireNotNull(viewModelFactory).create(sessionId) as T
        })[LiveDiscussionChatRoomViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_discussion_chat_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every change of checked tab rebuilds the content for the new tab.
        view.requireViewById<RadioGroup>(R.id.liveDiscussionTabs).setOnCheckedChangeListener { _, _ -> showTab() }
        // Runs each time the view is made; the view model returns early when it already holds the
        // discussion.
        viewModel.load()
    }

    override fun renderState(state: LiveDiscussionChatRoomViewModel.State) {
        state.error?.let { showError(it) }
        // Only the first discussion state fills empty content, so later states, such as an error,
        // don't replace the tab the user is on.
        if (state.discussion != null && childFragmentManager.findFragmentById(R.id.liveDiscussionContent) == null) showTab()
    }

    /** Shows the tab checked: the chat, the polls or the questions. */
    private fun showTab() {
        // A tab checked before the discussion has loaded shows nothing; the chat appears through
        // renderState once it arrives.
        val discussion = (if (hasState()) state.discussion else null) ?: return
        // The else branch covers the chat tab and also the case where no tab is checked.
        val tab: Fragment = when (requireView().requireViewById<RadioGroup>(R.id.liveDiscussionTabs).checkedRadioButtonId) {
            R.id.liveDiscussionPollsTab -> FormsFragment.newInstance(sessionId, discussion.eventId)
            R.id.liveDiscussionQuestionsTab -> QuestionsFragment.newInstance(discussion.channelId)
            else -> ChatRoomFragment().apply {
                arguments = ChatRoomFragmentArgs(
                    ChatRoomMode(discussion.channelId, accountCommunicator?.accountId, discussion.title, false),
                ).toBundle()
            }
        }
        // commitNow makes the child findable at once, so renderState sees the content as filled
        // and does not add it again.
        childFragmentManager.beginTransaction().replace(R.id.liveDiscussionContent, tab).commitNow()
    }

    /**
     * True only when reading the state succeeds; any throw from that read counts as no state yet.
     */
    private fun hasState() = runCatching { state }.isSuccess

    companion object {
        private const val ARG_SESSION_ID = "session_id"

        /** The live discussion of session [sessionId]. */
        fun newInstance(sessionId: String) = LiveDiscussionChatRoomFragment().apply {
            arguments = Bundle().apply { putString(ARG_SESSION_ID, sessionId) }
        }
    }
}
