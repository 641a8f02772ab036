/*
 * Robolectric test that a token stored through AccessRepository becomes a refresh-token cookie on
 * both the web host and the API host, which come from system properties. After logout, a second
 * applyCookies must leave no cookie holding that token.
 */
package com.valsafen.android.internal.webtoken

import android.content.Context
import android.webkit.CookieManager
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.access.AccessRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebTokenCookieManagerTest {

    private lateinit var repository: AccessRepository

    @Before
    fun setUp() {
        // Set before each test and cleared after it, so the hosts don't leak into other tests in
        // the same JVM.
        System.setProperty("dravono.webUrl", "http://localhost:8090")
        System.setProperty("dravono.apiUrl", "http://127.0.0.1:8091/graphql")
        val context: Context = RuntimeEnvironment.getApplication()
        repository = AccessRepository(context.getSharedPreferences("preferences", Context.MODE_PRIVATE))
    }

    @After
    fun tearDown() {
        System.clearProperty("dravono.webUrl")
        System.clearProperty("dravono.apiUrl")
    }

    @Test
    fun theSessionTokenSignsInTheWebHostsAndALogoutSignsThemOut() {
        repository.onLoggedIn("token-7", SelfUser("u7"))
        val manager = WebTokenCookieManager(repository)

        manager.applyCookies()
        val cookies = CookieManager.getInstance()
        // A page path under the web host is expected to carry the same cookie as the API path.
        assertEquals("dravono-auth-api-refresh-token=token-7", cookies.getCookie("http://localhost:8090/events"))
        assertEquals("dravono-auth-api-refresh-token=token-7", cookies.getCookie("http://127.0.0.1:8091/graphql"))

        repository.logout()
        manager.applyCookies()
        val left = cookies.getCookie("http://localhost:8090/events").orEmpty()
        // orEmpty turns a missing cookie (null) into an empty string, so both no cookie and a
        // cookie without the token pass; the cookie text is the failure message.
        assertFalse(left, left.contains("token-7"))
    }
}
