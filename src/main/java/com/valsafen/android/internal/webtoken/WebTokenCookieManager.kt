package com.valsafen.android.internal.webtoken

import android.net.Uri
import android.webkit.CookieManager
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.la0.BuildConfig
import com.valsafen.android.internal.la0.Endpoints
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signs the web views in: writes the stored session's token as the auth cookie of the app's web
 * hosts, the cookie the hosted pages set after a login, and clears it once no one is signed in.
 */
@Singleton
class WebTokenCookieManager @Inject constructor(
    private val accessRepository: AccessRepository,
) {
    /** Brings the cookies of every web host in line with the current session. */
    fun applyCookies() {
        val cookieManager = CookieManager.getInstance()
        val token = accessRepository.authToken
        for (url in hostUrls()) {
            if (token != null) {
                cookieManager.setCookie(url, cookie(token, url))
            } else {
                // The value is emptied first: a store that ignores an already expired cookie keeps
                // the old one otherwise.
                cookieManager.setCookie(url, "$COOKIE_NAME=; Path=/")
                cookieManager.setCookie(url, expiredCookie())
            }
        }
        cookieManager.flush()
    }

    // The web app and the API, each once; a URL that does not parse is skipped.
    private fun hostUrls(): List<String> =
        listOf(Endpoints.webUrl, Endpoints.apiUrl)
            .mapNotNull { url ->
                val uri = Uri.parse(url)
                if (uri.scheme == null || uri.host == null) null else "${uri.scheme}://${uri.authority}"
            }.distinct()

    private fun cookie(token: String, url: String): String {
        val secure = if (url.startsWith("https://")) "; Secure" else ""
        return "$COOKIE_NAME=$token; Path=/$secure"
    }

    // Expires as well as Max-Age, for cookie stores that read only one of them.
    private fun expiredCookie(): String = "$COOKIE_NAME=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT"

    private companion object {
        const val COOKIE_NAME = BuildConfig.REFRESH_TOKEN_KEY
    }
}
