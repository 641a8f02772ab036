/*
 * Hosts a horizontally paged set of content fragments and keeps the toolbar title and a scroll-up
 * control in step with whichever page is current or mostly visible. Pager callbacks feed page
 * selections and scroll offsets into handlePageSelected and updateForScroll, and both end in
 * updateScrollUpButtonAndTitle. The current page's toolbarState flow and its scroll-direction
 * listener also call updateScrollUpButtonAndTitle, but flow updates are ignored while a page
 * scroll is running. The adapter and view holder exist only between onCreateView/onViewCreated and
 * onDestroyView, and the require helpers throw outside that window.
 */
package com.dravono.apps.core.ui.base.carousel

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.core.ui.base.DefaultFragment
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.e50.a
import com.valsafen.android.internal.e50.f
import com.valsafen.android.internal.e50.g
import com.valsafen.android.internal.e50.h
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.e70.r0
import com.valsafen.android.internal.e70.y
import com.valsafen.android.internal.l60.k
import com.valsafen.android.internal.l60.l
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Represents a fragment that displays child fragments inside a [ViewPager2].
 *
 * Each page of the Carousel is a [CarouselContentFragment], and the main reason for the existence of this fragment
 * is to react to scrolls and page changes to update the Toolbar, and the "Scroll Up" button accordingly.
 *
 * It can work both with or without a Toolbar.
 */
abstract class CarouselFragment<T : CarouselContentFragment<*, *>> : DefaultFragment(), g0 {

    private companion object {
        /**
         * Used both as the fade length and as the delay before toolbar changes, so the new title
         * is applied only once the fade-out has finished.
         */
        private const val ANIMATION_DURATION_MS = 100L
    }

    /**
     * Built in onViewCreated and cleared in onDestroyView; read only through requireAdapter.
     */
    private var carouselAdapter: a<T>? = null
    private var viewsHolder: g? = null

    /**
     * Whether the layout with a toolbar is used by default.
     */
    private val hasToolbarLayout: Boolean = true

    /**
     * The last state applied to the toolbar; updateToolbar compares against it to skip repeated
     * identical updates.
     */
    private var lastToolbarState: f = f()
    /**
     * Null until the first page selection, so the first call has no previous page to deactivate.
     */
    private var currentPosition: Int? = null
    /**
     * True while the pager is dragging or settling, from onPageScrollStateChanged.
     */
    private var isPageScrolling: Boolean = false
    private var pageObserverJob: Job? = null
    private var toolbarUpdateJob: Job? = null
    /**
     * Read lazily from the window manager's default display on first use, then reused.
     */
    private val displayHeight: Int by lazy {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.height
    }

    /**
     * When the position is unchanged, the previous page is not deactivated, so reselecting the
     * same page only re-activates it and restarts observation.
     */
    private fun handlePageSelected(position: Int) {
        currentPosition?.let { previousPosition ->
            if (previousPosition != position) {
                val previous = requireAdapter().m(previousPosition)
                previous?.setActive(false)
            }
        }

        currentPosition = position

        // The old page's flow collector is stopped before the new page is looked up, so a null
        // lookup still leaves no collector running.
        cancelPageObserver()
        val current = requireAdapter().m(position)
        current?.let {
            it.setActive(true)
            updateUiRelatedToPageAndObserveChanges(it)
        }
    }

    /**
     * The page covering more than half the viewport drives the UI; for example, position 2 with
     * offset 0.7 targets page 3, while offset 0.3 keeps page 2.
     */
    private fun updateForScroll(position: Int, positionOffset: Float) {
        val targetPosition = if (positionOffset < 0.5f) {
            position
        } else {
            position + 1
        }
        updateFragmentUi(targetPosition)
    }

