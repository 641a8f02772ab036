/*
 * Names the animation and title that a list with no waiting connection request shows.
 */
package com.valsafen.android.internal.emptystate

import com.valsafen.android.internal.component.R

/** No connection request is waiting. */
object ConnectionEmptyStates : EmptyState {
    override val animationRes = R.string.NO_EVENT_FILE
    override val titleRes = R.string.connection_requests_empty_title
}
