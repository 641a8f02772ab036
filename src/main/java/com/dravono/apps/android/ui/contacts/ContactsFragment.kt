/*
 * Shows a contact list screen whose content is driven by ContactsViewModel states passed to
 * renderState, while one-off ContactsEvent values start the scan or people carousel screens. The
 * toolbar menu has search, settings and a pending-contacts item, and that item is shown only while
 * the state's offline scan count is above zero, with the count drawn on a badge. Changing that
 * item's visibility invalidates the options menu, so onCreateOptionsMenu runs again, rebuilds the
 * badge and reads menuItemVisible. Search text flows from the SearchView through a debounced Rx
 * subscription into the view model's filter, which renderState reads to choose between the empty
 * and no-result layouts.
 */
package com.dravono.apps.android.ui.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.contacts.ContactsFabMenuElement
import com.valsafen.android.internal.contacts.ContactsViewState
import com.valsafen.android.internal.databinding.FragmentContactsBinding
import com.valsafen.android.internal.extensions.colorize
import com.valsafen.android.internal.extensions.getColorFromAttr
import com.valsafen.android.internal.extensions.hideKeyboard
import com.valsafen.android.internal.extensions.showToast
import com.valsafen.android.internal.model.ContactTag
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.injection.a as viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactsFragment : Hilt_ContactsFragment<ContactsViewState, ContactsViewModel>(), ToolbarProvider {

    /**
     * Grouping changes from this presenter are forwarded to the view model in onAttach.
     */
    @Inject
    lateinit var communicator: ContactsPresenter

    private var binding: FragmentContactsBinding by viewBinding()

    private var badge: BadgeDrawable? = null
    /**
     * Mirrors the pending-contacts item's visibility, because the menu is rebuilt from this flag
     * in onCreateOptionsMenu.
     */
    private var menuItemVisible: Boolean = false
    private var searchDisposable: Disposable? = null

    /**
     * renderState calls this on every state, so the early return keeps a repeated state with an
     * unchanged count from fetching the count again and invalidating the menu; only a change, such
     * as 0 to 2 scans, does both.
     */
    private fun updateMenuItemVisibility(value: Boolean) {
        if (menuItemVisible == value) {
            return
        }
        viewModel.fetchOfflineScansCount()
        if (value != menuItemVisible) {
            activity?.invalidateOptionsMenu()
        }
        menuItemVisible = value
    }

    /**
     * Runs on each menu rebuild, so a fresh badge replaces the previous one and keeps its number;
     * a badge showing 3 still shows 3 until the next renderState sets the count.
     */
    private fun setupBadge() {
        val context = context ?: return
        val badgeDrawable = BadgeDrawable.create(context)
        badgeDrawable.setBackgroundColor(context.getColorFromAttr(R.attr.colorSecondary))
        badgeDrawable.setBadgeTextColor(-1)
        // top|end
        badgeDrawable.setBadgeGravity(8388661)
        // With two characters the badge shows counts up to 9, and for example 12 is shown as "9+".
        badgeDrawable.setMaxCharacterCount(2)
        badge?.let { old ->
            if (old.hasNumber()) {
                badgeDrawable.number = old.number
            }
            BadgeUtils.detachBadgeDrawable(old, getToolbar(), R.id.menu_contacts)
        }
        BadgeUtils.attachBadgeDrawable(badgeDrawable, getToolbar(), R.id.menu_contacts)
        badge = badgeDrawable
    }

    /**
     * Events other than OpenScan and ScrollTo are ignored.
     */
    private fun handleEvents(event: ContactsEvent) {
        if (event is ContactsEvent.OpenScan) {
            startActivity(coreUINavigator.scanIntent(requireContext(), event.params))
        } else if (event is ContactsEvent.ScrollTo) {
            openPeopleCarousel(event)
        }
    }

    /**
     * Only the two scan elements act; any other element does nothing.
     */
    private fun onFabMenuItemSelected(element: ContactsFabMenuElement) {
        when (element) {
            ContactsFabMenuElement.ScanCard -> viewModel.onScanCardClicked()
            ContactsFabMenuElement.CreateQr -> viewModel.onScanQrCodeClicked()
            else -> {}
        }
    }

    /**
     * Every debounced change updates the filter, and a submit also hides the keyboard.
     */
    private fun onQueryEvent(queryEvent: SearchViewQueryTextEvent) {
        if (queryEvent.isSubmitted) {
            view?.hideKeyboard()
        }
        viewModel.onSearchFilterChanged(queryEvent.queryText.toString())
    }

    private fun openPeopleCarousel(event: ContactsEvent.ScrollTo) {
        val users = event.users.map { it }
        // Only the user ids and the position are passed on to the carousel.
        startActivity(coreUINavigator.peopleCarouselIntent(requireContext(), users.map { it.id }, event.position))
    }

    private fun openTag(contactTag: ContactTag) {
        findNavController().navigate(ContactsFragmentDirections.actionToTag(contactTag.id))
    }

    override fun getToolbar(): Toolbar {
        return binding.header.toolbarInclude.toolbarView
    }

    /**
     * The parent's coloring is applied first, then each child view gets the product's colors.
     */
    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        binding.contactList.setColoring(coloring)
        (view as? ViewGroup)?.colorize(coloring)
        binding.loader.setSecondaryColor(coloring.primaryColor)
        binding.expandableFabMenuButton.applyAppSecondaryColor(coloring.primaryColor)
        binding.coloredView.applyColoring(coloring)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this flag the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true)
        // Observed with the fragment as owner, not the view lifecycle, because no view exists yet
        // in onAttach.
        communicator.groupingChanges().observe(this) {
            viewModel.onGrouperChanged(it.grouper)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_contacts, menu)
        setupBadge()
        // Read here so that invalidateOptionsMenu in updateMenuItemVisibility shows or hides this
        // item.
        menu.findItem(R.id.menu_contacts).isVisible = menuItemVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentContactsBinding.inflate(inflater, container, false)
        binding = inflated
        // Both Compose-backed views keep their composition until the view lifecycle is destroyed,
        // not just until they are detached.
        binding.loader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
        )
        binding.contactList.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
        )
        return inflated.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_contacts_search -> {
                val searchView = item.actionView as? SearchView
                // Each selection of the search item subscribes again, so the old subscription is
                // disposed first to keep events from being handled twice.
                searchDisposable?.dispose()
                // The 500 ms debounce turns quick typing of "ann" into one filter update for
                // "ann"; if the action view is not a SearchView the disposable stays null.
                searchDisposable = searchView?.queryTextChangeEvents()
                    ?.debounce(500L, TimeUnit.MILLISECONDS)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeBy(onNext = ::onQueryEvent)
            }
            R.id.menu_contacts_settings -> {
                findNavController().navigate(ContactsFragmentDirections.actionToSettings())
            }
            R.id.menu_contacts -> {
                findNavController().navigate(ContactsFragmentDirections.actionToPendingContacts())
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the list unless a load is running and refreshes the badge count.
        viewModel.refreshIfNotLoading()
        viewModel.fetchOfflineScansCount()
    }

    override fun onDestroyView() {
        // Disposed before the view goes away so the subscription does not call onQueryEvent after
        // the view is destroyed.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactList.bindData(
            viewModel.contactItems,
            ::openTag,
            viewModel::onSelectedContact,
            viewModel::refreshIfNotLoading
        )
        binding.expandableFabMenuButton.onFabMenuItemClickedListener = ::onFabMenuItemSelected
        // Uses the view lifecycle so events stop when the view is destroyed.
        viewModel.contactEvents.observe(viewLifecycleOwner, ::handleEvents)
        getToolbar().popupTheme = R.style.ThemeOverlay_AppCompat_Dark
    }

    override fun createViewModel(): ContactsViewModel {
        return ViewModelProvider(this).get(ContactsViewModel::class.java)
    }

    /**
     * An empty list picks exactly one of three views: loader while loading, placeholder when not
     * loading with a blank filter, no-result layout when not loading with a filter; filter "ann",
     * not loading and no items shows only noResultLayout.
     */
    override fun renderState(state: ContactsViewState) {
        binding.loader.isVisible = state.isLoading && state.items.isEmpty()
        binding.emptyPlaceholder.isVisible =
            viewModel.searchFilter.isNullOrBlank() && !state.isLoading && state.items.isEmpty()
        binding.noResultLayout.isVisible =
            !viewModel.searchFilter.isNullOrBlank() && !state.isLoading && state.items.isEmpty()
        // The FAB is hidden when neither scan type is available.
        binding.expandableFabMenuButton.isVisible = state.isQrCodeAvailable || state.isBusinessCardAvailable
        binding.expandableFabMenuButton.setQrCodeScannerAvailability(state.isQrCodeAvailable)
        binding.expandableFabMenuButton.setBusinessCardScanAvailability(state.isBusinessCardAvailable)
        // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.contactList.setListReorder(state.scrollToTop)
        }
        if (state.exception != null) {
            // Shown again on every rendered state that still carries an exception.
            context?.showToast(state.exception)
        }
        badge?.setNumber(state.offlineScansCount)
        // The badge number is set before visibility, so a count of 0 clears it and hides the menu
        // item.
        updateMenuItemVisibility(state.offlineScansCount > 0)
    }
}
