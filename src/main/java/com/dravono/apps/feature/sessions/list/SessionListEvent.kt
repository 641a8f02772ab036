/*
 * One-off list events: open a session conflict sheet for an event and session, or open an ad
 * banner.
 */
package com.dravono.apps.feature.sessions.list

import com.valsafen.android.internal.c40.k

sealed class SessionListEvent {

    data class OpenSessionConflictBottomSheet(val eventId: String, val sessionId: String) : SessionListEvent()

    data class AdOpenEvent(val bannerEvent: k) : SessionListEvent()
}
