/*
 * Checks which URLs AppLinkChecker.shouldOpenExternally sends out of the in-app web view.
 */
package com.valsafen.android.internal.web

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLinkCheckerTest {

    @Test
    fun pagesStayInTheWebView() {
        // Web pages on http or https stay inside, as do a localhost address with a port,
        // about:blank and a relative path.
        assertFalse(AppLinkChecker.shouldOpenExternally("https://app.events.example/page"))
        assertFalse(AppLinkChecker.shouldOpenExternally("http://localhost:8080/auth/login"))
        assertFalse(AppLinkChecker.shouldOpenExternally("about:blank"))
        assertFalse(AppLinkChecker.shouldOpenExternally("relative/path"))
    }

    @Test
    fun otherAppsAndStoresOpenOutside() {
        // The mailto, tel and market schemes all return true.
        assertTrue(AppLinkChecker.shouldOpenExternally("mailto:info@events.example"))
        assertTrue(AppLinkChecker.shouldOpenExternally("tel:+123456"))
        assertTrue(AppLinkChecker.shouldOpenExternally("market://details?id=x"))
        // An https address for an app store page also opens outside, so the scheme alone does not
        // decide.
        assertTrue(AppLinkChecker.shouldOpenExternally("https://play.google.com/store/apps/details?id=x"))
    }
}
