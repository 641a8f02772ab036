package com.valsafen.android.internal.la0

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.injection.SimpleViewState
import com.valsafen.android.internal.injection.m0
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The hosted login and registration pages' view model. When the page sends the browser back to the
 * app, the session token it set as a cookie is read, the signed-in user is fetched with it, and the
 * session is stored.
 */
class LoginSession @JvmOverloads constructor(
    auth: ScreenDependencies,
    private val userRepository: AccessRepository,
    private val apiClient: ApiClient = ApiClient(userRepository),
) : BaseViewModel<m0>(auth) {

    private val signedIn = MutableLiveData<Boolean>()

    /** Becomes true once the session is stored. */
    val signedInEvents: LiveData<Boolean> = signedIn

    /** Takes over the page's navigation back to the app; other addresses load in the page. */
    fun handleUrl(url: String): Boolean {
        if (!url.startsWith(Endpoints.signedInUrl)) return false
        val token = readTokenCookie()
        if (token == null) {
            postState(SimpleViewState(errorMessage = "Signing in failed: no session was returned"))
        } else {
            signIn(token)
        }
        return true
    }

    private fun readTokenCookie(): String? =
        CookieManager.getInstance().getCookie(Endpoints.webUrl)
            ?.split(';')
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith(BuildConfig.REFRESH_TOKEN_KEY + "=") }
            ?.substringAfter('=')
            ?.takeIf { it.isNotEmpty() }

    private fun signIn(token: String) {
        Single.fromCallable { fetchSelfUser(token) }
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onSuccess = { user ->
                    userRepository.onLoggedIn(token, user)
                    signedIn.value = true
                },
                onError = { postState(SimpleViewState(errorMessage = repository.errorText(it))) },
            )
            .addDisposable()
    }

    private fun fetchSelfUser(token: String): SelfUser =
        com.valsafen.android.internal.a10.a.selfUser(
            apiClient.execute("Me", com.valsafen.android.internal.a10.a.ME_QUERY, token = token).getJSONObject("me"),
        )
}
