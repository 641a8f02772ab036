/*
 * Binds one session-rating row. It shows a rating bar, and while the item is submitting, a loader
 * takes the bar's place. Releasing a touch on the bar posts a submit step. That step reports the
 * bar's rating and then marks the activity as handled, both through the callbacks. The touch
 * listener is replaced on each bind, so it always refers to the latest item.
 */
package com.valsafen.android.internal.notificationactivity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.utils.inflaterOf
import com.valsafen.android.internal.utils.ViewColoring
import com.valsafen.android.internal.databinding.SessionRateActivityBinding
import com.valsafen.android.internal.notificationactivity.ActivityViewHolder.ActivityCallbacks

/**
 * The callbacks are stored with their specific type so that onRatingSubmitted can be called. They
 * are also given to the base holder as plain ActivityCallbacks.
 */
class SessionRateActivityViewHolder private constructor(
    binding: SessionRateActivityBinding,
    views: ActivityViews,
    private val callbacks: SessionRateActivityCallbacks,
    shouldDisplaySeparator: (Int) -> Boolean,
) : ActivityViewHolder<SessionRateActivity>(views, callbacks, shouldDisplaySeparator) {

    interface SessionRateActivityCallbacks : ActivityCallbacks {
        fun onRatingSubmitted(activity: SessionRateActivity, rating: Float)
    }

    private val ratingBar = binding.rating
    private val loader = binding.loader

    override fun bind(item: SessionRateActivity, coloring: ProductColoring) {
        super.bind(item, coloring)

        // A null rating shows as 0, so a recycled bar never keeps the previous row's stars.
        ratingBar.rating = item.rating() ?: 0f
        ViewColoring.applyTo(ratingBar, coloring)
        // isInvisible keeps the bar's space in the layout while the loader shows. The loader
        // itself uses isVisible, so it leaves the layout when it is hidden.
        ratingBar.isInvisible = item.isSubmitting()
        loader.applyColoring(coloring)
        loader.isVisible = item.isSubmitting()
        // Setting the listener on every bind replaces the old one, so a tap never submits a
        // previously bound item.
        ratingBar.setOnTouchListener { view, event ->
            onRatingTouch(item, view, event)
        }
    }

    private fun onRatingTouch(item: SessionRateActivity, view: View, event: MotionEvent): Boolean {
        // Only the release triggers a submit; down and move events just flow through to the bar so
        // it can change the rating.
        if (event.action == MotionEvent.ACTION_UP) {
            // Report the rating only after the current touch event has been handled.
            ratingBar.post {
                // Because this runs after the bar has handled the release, ratingBar.rating
                // already holds the value chosen by that touch.
                submitRating(item)
            }
        }
        // The bar's own handling result is returned, so the listener never swallows the event and
        // the bar still updates.
        return view.onTouchEvent(event)
    }

    private fun submitRating(item: SessionRateActivity) {
        // The rating is reported before the activity is marked handled; both calls use the same
        // item.
        callbacks.onRatingSubmitted(item, ratingBar.rating)
        callbacks.onActivityHandled(item)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callbacks: SessionRateActivityCallbacks,
            shouldDisplaySeparator: (Int) -> Boolean
        ): SessionRateActivityViewHolder {
            val binding = SessionRateActivityBinding.inflate(
                parent.inflaterOf(),
                parent,
                false
            )
            // The shared metadata and separator views are mapped here exactly as in the other
            // holders' factories.
            val views = ActivityViews(
                root = binding.root,
                metadataTitle = binding.metadata.title,
                metadataTime = binding.metadata.agoText,
                metadataSubtitle = binding.metadata.details,
                separator = binding.separatorLayout.separator
            )
            return SessionRateActivityViewHolder(
                binding,
                views,
                callbacks,
                shouldDisplaySeparator
            )
        }
    }
}
