/*
 * Shows the question list for one channel, with an input for sending new questions that can
 * contain mentions. onCreate passes the channel id from the arguments to the view model and starts
 * loading. renderState then reflects the send status on the loader, the send button and the input,
 * and toggles a loading dialog. Typing a mention shows a child ParticipantsFragment whose
 * selection is inserted into the input. Row callbacks go to the view model, and its destinations
 * open detail screens through navigator.
 */
package com.dravono.apps.feature.chat.chatroom.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText
import com.dravono.apps.feature.chat.databinding.FragmentQuestionsBinding
import com.dravono.apps.feature.chat.participants.ParticipantViewHolder
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.e70.j
import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.p
import com.valsafen.android.internal.g80.r
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.g80.z
import com.valsafen.android.internal.u00.j
import com.valsafen.android.internal.u60.i
import com.valsafen.android.internal.x70.f
import com.valsafen.android.internal.x70.h
import com.valsafen.android.internal.y70.a0
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuestionsFragment :
        Hilt_QuestionsFragment<com.valsafen.android.internal.h80.b, com.valsafen.android.internal.h80.k, QuestionsViewModel>(),
    QuestionViewHolder.QuestionViewHolderCallbacks,
    MessageInputEditText.Callbacks,
    ParticipantViewHolder.ParticipantClickListener {
    /**
     * Supplies the intents that channelEvents starts for user and event-person detail screens.
     */
    @Inject
    lateinit var navigator: f

    // Detaches the list adapter when the view binding is released
    private var binding: FragmentQuestionsBinding by a {
        it.recyclerView.adapter = null
    }
    /**
     * Created once per fragment with this fragment as its callbacks; the adapter property returns
     * this same instance.
     */
    private val mentionHandler: QuestionListAdapter = QuestionListAdapter(this)
    /**
     * Lazy, so a single ParticipantsFragment is reused across mention searches; isAdded tells
     * whether it is currently shown.
     */
    private val participantsFragment by lazy { ParticipantsFragment.newInstance() }

    override fun createViewModel(): QuestionsViewModel = ViewModelProvider(this).get(QuestionsViewModel::class.java)
    override val adapter: QuestionListAdapter get() = mentionHandler

    /**
     * binding must be assigned here before any other method reads it.
     */
    override fun createViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): com.valsafen.android.internal.i50.f {
        binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        return com.valsafen.android.internal.i50.f(binding.root, binding.recyclerView, binding.swipeRefresh, null)
    }

    override fun renderState(state: com.valsafen.android.internal.h80.k) {
        super.renderState(state)
        // A null sending state counts as not SENDING: the loader is hidden, the send button is
        // visible and the input is enabled. Only SENDING flips all three.
        val sendingStatus = state.sending?.status
        binding.loader.visibility = if (sendingStatus != r.SENDING) View.INVISIBLE else View.VISIBLE
        binding.sendButton.visibility = if (sendingStatus == r.SENDING) View.INVISIBLE else View.VISIBLE
        binding.textMessage.isEnabled = sendingStatus != r.SENDING
        // SENT clears the input; any other status puts sending.a() back into it.
        state.sending?.let { sending ->
            if (sending.status == r.SENT) {
                binding.textMessage.setText(null)
            } else {
                binding.textMessage.setText(sending.a())
            }
        }
        showLoadingDialog(state.isLoading)
    }

    /**
     * In both color lists the disabled state comes first, because ColorStateList takes the first
     * matching entry and the empty array matches every state.
     */
    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        val input = binding.textMessage
        input.b(coloring)
        binding.emptyText.setTextColor(coloring.h())
        binding.loader.a(coloring)

        // Style the send button
        context?.let { c ->
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            )
            // Send button
            binding.sendButton.imageTintList = android.content.res.ColorStateList(
                    states,
                    intArrayOf(
                            c.J(h.f.L1),
                            coloring.f()
                    )
            )
            // Text field style
            binding.textMessage.setTextColor(android.content.res.ColorStateList(
                    states,
                    intArrayOf(
                            c.J(h.f.O1),
                            coloring.h()
                    )
            ))
        }
    }

    /**
     * setChannelId must run before load so the load targets this channel; requireArguments throws
     * if no arguments were set, as when the fragment is not built through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.setChannelId(requireArguments().j(CHANNEL_ID_ARG))
        viewModel.load()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().J(h.f.Hf))

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // The send button starts enabled only if the input already has non-blank text, and j keeps
        // it in sync on every change; whitespace-only input leaves it disabled.
        binding.sendButton.isEnabled = binding.textMessage.text?.isNotBlank() == true
        binding.textMessage.j { text -> binding.sendButton.isEnabled = text.isNotBlank() }
        binding.textMessage.callbacks = this
        // Also set again in onMentionSearch just before the fragment is shown.
        participantsFragment.listener = this
        binding.sendButton.setOnClickListener(::onSendClicked)

        // Observed with viewLifecycleOwner, so no events are delivered after the view is
        // destroyed.
        viewModel.destinations.observe(viewLifecycleOwner, ::channelEvents)
    }

    private fun channelEvents(event: DetailDestination) {
        when (event) {
            is DetailDestination.OpenUserDetail -> {
                startActivity(navigator.n(requireContext(), event.userId))
            }
            is DetailDestination.OpenEventPersonDetail -> {
                // The event person is converted through i.a.a before the navigator builds the
                // intent.
                startActivity(navigator.j(requireContext(), i.a.a(event.simpleEventPerson)))
            }
        }
    }

    private fun onSendClicked(v: View) {
        // The input is cleared right after the message is handed over; a later non-SENT state in
        // renderState writes sending.a() back.
        val (message, mentions) = binding.textMessage.textMessage
        com.valsafen.android.internal.m51.b.a.a("Sending message: $message with mentions: $mentions")
        viewModel.sendMessage(message, mentions)
        binding.textMessage.setText(null)
    }

    private fun showLoadingDialog(show: Boolean) {
        // Runs on every renderState with the current isLoading flag, with the dialog identified by
        // LOADING_DIALOG_TAG.
        a0.a.a(this, LOADING_DIALOG_TAG, show)
    }

    override fun onMentionSearch(text: CharSequence, mentionSearch: CharSequence, mentionStartIndex: Int) {
        // On the first search the participant list is added to the Na container with a back-stack
        // entry, so onMentionDismissed can remove it by popping.
        if (!participantsFragment.isAdded) {
            participantsFragment.listener = this
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(h.a.D, h.a.E, h.a.D, h.a.E)
                .add(h.j.Na, participantsFragment)
                .addToBackStack(null)
                .commit()
        }
        // If filter returns false, the list is dismissed at once.
        if (!participantsFragment.filter(mentionSearch)) {
            onMentionDismissed()
        }
    }

    override fun onMentionDismissed() {
        if (participantsFragment.isAdded) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Expects the participant to be a u; any other Participant type throws ClassCastException.
     */
    override fun onParticipantClicked(participant: Participant) {
        binding.textMessage.insertMention(participant as u)
    }

    override fun onMessageClicked(message: p) {
        // c() is the same value whose name the row shows, so tapping a name or avatar selects that
        // participant.
        viewModel.selectItem(message.c())
    }

    override fun onVoteClicked(message: z) {
        viewModel.vote(message)
    }

    override fun onMentionClicked(mention: m) {
        viewModel.selectItem(mention.participant)
    }

    /**
     * showErrorState shows this same group, so the empty and error states look the same;
     * hideErrorView hides it.
     */
    override fun showEmptyState() {
        binding.emptyGroup.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        binding.emptyGroup.visibility = View.GONE
    }

    override fun showErrorState() {
        binding.emptyGroup.visibility = View.VISIBLE
    }

    companion object {
        private const val CHANNEL_ID_ARG = "channel_id"
        private const val LOADING_DIALOG_TAG = "loadingDialog"

        /**
         * newInstance is the only builder shown that sets CHANNEL_ID_ARG, which onCreate reads
         * back.
         */
        fun newInstance(channelId: String) = QuestionsFragment().apply { arguments = createArguments(channelId) }

        private fun createArguments(channelId: String) = Bundle().apply {
            putString(CHANNEL_ID_ARG, channelId)
        }
    }
}
