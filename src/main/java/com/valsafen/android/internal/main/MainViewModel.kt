package com.valsafen.android.internal.main

import androidx.lifecycle.LiveData
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.u70.SessionMode
import com.valsafen.android.internal.zu.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * The main screen's view model: the unread counts shown as tab badges, and the check that sends a
 * signed-in user to the terms and conditions. Guests have no counts and no terms to accept.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val unreadCounts: UnreadCountsSource,
    private val termsAndConditions: TermsAndConditionsSource,
    private val chatReadMarks: Observable<*> = Observable.never<Unit>(),
) : BaseViewModel<MainState>(baseDependencies) {

    private val schedulers = baseDependencies.schedulerProvider

    private val mutableMainEvents = SingleLiveEvent<MainEvent>()

    val mainEvents: LiveData<MainEvent> = mutableMainEvents

    // The view model outlives a re-created activity; the terms are asked for once per view model.
    private var termsChecked = false

    private val currentState: MainState
        get() = if (hasState) state else MainState()

    override fun onStartObserving() {
        super.onStartObserving()
        postState(MainState())
        // A chat read in its room changes the chat tab's count.
        chatReadMarks.subscribeBy(onNext = { loadChatCount() }).addDisposable()
    }

    /** Called from MainActivity.onCreate, also after the activity is re-created. */
    fun onActivityCreated() = refresh()

    /** Leaving the primary tracked screen (the notifications) may have marked some as seen. */
    fun onNavigateUpFromPrimary() {
        loadNotificationCount()
    }

    /** Leaving the secondary tracked screen (a conversation) may have read some messages. */
    fun onNavigateUpFromSecondary() {
        loadChatCount()
    }

    override fun onSessionModeChanged(previous: SessionMode, current: SessionMode) {
        super.onSessionModeChanged(previous, current)
        if (current == SessionMode.LOGGED_IN) {
            refresh()
        } else {
            // Counts of a user who is gone are not shown to the next one, whose terms are asked anew.
            termsChecked = false
            postState(MainState())
        }
    }

    private fun refresh() {
        loadNotificationCount()
        loadChatCount()
        checkTermsAndConditions()
    }

    private fun loadNotificationCount() = loadCount(unreadCounts.unreadNotificationCount(), "notification") {
        currentState.copy(notificationCount = it)
    }

    private fun loadChatCount() = loadCount(unreadCounts.unreadChatCount(), "chat") {
        currentState.copy(chatCount = it)
    }

    private fun loadCount(count: Single<Int>, name: String, stateWith: (Int) -> MainState) {
        if (!isLoggedIn) return
        count.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { Logger.error(it, "Error loading the unread $name count") },
                onSuccess = { postState(stateWith(it.coerceAtLeast(0))) },
            )
            .addDisposable()
    }

    private fun checkTermsAndConditions() {
        if (termsChecked || !isLoggedIn) return
        termsChecked = true
        termsAndConditions.mustAcceptTermsAndConditions()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    // Asked again on the next start rather than letting the user skip them.
                    termsChecked = false
                    Logger.error(it, "Error checking the terms and conditions")
                },
                onSuccess = { mustAccept ->
                    if (mustAccept) mutableMainEvents.o(MainEvent.ShowTermsAndConditions)
                },
            )
            .addDisposable()
    }
}