    /**
     * The condition passed to r0 is true only when the title is shown, the page is not scrolling
     * in a positive direction and its offset exceeds two display heights; with a height of 2000,
     * an offset of 4500 qualifies and 3500 does not.
     */
    private fun updateScrollUpVisibility(
        fragment: CarouselContentFragment<*, *>,
        shouldDisplayTitle: Boolean,
        scrollDirection: Int
    ) {
        val scrollOffset = fragment.scrollOffset
        requireViews().h().r0(
            shouldDisplayTitle && scrollDirection <= 0 && scrollOffset > 2 * displayHeight
        )
    }

    /**
     * A scrollDirection of 0 by default keeps the direction check in updateScrollUpVisibility
     * satisfied.
     */
    private fun updateScrollUpButtonAndTitle(fragment: CarouselContentFragment<*, *>, scrollDirection: Int = 0) {
        val shouldDisplayTitle = isTitleShown(fragment)
        updateScrollUpVisibility(fragment, shouldDisplayTitle, scrollDirection)
        updateToolbar(fragment.toolbarState.value, shouldDisplayTitle)
    }

    private fun updateUiRelatedToPageAndObserveChanges(fragment: CarouselContentFragment<*, *>) {
        updateScrollUpButtonAndTitle(fragment)

        cancelPageObserver()
        // Collection runs in the page's view lifecycle scope, so it also ends when that page's
        // view is destroyed; collectLatest drops an unfinished update when a newer state arrives.
        pageObserverJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.toolbarState.collectLatest {
                // During a swipe, onPageScrolled drives the UI instead, so flow updates from the
                // page being left cannot override the page coming in.
                if (!isPageScrolling) {
                    updateScrollUpButtonAndTitle(fragment)
                }
            }
        }

