/*
 * Fetches the current user through a reactive stream, keeps the latest emission in memory, and on
 * request emits an event carrying a support-page address. Profile fetch failures are posted as
 * screen state built from an error message. Calling loadUser before openSupportPage lets the
 * address carry the user's details; before any user arrives, the bare address is sent.
 */
package com.dravono.apps.feature.scan.dialog

import android.net.Uri
import androidx.lifecycle.LiveData as s
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.a10.a
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager as n0
import com.valsafen.android.internal.injection.ScreenDependencies as f
import com.valsafen.android.internal.scan.ScanErrorState as i
import com.valsafen.android.internal.u00.w
import io.reactivex.rxjava3.kotlin.subscribeBy as v
import com.valsafen.android.internal.zu.b

@com.valsafen.android.internal.il0.b
class ScanErrorViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: f,
    private val stringResourceProvider: w,
    private val accessRepository: a,
    private val selectedEventStorage: n0
) : BaseViewModel<i>(baseDependencies) {
    private val mutableResult = b<ScanErrorEvents>()

    val result: s<ScanErrorEvents> = mutableResult

    /**
     * Null until the first successful emission; each later emission replaces it.
     */
    private var selfUser: SelfUser? = null

    private fun onMeFetched(selfUser: SelfUser) {
        this.selfUser = selfUser
    }

    /**
     * An RxJava error ends the subscription, so selfUser keeps its last value, or stays null.
     */
    private fun onProfileFetchError(throwable: Throwable) {
        postState(i(repository.getMessage(throwable)))
    }

    // Support page URL, with the user's e-mail, id and the selected event appended once the user is known.
    private fun buildScanErrorUrl(): String {
        val scanErrorUrl: String =
            stringResourceProvider.c(com.valsafen.android.internal.kc0.a.r.Y8)
        // With no user yet, the resource string is returned unchanged, without query parameters.
        val selfUser = selfUser ?: return scanErrorUrl
        return Uri.parse(scanErrorUrl)
            .buildUpon()
            .appendQueryParameter(EMAIL_PARAM, selfUser.primaryEmail)
            .appendQueryParameter(USER_ID_PARAM, selfUser.userId)
            .appendQueryParameter(
                EVENT_ID_PARAM,
                selectedEventStorage.selectedEventId
            )
            .build()
            .toString()
    }

    fun loadUser() {
        // Results are observed on the scheduler from userSession.ui(), so onMeFetched and
        // onProfileFetchError run there; the Disposable is passed to addDisposable.
        val observable = accessRepository
            .g()
            .observeOn(userSession.ui())

        observable.v(
                onError = ::onProfileFetchError,
                onNext = ::onMeFetched
            ).addDisposable()
    }

    fun openSupportPage() {
        // The address is built at click time, so it uses whichever user and selected event are
        // current then.
        mutableResult.r(ScanErrorEvents.OpenAppSupport(buildScanErrorUrl()))
    }

    companion object {
        private const val EMAIL_PARAM = "email"
        private const val USER_ID_PARAM = "user_id"
        private const val EVENT_ID_PARAM = "event_id"
    }
}
