package com.dravono.apps.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dravono.apps.data.model.SelfUser
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals

/** Posts a hosted sign-in page's form as the browser does, without following its redirect. */
internal fun postHostedForm(actionUrl: String, fields: Map<String, String>): HttpURLConnection {
    val connection = URL(actionUrl).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write(BackendStandIn.formBody(fields).toByteArray()) }
    return connection
}

/** Signs a seed user in through the hosted page and stores the session as the login screen does, terms accepted. */
internal fun signInSeedUser(backend: BackendStandIn, component: AppComponent, user: SelfUser = SelfUser("user-1"), email: String = "ada@example.com") {
    val connection = postHostedForm(backend.url() + "/auth/login", mapOf("email" to email, "password" to "secret", "return_to" to "/"))
    assertEquals(302, connection.responseCode)
    val token = connection.getHeaderField("Set-Cookie").substringAfter("=").substringBefore(";")
    component.accessRepository.onLoggedIn(token, user)
    component.preferencesManager.setTermsAccepted(user.userId)
}

/** The hidden fields of a hosted page's form, as the browser loads the page and posts them back. */
internal fun hostedFormFields(pageUrl: String): Map<String, String> =
    Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(URL(pageUrl).readText())
        .associate { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"") }

/** The web view that shows a hosted page, found in a screen's views. */
internal fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
}
