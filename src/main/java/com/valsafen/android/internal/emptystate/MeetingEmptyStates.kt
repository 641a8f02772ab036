/*
 * Names the animation and title that a list with no waiting meeting invitation shows, using the
 * connection list's animation.
 */
package com.valsafen.android.internal.emptystate

import com.valsafen.android.internal.component.R

/** No meeting invitation is waiting. */
object MeetingEmptyStates : EmptyState {
    override val animationRes = R.string.NO_EVENT_FILE
    override val titleRes = R.string.meeting_requests_empty_title
}
