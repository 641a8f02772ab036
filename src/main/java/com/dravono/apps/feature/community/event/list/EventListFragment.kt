/*
 * Shows a refreshable list of events for the group type passed in the fragment's arguments, with
 * an optional toolbar search. The base class drives the list. This fragment supplies the inflated
 * views, the view model and the toolbar, and shows or hides the search item on each rendered
 * state. Query text is debounced and forwarded to the view model on the main thread. h1 navigates
 * to event details. The search subscription is disposed with the view.
 */
package com.dravono.apps.feature.community.event.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.dravono.apps.core.ui.databinding.FragmentPagingListWithToolarBinding
import com.dravono.apps.feature.community.model.EventGroupType
import com.valsafen.android.internal.a90.o
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.e70.U
import com.valsafen.android.internal.p90.c
import com.valsafen.android.internal.p90.d
import com.valsafen.android.internal.p90.h
import com.valsafen.android.internal.p90.k
import com.valsafen.android.internal.s90.f
import com.valsafen.android.internal.t80.g
import com.valsafen.android.internal.u70.SessionMode as a
import com.valsafen.android.internal.injection.person.i
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class EventListFragment : Hilt_EventListFragment<k, h, d>(),
    g0, o {

    override val adapter = c(this)
    private val args: EventListArgs by lazy { EventListArgs.fromBundle(requireArguments()) }
    private var binding: FragmentPagingListWithToolarBinding by b()
    private var searchVisible = true
    private var searchDisposable: Disposable? = null

    @Inject
    lateinit var maskedPersonCommunicator: i

    /**
     * Both view model calls run before super.onCreate, so they happen ahead of the base class's
     * own creation logic.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        viewModel.h1(args.eventGroupType)
        viewModel.b()
        super.onCreate(savedInstanceState)
    }

    /**
     * The returned holder gives the base class the root, list, refresh layout and error view that
     * it manages.
     */
    override fun createViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): com.valsafen.android.internal.i50.f {
        binding = FragmentPagingListWithToolarBinding.inflate(inflater, container, false)
        return com.valsafen.android.internal.i50.f(
            root = binding.root,
            recyclerView = binding.recyclerView,
            swipeRefreshLayout = binding.swipeRefresh,
            errorView = binding.lottieError
        )
    }

    override fun createViewModel(): d {
        return ViewModelProvider(this)[d::class.java]
    }

    override fun p1(): Toolbar = binding.appBar.toolbarContainer.toolbarView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addItemDecoration(com.valsafen.android.internal.m50.h(adapter))
    }

    override fun onDestroyView() {
        // Disposing here stops debounced query events from reaching the view model after the view
        // is gone. Clearing the field drops the reference.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun renderState(state: h) {
        super.renderState(state)
        // For the SUGGESTED group, search stays hidden whatever n() returns. For other groups it
        // follows n().
        setSearchVisible(state.n() && args.eventGroupType != EventGroupType.SUGGESTED)
    }

    override fun h1(event: f) {
        val direction = EventListDirections.actionToEventDetails(
            id = event.o(),
            name = event.q(),
        )
        findNavController().navigate(direction)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(g.n.f, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A new query subscription is created on each selection and replaces the previous one.
        if (item.itemId == g.j.U1) {
            searchDisposable?.dispose()
            // If actionView is not a SearchView, the chain yields null and no subscription exists,
            // but the selection is still consumed. Debounce waits for 1000 ms of quiet, so typing
            // "abc" quickly emits only the last event. observeOn is needed because debounce emits
            // on RxJava's computation scheduler.
            searchDisposable = (item.actionView as? SearchView)?.queryTextChangeEvents()
                ?.debounce(1000, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeBy(onNext = ::onQueryEvent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onQueryEvent(s: SearchViewQueryTextEvent) {
        // A submitted query calls U() on the view before the text is forwarded. Plain text changes
        // go straight to the view model.
        if (s.isSubmitted) {
            view?.U()
        }
        viewModel.i1(s.queryText.toString())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This runs again after invalidateOptionsMenu, which is how a change to searchVisible
        // reaches the menu item.
        menu.findItem(g.j.U1).isVisible = searchVisible
    }

    override fun onResume() {
        super.onResume()
        viewModel.d1()
        p1().title = args.eventGroupType.getTitle(viewModel.E() == a.GUEST_MODE)
    }

    private fun setSearchVisible(value: Boolean) {
        // Only a real change invalidates the menu, so repeated states with the same value do not
        // rebuild it.
        if (value != searchVisible) {
            searchVisible = value
            activity?.invalidateOptionsMenu()
        }
    }
}
