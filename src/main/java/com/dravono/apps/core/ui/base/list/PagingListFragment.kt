/*
 * Shows a paged list driven by a PagingViewModel, switching between the list, an empty placeholder
 * and an error placeholder. onCreate starts the first load. onCreateView stores the inflated
 * views, and onViewCreated wires the adapter, a vertical layout manager, pull-to-refresh and a
 * scroll listener that asks for more pages. Each state goes through renderState, which passes the
 * items to the adapter and picks which placeholder to show. The view accessors work only between
 * onCreateView and onDestroyView, while views is set.
 */
package com.dravono.apps.core.ui.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.base.MvvmFragment
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.PagingListBinding
import com.valsafen.android.internal.extensions.colorize
import com.valsafen.android.internal.paging.PagingState
import com.valsafen.android.internal.paging.PagingViewModel
import com.valsafen.android.internal.paging.PagingViews
import com.valsafen.android.internal.resources.R

abstract class PagingListFragment<T, S : PagingState<T>, VM : PagingViewModel<T, S>> :
    MvvmFragment<S, VM>() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The accessors below throw through
     * requireNotNull outside that window, so applyColoring, renderState and subclass code must
     * call them only while the view exists.
     */
    private var views: PagingViews? = null
    protected abstract val adapter: PagingAdapter<T, *>

    protected val recyclerView
        get() = requireNotNull(views).recyclerView

    protected val swipeRefreshLayout
        get() = requireNotNull(views).swipeRefreshLayout

    private val errorView
        get() = requireNotNull(views).errorView


    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        swipeRefreshLayout.colorize(coloring)
        adapter.coloring = coloring
    }

    protected fun showErrorView(animFile: String, title: String, message: String, actionText: String?) {
        errorView?.visibility = View.VISIBLE
        errorView?.animFile = animFile
        errorView?.title = title
        errorView?.message = message
        errorView?.actionText = actionText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view. Recreating only the view does not
        // repeat this call.
        viewModel.load()
    }

    /**
     * Final, so subclasses change the layout through createViews instead. The result is stored
     * before the root is returned, so the accessors work from onViewCreated onward.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createViews(inflater, container, savedInstanceState).also {
        views = it
    }.root

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable; the
        // adapter, kept by the fragment, is taken off the list for the same reason.
        views?.recyclerView?.adapter = null
        views = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // With a threshold of 0, the listener asks for more only once the end of the list is
        // reached.
        recyclerView.addOnScrollListener(ScrollEndListener(threshold = 0, fragment = this))
        // The spinner is not stopped here. It follows the refreshing flag that renderState reads
        // from each state.
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        errorView?.setOnActionClickedListener(::onActionButtonClicked)
    }

    protected open fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    open fun onActionButtonClicked() {
    }

    /**
     * A subclass can override this to inflate another layout, as long as it builds a PagingViews
     * from it.
     */
    open fun createViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PagingViews {
        val binding = PagingListBinding.inflate(inflater, container, false)
        return with(binding) {
            PagingViews(root, recyclerView, swipeRefresh, errorView)
        }
    }

    override fun renderState(state: S) {
        adapter.submitItems(state.items)
        swipeRefreshLayout.isRefreshing = state.refreshing
        // With empty items and a null error, the empty placeholder shows. With empty items and an
        // error, the error placeholder shows. With any items, the placeholder is hidden even if an
        // error is also set.
        when {
            state.items.isEmpty() -> when {
                state.error == null -> showEmptyState()
                else -> showErrorState()
            }
            else -> {
                hideErrorView()
            }
        }
    }

    /**
     * This default passes no action text, so the error placeholder offers no action.
     */
    protected open fun showErrorState() =
        showErrorView(
            animFile = getString(R.string.GENERIC_ERROR_FILE),
            title = getString(errorTitleRes),
            message = getString(errorMessageRes),
            actionText = null
        )

    protected open fun showEmptyState() {
        // When actionTextRes is null, as by default, the placeholder gets a null action text.
        val actionText = actionTextRes?.let { getString(it) }
        showErrorView(
            animFile = getString(animationRes),
            title = getString(emptyTitleRes),
            message = getString(emptyMessageRes),
            actionText = actionText
        )
    }

    // region Resources Properties

    @StringRes
    open val animationRes = R.string.NO_EVENT_FILE

    @get:StringRes
    open val emptyTitleRes = R.string.EXHIBITORS_EMPTY_TITLE

    @get:StringRes
    open val emptyMessageRes = R.string.EXHIBITORS_EMPTY_MESSAGE

    @get:StringRes
    open val actionTextRes: Int? = null

    @get:StringRes
    open val errorTitleRes = R.string.ERROR_TITLE

    @get:StringRes
    open val errorMessageRes = R.string.ERROR_MESSAGE

    // endregion


    // Asks the view model for the next page once the list is scrolled near its end.
    private class ScrollEndListener(val threshold: Int, val fragment: PagingListFragment<*, *, *>) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Returns early for an empty list, so scrolling never requests a page before the first
            // one arrives from load.
            if (recyclerView.layoutManager?.itemCount == 0) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstVisibleItemPosition = layoutManager.childCount
            val itemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Adds the position held in lastVisibleItemPosition to the count held in
            // firstVisibleItemPosition and compares the sum with itemCount minus threshold. For
            // example, with 20 items, a first visible position of 12, 8 children and a threshold
            // of 0, the sum is 12 + 8 = 20, which is at least 20, so loadMore is called. It is
            // called again on every scroll event while this holds.
            if (lastVisibleItemPosition + firstVisibleItemPosition >= itemCount - threshold)
                fragment.viewModel.loadMore()
        }
    }
}
