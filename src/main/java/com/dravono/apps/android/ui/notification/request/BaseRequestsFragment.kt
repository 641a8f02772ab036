/*
 * A base screen that lists received requests in a RecyclerView with pull-to-refresh. Subclasses
 * supply the title, the empty state and the empty text. renderState keeps the NotificationItems of
 * the state, gives them to RequestsAdapter, shows the refresh spinner until the state is loaded,
 * and shows the empty view only when loading has finished with no rows. Pull-to-refresh, accept
 * and decline go to handleEvent when the subclass is a MeetingRequestsListener, and otherwise
 * straight to the view model. The binding exists only between onCreateView and onDestroyView.
 */
package com.dravono.apps.android.ui.notification.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.core.ui.base.MvvmFragment
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.PagingListBinding
import com.valsafen.android.internal.emptystate.EmptyState
import com.valsafen.android.internal.extensions.colorize
import com.valsafen.android.internal.i00.g
import com.valsafen.android.internal.i00.h
import com.valsafen.android.internal.meetingrequest.ConfirmEvent
import com.valsafen.android.internal.meetingrequest.DeclineEvent
import com.valsafen.android.internal.meetingrequest.MeetingRequestsListener
import com.valsafen.android.internal.meetingrequest.RefreshEvent
import com.valsafen.android.internal.notification.ConnectionRequestItem
import com.valsafen.android.internal.notification.MeetingRequestItem
import com.valsafen.android.internal.notification.NotificationItem

/**
 * A list of received requests with accept and decline on each row, pulled to refresh; the empty
 * state shows when the loaded list is empty. A screen that is a [MeetingRequestsListener] gets the
 * row actions as its events.
 */
abstract class BaseRequestsFragment<S : h<*>, VM : g<*, S>> : MvvmFragment<S, VM>(), RequestsAdapter.Callbacks {

    /**
     * Null outside the view's lifetime; renderState and applyColoring both accept that.
     */
    private var binding: PagingListBinding? = null

    /**
     * Lives as long as the fragment, so it outlasts a recreated view and is attached again in
     * onViewCreated.
     */
    private val adapter = RequestsAdapter(this)

    @StringRes
    abstract fun getTitleRes(): Int

    abstract fun getEmptyState(): EmptyState

    @StringRes
    abstract fun getEmptyTextRes(): Int

    /** Called with each new state, after the list shows it. */
    open fun onViewStateChanged(state: S) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PagingListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if onCreateView has not stored the binding.
        val binding = requireNotNull(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Falls back to the view model when the safe call yields null, which it does when this
        // fragment is not a MeetingRequestsListener.
        binding.swipeRefresh.setOnRefreshListener {
            (this as? MeetingRequestsListener)?.handleEvent(RefreshEvent) ?: viewModel.refresh()
        }
        // The title is set only when the toolbar is to be shown and one exists.
        if (shouldShowToolbar()) getToolbar()?.title = getString(getTitleRes())
    }

    override fun onDestroyView() {
        // Releases the views along with the view, so that nothing holds them once it is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        binding?.swipeRefresh?.colorize(coloring)
        // RequestsAdapter binds no rows until this coloring is set.
        adapter.coloring = coloring
    }

    /**
     * Final, so subclasses react through onViewStateChanged instead.
     */
    final override fun renderState(state: S) {
        // A state that arrives while there is no view is dropped.
        val binding = binding ?: return
        // Items of any other type are not shown.
        val items = state.items.filterIsInstance<NotificationItem>()
        adapter.submitItems(items)
        binding.swipeRefresh.isRefreshing = !state.isLoaded
        binding.errorView?.let { emptyView ->
            emptyView.visibility = if (state.isLoaded && items.isEmpty()) View.VISIBLE else View.GONE
            emptyView.animFile = getString(getEmptyState().animationRes)
            emptyView.title = getString(getEmptyState().titleRes)
            emptyView.message = getString(getEmptyTextRes())
            // The empty view has no action button.
            emptyView.actionText = null
        }
        // Called last, after the list and the empty view are up to date.
        onViewStateChanged(state)
    }

    /**
     * A connection request opens the people carousel with its single requester at index 0, a
     * meeting request opens through the navigator, and other items are ignored.
     */
    override fun onRequestClicked(item: NotificationItem) {
        when (item) {
            is ConnectionRequestItem ->
                startActivity(coreUINavigator.peopleCarouselIntent(requireContext(), listOf(item.requester.user.personId), 0))
            is MeetingRequestItem -> startActivity(coreUINavigator.a(requireContext(), item.eventId, item.meetingId, null))
            else -> {}
        }
    }

    /**
     * Uses the same listener-or-view-model choice as pull-to-refresh, keyed by the item's id;
     * decline below works the same way.
     */
    override fun onAcceptClicked(item: NotificationItem) {
        (this as? MeetingRequestsListener)?.handleEvent(ConfirmEvent(item.id)) ?: viewModel.accept(item.id)
    }

    override fun onDeclineClicked(item: NotificationItem) {
        (this as? MeetingRequestsListener)?.handleEvent(DeclineEvent(item.id)) ?: viewModel.decline(item.id)
    }

    /**
     * Always goes to the view model, even for a listener screen.
     */
    override fun onTimeConflictClicked(item: MeetingRequestItem, withActions: Boolean) =
        viewModel.onTimeConflictClicked(item.id, withActions)
}
