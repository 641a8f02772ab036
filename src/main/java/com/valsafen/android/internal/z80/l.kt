package com.valsafen.android.internal.z80

import com.dravono.apps.feature.community.details.CommunityUiState
import com.valsafen.android.internal.community.event.h0
import io.reactivex.rxjava3.core.Single

/** Loads the events that the community screen shows: the first page of the community's suggested events. */
class l(
    private val screenStore: com.valsafen.android.internal.a10.r,
    repository: n,
    args: x,
    navigator: f,
    private val converter: h0,
    state: d,
) {
    fun events(communityId: String): Single<List<CommunityUiState.Event>> =
        screenStore.suggestedEvents(communityId).map { page -> page.events.map(converter::convert) }
}
