/*
 * Lists the participants of the communicator's current conversation and narrows them by a name
 * filter. Row clicks go from each holder through this fragment to the outside listener. A filter
 * call can arrive before injection or before the view exists. It is kept in pendingFilter and
 * applied again in onViewCreated after the full list is loaded.
 */
package com.dravono.apps.feature.chat.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.chat.databinding.FragmentParticipantsBinding
import com.valsafen.android.internal.communication.ParticipantsCommunicator
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.model.Participant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ParticipantsFragment : Hilt_ParticipantsFragment(), ParticipantViewHolder.ParticipantClickListener {

    @Inject
    lateinit var communicator: ParticipantsCommunicator
    var listener: ParticipantViewHolder.ParticipantClickListener? = null
    private var binding: FragmentParticipantsBinding by viewBinding { it.participantsList.adapter = null }
    private val adapter = ParticipantsAdapter(this)
    /**
     * Holds the last filter text requested; it is never cleared, so it is applied again whenever
     * the view is recreated.
     */
    private var pendingFilter: CharSequence? = null

    override fun onParticipantClicked(participant: Participant) {
        listener?.onParticipantClicked(participant)
    }

    fun filter(filter: CharSequence): Boolean {
        pendingFilter = filter
        // Before injection nothing can be filtered, so the method reports true and leaves the work
        // to onViewCreated.
        if (!::communicator.isInitialized) return true

        // This is a case-insensitive substring match, so "an" keeps "Anna" and "Dan", and an empty
        // filter keeps everyone; a false return means no participant matched.
        val filteredParticipants = participants.filter { it.name.contains(filter, ignoreCase = true) }
        adapter.updateItems(filteredParticipants)
        return filteredParticipants.isNotEmpty()
    }

    /**
     * Returns an empty list when the communicator has no conversation.
     */
    val participants: List<Participant> get() = communicator.conversation?.participants.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentParticipantsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.participantsList.layoutManager = LinearLayoutManager(view.context)
        binding.participantsList.adapter = adapter
        adapter.coloring = appColoringManager.f()
        adapter.updateItems(participants)
        // The filter runs after the full list is loaded, so a filter set earlier replaces it with
        // the matching subset.
        pendingFilter?.let { filter(it) }
    }

    companion object {
        fun newInstance() = ParticipantsFragment()
    }
}
