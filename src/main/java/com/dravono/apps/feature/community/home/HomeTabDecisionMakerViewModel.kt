/*
 * Turns each change of the selected community and event into a HomeTabDecision and posts it on the
 * UI scheduler. onStartObserving subscribes to the selection stream and registers the subscription
 * with addDisposable. decide is a pure function in the companion, so it can be called without a
 * view model.
 */
package com.dravono.apps.feature.community.home

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Decides what the home tab shows from the selected community and event: the selected event wins
 * (it was opened last, inside its community), then the selected community, else the list.
 */
@HiltViewModel
class HomeTabDecisionMakerViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val selectedCommunityOrEventManager: SelectedCommunityOrEventManager,
) : BaseViewModel<HomeTabDecision>(baseDependencies) {

    override fun onStartObserving() {
        super.onStartObserving()
        // distinctUntilChanged compares the data-class decisions by value, so selecting the same
        // community twice posts only once. An error is only logged, and under RxJava it ends the
        // subscription.
        selectedCommunityOrEventManager.selectionChanges()
            .map { decide(it) }
            .distinctUntilChanged()
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = { Logger.error(it, "Error following the selected community or event") },
                onNext = { postState(it) },
            )
            .addDisposable()
    }

    companion object {
        fun decide(selection: SelectedCommunityOrEventManager.Selection): HomeTabDecision {
            val eventId = selection.eventId
            val communityId = selection.communityId
            return when {
                // The event wins even without a community: eventId e1 with communityId null gives
                // Event(e1, null), and communityId c1 alone gives Community(c1).
                eventId != null -> HomeTabDecision.Event(eventId, communityId)
                communityId != null -> HomeTabDecision.Community(communityId)
                else -> HomeTabDecision.CommunityList
            }
        }
    }
}
