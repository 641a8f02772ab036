/*
 * Lists the viewer's bookmarked exhibitors with ExhibitorsAdapter and acts as that adapter's
 * listener. newInstance puts a ContentContext into the arguments. That context goes to the view
 * model before it loads, and it also decides which carousel context an opened exhibitor gets.
 * Tapping a row's bookmark asks the view model to remove it.
 */
package com.dravono.apps.feature.myvisits.exhibitor

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.exhibitors.list.ExhibitorsAdapter
import com.valsafen.android.internal.aa0.a as ExhibitorsState
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m
import com.valsafen.android.internal.myvisits.IntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The bookmarked exhibitors tab of "my visit": a row opens the exhibitor, its bookmark box removes it. */
@AndroidEntryPoint
class BookmarkedExhibitorsListFragment :
    Hilt_BookmarkedExhibitorsListFragment<m, ExhibitorsState<m>, BookmarkedExhibitorsViewModel>(),
    ExhibitorsAdapter.Listener {

    @Inject
    lateinit var navigator: IntentFactory

    override val adapter = ExhibitorsAdapter(this)

    private val contentContext: ContentContext by lazy { requireArguments().requireParcelable(CONTENT_CONTEXT_KEY) }

    /**
     * contentContext is set on every call, even when the provider returns an existing view model,
     * and it must be set before that view model's fetchPage reads it.
     */
    override fun createViewModel(): BookmarkedExhibitorsViewModel =
        ViewModelProvider(this)[BookmarkedExhibitorsViewModel::class.java].also { it.contentContext = contentContext }

    /**
     * The whole list and the tapped index are passed on, with each row mapped through t() and a
     * carousel context of the same kind as contentContext, event or community.
     */
    override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) {
        val context = when (val content = contentContext) {
            is ContentContext.Event -> ExhibitorCarouselContext.Event(content.eventId)
            is ContentContext.Community -> ExhibitorCarouselContext.Community(content.communityId)
        }
        startActivity(navigator.createExhibitorActivityIntent(requireContext(), context, allExhibitors.map { it.t() }, index, V1().primaryColor))
    }

    override fun onExhibitorBookmarkClicked(exhibitor: a) = viewModel.removeBookmark(exhibitor)

    companion object {
        private const val CONTENT_CONTEXT_KEY = "KEY_CONTENT_CONTEXT"

        fun newInstance(contentContext: ContentContext) = BookmarkedExhibitorsListFragment().apply {
            arguments = Bundle().apply { putParcelable(CONTENT_CONTEXT_KEY, contentContext) }
        }
    }
}
