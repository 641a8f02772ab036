/*
 * Thin wrapper around the Pendo SDK's static calls, so the rest of the package can set up the SDK
 * and start or end visitor sessions through an injectable instance.
 */
package com.valsafen.android.internal.pendo

import android.app.Application
import javax.inject.Inject
import sdk.pendo.io.Pendo

internal class PendoApiWrapper @Inject constructor() {

    fun setup(application: Application, pendoKey: String, debugMode: Boolean) {
        Pendo.setDebugMode(debugMode)
        Pendo.setup(application, pendoKey, null, null)
    }

    fun startSession(visitorId: String, visitorData: Map<String, Any?>) {
        Pendo.startSession(visitorId, null, visitorData, emptyMap())
    }

    fun endSession() {
        Pendo.endSession()
    }
}
