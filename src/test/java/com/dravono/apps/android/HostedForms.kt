package com.dravono.apps.android

import com.dravono.standin.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/** Posts a hosted sign-in page's form as the browser does, without following its redirect. */
internal fun postHostedForm(actionUrl: String, fields: Map<String, String>): HttpURLConnection {
    val connection = URL(actionUrl).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write(BackendStandIn.formBody(fields).toByteArray()) }
    return connection
}
