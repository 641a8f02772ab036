/*
 * Shows a list of active filters with a search action in the toolbar. renderState pushes each
 * FilterState into FilterAdapter, toggles the empty and content views, updates the results button
 * and publishes the selected option labels through the injected FilterCommunicator. A MenuProvider
 * registered in onViewCreated inflates the menu and caches it. Selecting the search item wires
 * debounced query events into viewModel.submitSearch and adds an expand/collapse listener that
 * hides or restores the other menu items. The cached menu references live only from menu creation
 * until the binding is reset with the view.
 */
package com.dravono.apps.core.ui.base.filter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.dravono.apps.core.ui.databinding.FragmentFilterBinding
import com.valsafen.android.internal.adapter.FilterAdapter
import com.valsafen.android.internal.extensions.formatCount
import com.valsafen.android.internal.extensions.hideKeyboard
import com.valsafen.android.internal.extensions.setTextAnimated
import com.valsafen.android.internal.injection.MenuReadyAware
import com.valsafen.android.internal.fragment.reset
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.model.Filter
import com.valsafen.android.internal.recycler.updateItems
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.state.FilterState
import com.valsafen.android.internal.theme.Coloring
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A fragment that contains a little search bar and add a menu item in the Toolbar.
 *
 */
@AndroidEntryPoint
class FilterFragment
	: Hilt_FilterFragment<FilterState, FilterViewModel>(), MenuReadyAware {

	companion object {

		fun create() = FilterFragment()

		private const val SEARCH_DEBOUNCE_MS = 500L
		private const val MAX_DISPLAYED_COUNT = 500

		private val SEARCH_MENU_ITEM_ID = R.id.menu_search
	}

	private val adapter = FilterAdapter()

	@Inject
	lateinit var communicator: FilterCommunicator

	// On reset the recycler adapter is detached and the cached menu and search item are dropped,
	// so no stale view or menu stays referenced.
	private val bindingProperty =
		reset<Fragment, FragmentFilterBinding> { binding ->
			binding.recyclerView.adapter = null
			searchMenuItem = null
			menu = null
		}

	private val menuProvider = object : MenuProvider {

		override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
			menuInflater.inflate(R.menu.menu_filter, menu)

			this@FilterFragment.menu = menu
			this@FilterFragment.searchMenuItem = menu.findItem(SEARCH_MENU_ITEM_ID)

			// Restores a search carried by the communicator. If its text is non-blank and differs
			// from the local searchQuery, the item is expanded, the keyboard hidden and the text
			// placed in the SearchView without submitting it, because the second argument is
			// false.
			communicator.search.value?.let { search ->
				search.searchText.let { searchText ->
					if (!searchText.isNullOrBlank() && searchText != searchQuery) {
						menu.performIdentifierAction(SEARCH_MENU_ITEM_ID, 0)
						view?.hideKeyboard()

						(searchMenuItem?.actionView as? SearchView)?.setQuery(search.searchText, false)
					}
				}
			}
		}

		// Only the search item is consumed; returning false for any other item lets the activity
		// or other providers handle it.
		override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
			if (menuItem.itemId == SEARCH_MENU_ITEM_ID) {
				setupSearchView(menuItem)
				true
			} else {
				false
			}
	}

	private var searchQuery: String? = null

	private var menu: Menu? = null
	private var searchMenuItem: MenuItem? = null

	/**
	 * The callback to be called when the user try to close the search field.
	 * If the callback return true, the search field will be collapsed. Otherwise, it will not.
	 */
	var onCollapseCheck: (() -> Boolean)? = null

	/**
	 * The callback to be called when the search field is expanded.
	 */
	var onExpandCallback: (() -> Unit)? = null

	/**
	 * The callback to be called when the user click on the show results button.
	 */
	var onClearCallback: (() -> Unit)? = null

	// Ready when no search item exists yet or its action view is collapsed; an expanded search
	// reports not ready.
	override fun isReadyForMenu() = searchMenuItem.let { it == null || !it.isActionViewExpanded }

	override fun createViewModel() = ViewModelProvider(this)[FilterViewModel::class.java]

	override fun renderState(state: FilterState) {

		adapter.updateItems(state.filterItems)

		binding.emptyView.visibility = if (state.filterItems.isNotEmpty()) View.GONE else View.VISIBLE
		binding.content.visibility = if (state.filterItems.isNotEmpty()) View.VISIBLE else View.GONE

		// The count is capped for display: a resultsTotal of 750 shows formatCount(500) followed
		// by "+", while exactly 500 is shown as is.
		val resultMessage = getString(
			R.string.filter_show_results,
			if (state.resultsTotal > MAX_DISPLAYED_COUNT)
				formatCount(MAX_DISPLAYED_COUNT, context) + "+"
			else
				formatCount(state.resultsTotal, context)
		)
		// Animating only on a real change keeps repeated renders with the same count from
		// replaying the text animation.
		if (binding.showButton.text != resultMessage) {
			binding.showButton.setTextAnimated(resultMessage)
		}

		// Options of all filter items are flattened into one list: items with options [a, b] and
		// [c] give [a, b, c].
		val labels = state.filterItems.map { filterItem ->
			filterItem.options.map { it.label }
		}.flatten()

		communicator.selectedLabels.accept(labels)

		binding.searchQueryText.text = getString(R.string.filter_search_query, state.queryText)

		// Shown only for a non-null, non-blank query; a null or whitespace-only query hides the
		// layout.
		binding.searchLayout.visibility =
			state.queryText
				?.takeIf { it.isNotBlank() && it.isNotEmpty() }
				?.let { View.VISIBLE }
				?: View.GONE
	}

	override fun applyColoring(coloring: Coloring) {
		super.applyColoring(coloring)

		adapter.applyColoring(coloring)
		binding.showButton.setBackgroundTintList(ColorStateList.valueOf(coloring.accentColor))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The communicator is attached in onCreate, before the view and its listeners exist.
		viewModel.attachCommunicator(communicator)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentFilterBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Change animations are turned off, so updated rows are rebound in place rather than
		// cross-faded.
		binding.recyclerView.adapter = adapter
		(binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

		binding.recyclerView.layoutManager = LinearLayoutManager(context)

		adapter.setOnFilterClickListener { filterItem ->
			applyFilter(filterItem)
		}

		binding.showButton.setOnClickListener { onClearClicked() }

		// The delayed transition animates hiding the search layout. An empty Search is then
		// published, and the options menu is invalidated so it is rebuilt through onCreateMenu.
		binding.clearSearchButton.setOnClickListener {

			// Remove the filters AFTER the transition is run.
			(view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }

			binding.searchLayout.visibility = View.GONE
			communicator.search.accept(FilterCommunicator.Search(null, false))

			activity?.invalidateOptionsMenu()
		}

		// Passing viewLifecycleOwner removes the provider's menu items when the view is destroyed.
		requireActivity().addMenuProvider(
			menuProvider,
			viewLifecycleOwner,
		)
	}

	/**
	 * Hides the keyboard and moves the focus to the fragment's view.
	 */
	fun dismissKeyboard() {
		view?.hideKeyboard()
		view?.requestFocus()
	}

	private fun applyFilter(filter: Filter) {
		Logger.debug("Filter updated: $filter")
		viewModel.removeFilter(filter)
	}

	private fun notifySearchQuery() {
		// A null query is sent as an empty string and always marked as submitted.
		viewModel.submitSearch(searchQuery ?: "", true)
	}

	private fun setupSearchView(searchMenuItem: MenuItem) {
		(searchMenuItem.actionView as? SearchView)?.also {
			// Debounce delays each query change by 500 ms and passes on only the last text after a
			// pause. Results are then moved to the main thread for onSearchUpdated.
			addDisposable(
				it.queryTextChangeEvents()
					.debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(onNext = ::onSearchUpdated),
			)

			// Losing focus submits whatever query was last stored.
			it.setOnQueryTextFocusChangeListener { _, hasFocus ->
				if (!hasFocus) {
					notifySearchQuery()
				}
			}
		}

		searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
			override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
				// Without an onCollapseCheck the collapse is always allowed; returning false keeps
				// the search field open.
				val isCollapsed = onCollapseCheck?.invoke() ?: true
				if (isCollapsed) {
					// The argument is the visibility of the other menu items, so collapsing
					// restores them with true and expanding hides them with false.
					setSearchExpanded(true)
				}
				return isCollapsed
			}

			override fun onMenuItemActionExpand(item: MenuItem): Boolean {
				onExpandCallback?.invoke()

				setSearchExpanded(false)
				return true
			}
		})
	}

	private fun onSearchUpdated(event: SearchViewQueryTextEvent) {
		if (event.isSubmitted) {
			view?.hideKeyboard()
			view?.requestFocus()
		}

		// Stored so onCreateMenu can tell whether the communicator's text differs from what was
		// typed here.
		searchQuery = event.queryText.toString()
		viewModel.submitSearch(searchQuery ?: "", event.isSubmitted)
	}

	// Every item except the search item is toggled. Only on restore is the menu invalidated so the
	// activity rebuilds it.
	private fun setSearchExpanded(visible: Boolean) {
		menu?.let { menu ->
			for (i in 0 until menu.size()) {
				val item = menu.getItem(i)
				if (item.itemId != SEARCH_MENU_ITEM_ID) {
					item.isVisible = visible
				}
			}


			if (visible) {
				activity?.invalidateOptionsMenu()
			}
		}
	}

	// The delegate reads bindingProperty while the object is being built, so this declaration must
	// stay below bindingProperty's initializer.
	private var binding by bindingProperty

	private fun onClearClicked() {
		onClearCallback?.invoke()
	}

	// Animated like the clear button, but the filters are cleared through the view model instead
	// of publishing an empty Search.
	fun hideSearch() {
		// Remove the filters AFTER the transition is run.
		(view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }

		binding.searchLayout.visibility = View.GONE
		viewModel.clearFilters()

		activity?.invalidateOptionsMenu()
	}
}
