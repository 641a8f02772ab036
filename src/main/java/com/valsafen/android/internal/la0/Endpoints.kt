package com.valsafen.android.internal.la0

/**
 * The hosts the app talks to. They default to BuildConfig's; the system properties
 * `dravono.apiUrl` and `dravono.webUrl` point them elsewhere (the stand-in servers in runs and tests).
 */
object Endpoints {
    val apiUrl: String
        get() = System.getProperty("dravono.apiUrl") ?: BuildConfig.API_URL

    /** The web app, which hosts the login and registration pages. */
    val webUrl: String
        get() = System.getProperty("dravono.webUrl") ?: "https://${BuildConfig.APP_HOST}"

    /** Where the hosted pages send the browser back once the user is signed in. */
    val signedInUrl: String
        get() = "$webUrl/auth/done"
}
