package com.valsafen.android.internal.d30

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.a10.SessionsPage
import com.valsafen.android.internal.banners.Banner

/** One answer for a page of sessions. */
sealed class SessionListResponse {
    abstract val page: SessionsPage
    abstract val isLoading: Boolean

    val sessions: List<Session> get() = page.items

    /** Fresh from the API, with the banners the list shows. */
    data class Network(
        override val page: SessionsPage,
        val banners: List<Banner> = emptyList(),
        override val isLoading: Boolean = false,
    ) : SessionListResponse()
}
