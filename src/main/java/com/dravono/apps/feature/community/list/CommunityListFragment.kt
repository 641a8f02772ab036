package com.dravono.apps.feature.community.list

import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import dagger.hilt.android.AndroidEntryPoint

/** The communities the user belongs to; opening one makes it the home tab's community. */
@AndroidEntryPoint
class CommunityListFragment : Hilt_CommunityListFragment<Community, CommunityListState, CommunityListViewModel>() {

    override val adapter = CommunityListAdapter { viewModel.openCommunity(it) }

    override val emptyTitleRes = R.string.community_list_empty_title

    override val emptyMessageRes = R.string.community_list_empty_message

    override fun createViewModel() = ViewModelProvider(this)[CommunityListViewModel::class.java]
}
