/*
 * View model of the community screen. It posts the injected state at once; load fetches the
 * community and its events together and posts either one full state or an error message. openEvent
 * and leaveCommunity only forward an event id or nulls to the data source.
 */
package com.valsafen.android.internal.z80

import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.feature.community.details.CommunityUiState
import com.valsafen.android.internal.logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The community home: the community's name and its coming events. Opening an event selects it
 * (the home tab then shows the event); leaving the community goes back to the community list.
 */
class p(
    screenDependencies: com.valsafen.android.internal.c50.f,
    private val screen: l,
    args: x,
    sessionDataSource: com.valsafen.android.internal.t00.a,
    bundle: b,
    analytics: com.valsafen.android.internal.jf0.b,
    private val dataSource: com.valsafen.android.internal.q90.h,
    personProvider: com.valsafen.android.internal.injection.person.i,
    uiState: CommunityUiState,
    viewTracker: com.valsafen.android.internal.c90.a0,
    router: com.valsafen.android.internal.o50.d,
    private val stringProvider: com.valsafen.android.internal.q30.e,
) : BaseViewModel<CommunityUiState>(screenDependencies) {

    /**
     * Set before the load finishes, so a repeat call while loading is ignored; cleared on error so
     * the same id can be tried again.
     */
    private var communityId: String? = null

    /**
     * Disposed when another community is requested, so an earlier, slower result cannot overwrite
     * the newer one.
     */
    private var loadDisposable: Disposable? = null

    init {
        // Makes the injected state the current one before any load copies it.
        postState(uiState)
    }

    /** Loads [communityId] unless it is the one already shown. */
    fun load(communityId: String) {
        if (communityId == this.communityId) return
        this.communityId = communityId
        // Keeps what is shown while marking loading and clearing an earlier error.
        postState(state.copy(isLoading = true, errorMessage = null))
        loadDisposable?.dispose()
        // zip waits for both sources; if either fails, onError runs once and nothing partial is
        // posted.
        loadDisposable = Single.zip(stringProvider.community(communityId), screen.events(communityId)) { community, events -> community to events }
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onError = {
                    Logger.error(it, "Error loading the community $communityId")
                    this.communityId = null
                    postState(state.copy(isLoading = false, errorMessage = it.message))
                },
                onSuccess = { (community, events) ->
                    postState(CommunityUiState(community.name, community.views, events, isLoading = false, errorMessage = null))
                },
            )
            .addDisposable()
    }

    fun openEvent(event: CommunityUiState.Event) {
        dataSource.h(event.id)
    }

    fun leaveCommunity() {
        // Passes null to both calls, clearing them, where openEvent passes an id to h.
        dataSource.h(null)
        dataSource.g(null)
    }
}
