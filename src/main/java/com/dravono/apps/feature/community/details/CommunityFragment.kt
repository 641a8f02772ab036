package com.dravono.apps.feature.community.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.community.databinding.FragmentCommunityBinding
import com.valsafen.android.internal.injection.person.i
import com.valsafen.android.internal.z80.p
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A community's home: its name and coming events. Opening an event selects it; "All communities"
 * leaves the community, back to the list.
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
        binding = null
        super.onDestroyView()
    }

    override fun renderState(state: CommunityUiState) {
        val binding = binding ?: return
        binding.communityName.text = state.communityName
        binding.progress.isVisible = state.isLoading
        adapter.events = state.events
    }

    companion object {
        const val ARG_COMMUNITY_ID = "communityId"
    }
}
