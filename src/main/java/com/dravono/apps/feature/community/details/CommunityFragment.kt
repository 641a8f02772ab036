/*
 * Hosts a community's home screen. On creation it asks the view model p to load the community
 * named by the communityId argument, then draws each posted CommunityUiState into the view
 * binding. Event taps from the adapter go to viewModel.openEvent, and the all-communities button
 * goes to viewModel.leaveCommunity. The binding exists only between onCreateView and
 * onDestroyView, so renderState skips its work while no view exists.
 */
package com.dravono.apps.feature.community.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.community.databinding.FragmentCommunityBinding
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.valsafen.android.internal.injection.person.i
import com.valsafen.android.internal.z80.p
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A community's home: its name, its views and coming events. Opening an event selects it; a program
 * view opens the community's program; "All communities" leaves the community, back to the list.
 */
@AndroidEntryPoint
class CommunityFragment : Hilt_CommunityFragment<CommunityUiState, p>() {

    @Inject
    lateinit var actionsHandler: ActionsHandler

    @Inject
    lateinit var maskedPersonCommunicator: i

    private var binding: FragmentCommunityBinding? = null

    private val adapter = CommunityEventsAdapter { viewModel.openEvent(it) }

    override fun createViewModel() = ViewModelProvider(this)[p::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments lack the id, load is not called; requireArguments still throws when the
        // fragment has no arguments bundle at all.
        requireArguments().getString(ARG_COMMUNITY_ID)?.let(viewModel::load)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommunityBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.eventsList.layoutManager = LinearLayoutManager(context)
        binding.eventsList.adapter = adapter
        binding.allCommunitiesButton.setOnClickListener { viewModel.leaveCommunity() }
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment, which outlives its view, from holding destroyed
        // views; renderState then returns early.
        binding = null
        super.onDestroyView()
    }

    override fun renderState(state: CommunityUiState) {
        val binding = binding ?: return
        binding.communityName.text = state.communityName
        binding.progress.isVisible = state.isLoading
        adapter.events = state.events
        // The view rows are rebuilt on every state. The old rows are removed first so repeated
        // renders do not stack duplicates, and only views whose type equals PLANNING_LIST_VIEW get
        // a row.
        binding.communityViews.removeAllViews()
        state.views.filter { it.type == PLANNING_LIST_VIEW }.forEach { view ->
            val row = layoutInflater.inflate(R.layout.item_community, binding.communityViews, false) as android.widget.TextView
            row.text = view.name
            row.setOnClickListener {
                // The id is read again at click time, and the !! throws if the argument is
                // missing.
                val communityId = requireArguments().getString(ARG_COMMUNITY_ID)!!
                startActivity(ProgramListActivity.createIntent(requireContext(), view.id, ContentContext.Community(communityId), view.name, 0))
            }
            binding.communityViews.addView(row)
        }
    }

    companion object {
        const val ARG_COMMUNITY_ID = "communityId"
        private const val PLANNING_LIST_VIEW = "Core_CommunityPlanningListView"
    }
}
