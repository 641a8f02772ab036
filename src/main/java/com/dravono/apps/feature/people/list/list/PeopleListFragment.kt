package com.dravono.apps.feature.people.list.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.peoplelist.PeopleState
import dagger.hilt.android.AndroidEntryPoint

/** The people of an event or community, below the filter sheet of [PeopleFragment]. */
@AndroidEntryPoint
class PeopleListFragment : Hilt_PeopleListFragment<ListItem, PeopleState, PeopleListViewModel>() {

    lateinit var filterCommunicator: FilterCommunicator

    override val adapter = PeopleListAdapter { viewModel.onPersonSelected(it) }

    override val emptyTitleRes: Int get() = R.string.people_list_empty
    override val emptyMessageRes: Int get() = R.string.people_list_empty

    private val contentContext: ContentContext by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONTEXT, ContentContext::class.java))
    }
    private val viewId: String by lazy { requireNotNull(requireArguments().getString(ARG_VIEW_ID)) }

    override fun createViewModel(): PeopleListViewModel =
        ViewModelProvider(this)[PeopleListViewModel::class.java].also { it.initialize(contentContext, viewId, filterCommunicator) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PeopleListAction.AdClicked -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.ad.url)))
                else -> {}
            }
        }
    }

    companion object {
        private const val ARG_CONTEXT = "contentContext"
        private const val ARG_VIEW_ID = "viewId"

        fun newInstance(contentContext: ContentContext, viewId: String) = PeopleListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONTEXT, contentContext)
                putString(ARG_VIEW_ID, viewId)
            }
        }
    }
}