        fragment.setScrollDirectionListener {
            updateScrollUpButtonAndTitle(fragment, it)
        }
    }

    /**
     * Returns early when there is no toolbar, and when the derived state equals lastToolbarState,
     * so unchanged scroll events cause no animation.
     */
    private fun updateToolbar(toolbarState: h, shouldDisplayTitle: Boolean) {
        val toolbar = p1() ?: return

        val newToolbarState = f(shouldDisplayTitle, toolbarState.f(), toolbarState.e())

        if (lastToolbarState == newToolbarState) {
            return
        }

        val titleView = findTitleView(toolbar)

        updateTitleViews(
            titleView = titleView,
            toolbarState = newToolbarState,
            displayTitle = shouldDisplayTitle
        )

        lastToolbarState = newToolbarState
    }

    /**
     * Takes the first direct TextView child of the toolbar, or null when none exists.
     */
    private fun findTitleView(toolbar: Toolbar) =
        toolbar.children.firstOrNull { it is TextView } as? TextView

    /**
     * Both branches fade the title out first; the toolbar calls on the activity run only after the
     * fade delay, and only if the activity implements f0.
     */
    private fun updateTitleViews(
        titleView: TextView?,
        toolbarState: f,
        displayTitle: Boolean
    ) {
        if (!displayTitle) {
            titleView?.animateAlpha(0f)
            callToolbarChangesAfterDelay {
                (activity as? f0)?.run {
                    p(toolbarState.g())
                    o("")
                }
            }
        } else {
            // When showing, the title is faded out, updated and faded back in, so a text change is
            // never visible mid-fade.
            titleView?.animateAlpha(0f)
            callToolbarChangesAfterDelay {
                (activity as? f0)?.run {
                    p(toolbarState.g())
                    o(toolbarState.f())
                }
                titleView?.animateAlpha(1f)
            }
        }
    }

    /**
     * Cancelling the pending job means that, during rapid changes, only the last requested toolbar
     * change is applied.
     */
    private fun callToolbarChangesAfterDelay(block: () -> Unit) {
        toolbarUpdateJob?.cancel()

        toolbarUpdateJob = b(ANIMATION_DURATION_MS, block)
    }

    /**
     * A null receiver makes this a no-op, which lets callers pass the result of findTitleView
     * directly.
     */
    private fun TextView?.animateAlpha(@FloatRange(from = 0.0, to = 1.0) alphaValue: Float) {
        this?.animate()?.setDuration(ANIMATION_DURATION_MS)?.alpha(alphaValue)
    }

    private fun isTitleShown(fragment: CarouselContentFragment<*, *>): Boolean =
        !fragment.isHeaderHidden()

    private fun updateFragmentUi(position: Int) {
        val pageFragment = requireAdapter().m(position)
        pageFragment?.let {
            updateScrollUpButtonAndTitle(it)
        }
    }

    /**
     * Called when the pager becomes idle, so the settled page overrides whatever the last scroll
     * frame chose.
     */
    private fun updateCurrentFragment() {
        currentPosition?.let { updateFragmentUi(it) }
    }


    private fun onScrollUpClicked(view: View) {
        // Uses the pager's current item instead of currentPosition, so it works even before any
        // selection callback.
        val currentItem = requireViews().j().currentItem
        val currentFragment = requireAdapter().m(currentItem)
        currentFragment?.scrollToTop()
    }

    private fun onPagerPosted() {
        // Select the start page once the pager has been laid out.
        if (startPosition() != 0) {
            handlePageSelected(requireViews().j().currentItem)
        }
    }

    /**
     * Returns the position where the [ViewPager2] will be positioned.
     */
    abstract fun startPosition(): Int

    /**
     * Called after the out animation of [moveToNextItem] when the Carousel had a single item.
     * The default implementation is to do nothing.
     */
    open fun onSingleItemDismissed() {
    }

    /**
     * Subclasses can override this to use the layout without a toolbar; it decides both the
     * inflated layout and whether p1 returns a toolbar.
     */
    protected open fun hasToolbar(): Boolean {
        return hasToolbarLayout
    }

    /**
     * Animates the current item of the Carousel out and its neighbouring item (the next one, or the
     * previous one when on the last item) in.
     */
    fun moveToNextItem() {
        // The neighbour is the next index, or the previous one on the last item; with 5 items at
        // index 4 it is 3, at index 1 it is 2, and with one item it stays 0.
        val viewPager = requireViews().j()
        var nextItem = viewPager.currentItem
        val hasOnlyOneItem = requireAdapter().itemCount == 1

        if (nextItem < requireAdapter().itemCount - 1) {
            nextItem++
        } else if (nextItem > 0) {
            nextItem--
        }

        // Animate out the current item
        val currentFragment = requireAdapter().m(viewPager.currentItem)
        // The out animation slides the current page up by its own height while fading it; the
        // adapter is changed only when this animation ends.
        currentFragment?.view?.let { currentView ->
            currentView.animate()
                .translationY(-currentView.height.toFloat())
                .alpha(0f)
                .setDuration(250)
                .withEndAction {
                    onOutAnimationEnd(currentView, hasOnlyOneItem)
                }
        }

        val nextFragment = requireAdapter().m(nextItem)
        nextFragment?.view?.let { nextView ->
            // Don't animate the next item if there is only one item.
            if (!hasOnlyOneItem) {
                // A neighbour before the current page is moved right by its width, and one after
                // is moved left, and then reset once the animation ends.
                val translationX =
                    if (nextItem < viewPager.currentItem) nextView.width else -nextView.width
                nextView.animate()
                    .translationX(translationX.toFloat())
                    .alpha(1f)
                    .setDuration(250)
                    .withEndAction {
                        resetTranslationX(nextView)
                    }
            }
        }
    }

    /**
     * n is given the pager's current item as read when the animation ends, not the index captured
     * when moveToNextItem started.
     */
    private fun onOutAnimationEnd(currentView: View, hasOnlyOneItem: Boolean) {
        val viewPager = requireViews().j()
        requireAdapter().n(viewPager.currentItem)

        // Reset the view
        currentView.translationY = 0f
        currentView.alpha = 1f

        if (hasOnlyOneItem) {
            onSingleItemDismissed()
        }
    }

    private fun resetTranslationX(nextView: View) {
        nextView.translationX = 0f
    }

    /**
     * In case the Activity displaying this fragment needs a full screen mode, this method can update
     * some elements to have it done.
     */
    fun setFullscreen(shouldBeFullscreen: Boolean) {
        // Only the toolbar's visibility changes; with no toolbar only the current page's view is
        // refocused and redrawn.
        p1()?.apply {
            visibility = if (shouldBeFullscreen) View.GONE else View.VISIBLE
        }
        val currentFragment = requireAdapter().m(requireViews().j().currentItem)
        currentFragment?.view?.let { view ->
            view.requestFocus()
            view.invalidate()
        }
    }

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        // Tints the same view that gets the scroll-up click listener, using the colour from
        // coloring.g().
        requireViews().h().backgroundTintList =
            ColorStateList.valueOf(coloring.g())
    }

    /**
     * It allows to decide from outside what kind of Factory for fragments will be used
     * in the [ViewPager2] to assign fragments for position.
     */
    abstract fun createFragmentFactory(): FragmentFactory<T>

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar layout and the toolbarless one feed the same holder type; in the toolbarless
        // layout the toolbar slot is null.
        val views = if (hasToolbar()) {
            l.d(inflater, container, false).run {
                return@run g(
                    root,
                    b.c_3.b,
                    d_3,
                    c_3
                )
            }
        } else {
            k.d(inflater, container, false).run {
                return@run g(
                    root,
                    null,
                    c_3,
                    b
                )
            }
        }
        // Kept until onDestroyView; requireViews throws if called after that.
        viewsHolder = views
        return views.g()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsHolder = null
        carouselAdapter = null
        // Resetting lastToolbarState ensures the first toolbar update on a recreated view is not
        // skipped by the equality check.
        lastToolbarState = f()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hasToolbar()) {
            (activity as? f0)?.p("")
        }

        // With more than one page, the inner RecyclerView is padded by y(16f) on each side with
        // clipping off so neighbouring pages show, and pages are separated by half that value.
        if (createFragmentFactory().count > 1) {
            view.context.y(16f).also {
                requireViews().j().apply {
                    // Space the pages apart and let the neighbouring pages show through the padding.
                    setPageTransformer(MarginPageTransformer(it / 2))
                    (children.first { child -> child is RecyclerView } as? RecyclerView)?.apply {
                        setPadding(it, 0, it, 0)
                        clipToPadding = false
                        clipChildren = false
                    }
                }
            }
        }
        carouselAdapter = a(
            createFragmentFactory(),
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        val viewPager = requireViews().j()

        // Keeps one page on each side of the current one created, so their views are normally
        // available to moveToNextItem.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = requireAdapter()
        // The start item is set without animation before the callback is registered.
        viewPager.setCurrentItem(startPosition(), false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Any state other than idle counts as scrolling, including settling after a fling.
                isPageScrolling = state != ViewPager2.SCROLL_STATE_IDLE
                if (!isPageScrolling) {
                    updateCurrentFragment()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                updateForScroll(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                handlePageSelected(position)
            }
        })

        requireViews().h().setOnClickListener { onScrollUpClicked(it) }

        // Posting defers the start-page handling until after the pager's layout pass.
        viewPager.post { onPagerPosted() }
    }

    /**
     * Null whenever hasToolbar is false, which makes updateToolbar and setFullscreen skip toolbar
     * work.
     */
    override fun p1(): Toolbar? {
        return if (hasToolbar()) {
            requireViews().i()
        } else {
            null
        }
    }

    /**
     * Cancelling and clearing the job lets it be called repeatedly without effect.
     */
    private fun cancelPageObserver() {
        pageObserverJob?.cancel()
        pageObserverJob = null
    }

    /**
     * Throws IllegalArgumentException before onViewCreated or after onDestroyView.
     */
    private fun requireAdapter(): a<T> {
        return requireNotNull(carouselAdapter)
    }

    private fun requireViews(): g {
        return requireNotNull(viewsHolder)
    }
}
