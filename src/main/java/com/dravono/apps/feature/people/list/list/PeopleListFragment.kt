/*
 * Shows the paged people of one content context and list view, and turns the user's choices into
 * screens and reloads. Row and connect clicks go to the view model; its one-off actions are
 * observed here and opened as a link, a connection request or a person carousel. The options menu
 * opens the sort sheet, toggles the user's own visibility and goes to the criteria screen. The
 * sort sheet reports back through the Callbacks methods, which store the sort type and reload.
 * renderState toasts each new message once.
 */
package com.dravono.apps.feature.people.list.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.connection.ConnectionRequestActivity
import com.dravono.apps.feature.people.list.sort.SortTypeFragment
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.peoplelist.PeopleState
import com.valsafen.android.internal.u60.h
import com.valsafen.android.internal.xb0.b
import dagger.hilt.android.AndroidEntryPoint

/** The people of an event or community, below the filter sheet of [PeopleFragment]. */
@AndroidEntryPoint
class PeopleListFragment : Hilt_PeopleListFragment<ListItem, PeopleState, PeopleListViewModel>(), SortTypeFragment.Callbacks {

    /**
     * Must be assigned before the view model is first created, since createViewModel passes it to
     * initialize; reading it while unset throws.
     */
    lateinit var filterCommunicator: FilterCommunicator

    /**
     * Row clicks and connect clicks both go to the view model, which answers through actions.
     */
    override val adapter = PeopleListAdapter({ viewModel.onPersonSelected(it) }, { viewModel.onPersonActionRequested(it) })

    override val emptyTitleRes: Int get() = R.string.people_list_empty
    override val emptyMessageRes: Int get() = R.string.people_list_empty

    /**
     * Both arguments come from newInstance; a missing one throws IllegalArgumentException when
     * first read.
     */
    private val contentContext: ContentContext by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONTEXT, ContentContext::class.java))
    }
    private val viewId: String by lazy { requireNotNull(requireArguments().getString(ARG_VIEW_ID)) }

    override fun createViewModel(): PeopleListViewModel =
        ViewModelProvider(this)[PeopleListViewModel::class.java].also { it.initialize(contentContext, viewId, filterCommunicator) }

    // The criteria screen changes whom the list recommends: back from it, the list loads again.
    private var criteriaOpened = false

    /**
     * The factory is set before super.onCreate because that call restores saved child fragments,
     * and a restored sort sheet has to be built through this factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The sort sheet takes its callbacks and sorts through its constructor, so one restored
        // with the list is built here again.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == SortTypeFragment::class.java.name) {
                    SortTypeFragment.create(this@PeopleListFragment, viewModel.sortType, b.DEFAULT)
                } else {
                    super.instantiate(classLoader, className)
                }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the criteria screen, the view is created again while this instance stays. The
        // flag set in the menu therefore triggers exactly one refresh and is then cleared.
        if (criteriaOpened) {
            criteriaOpened = false
            viewModel.refresh()
        }
        // Observed with the view's lifecycle, so the observer goes away with the view and a new
        // one is added for the next view.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PeopleListAction.AdClicked -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.ad.url)))
                is PeopleListAction.PersonAction -> openConnectionRequest(action.userId)
                is PeopleListAction.PersonSelected -> startActivity(
                    PeopleCarouselActivity.createUserIntent(requireContext(), h.b(action.userId, PersonContext.from(contentContext))),
                )
                else -> {}
            }
        }
        // Tied to the view's lifecycle, so the menu entries are removed when the view is destroyed
        // and not added twice when it is created again.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.people_list, menu)

            override fun onPrepareMenu(menu: Menu) {
                // The check mark mirrors the current state each time the menu is prepared.
                menu.findItem(R.id.peopleListVisible)?.isChecked = viewModel.state.isVisible
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The sheet is shown under SORT_TAG so sortBy can find and dismiss it.
                    R.id.peopleListSort -> SortTypeFragment.create(this@PeopleListFragment, viewModel.sortType, b.DEFAULT).show(childFragmentManager, SORT_TAG)
                    R.id.peopleListVisible -> viewModel.updateMyVisibility(!viewModel.state.isVisible)
                    R.id.peopleListCriteria -> {
                        criteriaOpened = true
                        findNavController().navigate(R.id.searchCriteriaDestination)
                    }
                    else -> return false
                }
                // Handled ids return true; any other id returns false so other menu providers get
                // it.
                return true
            }
        }, viewLifecycleOwner)
    }

    // The visibility messages show once: the view model keeps them in the state until the next load.
    override fun renderState(state: PeopleState) {
        super.renderState(state)
        // A visibility error takes precedence over a message. shownMessage keeps the last text
        // seen, so for states carrying A, A, null, A the toast appears on the first and the
        // fourth.
        val message = state.visibilityError ?: state.message
        if (message != null && message != shownMessage) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        shownMessage = message
    }

    private var shownMessage: String? = null

    private fun openConnectionRequest(userId: String) {
        // Only people among the loaded items can be found; an id that is not loaded opens nothing.
        val person = viewModel.state.items.filterIsInstance<PersonListItem>().map { it.entry.person }.firstOrNull { it.hasUserId(userId) } ?: return
        startActivity(ConnectionRequestActivity.createIntent(requireContext(), userId, person.data.name, PersonContext.from(contentContext), null))
    }

    override fun onDefaultSortSelected() = sortBy(b.DEFAULT)

    override fun onLastNameSortSelected(isAsc: Boolean) = sortBy(b.LAST_NAME)

    override fun onCreatedAtSortSelected(isAsc: Boolean) = sortBy(b.CREATED_AT)

    // The list loads again in the chosen order, and the sheet closes.
    private fun sortBy(sort: b) {
        (childFragmentManager.findFragmentByTag(SORT_TAG) as? SortTypeFragment)?.dismiss()
        // The sort type is stored before the refresh so the reload uses it.
        viewModel.sortType = sort
        viewModel.refresh()
    }

    companion object {
        private const val ARG_CONTEXT = "contentContext"
        private const val ARG_VIEW_ID = "viewId"
        /**
         * Tag of the sort sheet in the child fragment manager, shared by the menu and sortBy.
         */
        private const val SORT_TAG = "sort"

        fun newInstance(contentContext: ContentContext, viewId: String) = PeopleListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONTEXT, contentContext)
                putString(ARG_VIEW_ID, viewId)
            }
        }
    }
}
