/*
 * Serves the app configuration as a Single that runs the AppConfig query when it is subscribed to.
 * Each link field becomes a nullable string.
 */
package com.valsafen.android.internal.repository

import com.dravono.apps.core.data.model.AppConfig
import com.valsafen.android.internal.api.ApiClient
import io.reactivex.rxjava3.core.Single

/** The app configuration that the backend serves (the app-wide links). */
class ConfigRepository(private val apiClient: ApiClient) {

    /**
     * This is a getter, so each access creates a new Single, and each subscription sends a new
     * request.
     */
    val appConfig: Single<AppConfig> get() = observeAppConfig()

    fun observeAppConfig(): Single<AppConfig> = Single.fromCallable {
        val config = apiClient.execute("AppConfig", APP_CONFIG_QUERY).getJSONObject("appConfig")
        // A link is null when its field is missing, JSON null or empty. The isNull check is needed
        // because Android's optString returns the text "null" for a JSON null.
        fun link(name: String) = config.optString(name).takeIf { it.isNotEmpty() && !config.isNull(name) }
        AppConfig(
            legalNoticeUrl = link("legalNoticeUrl"),
            cookiePolicyUrl = link("cookiePolicyUrl"),
            privacyPolicyUrl = link("privacyPolicyUrl"),
            termsOfUseUrl = link("termsOfUseUrl"),
            resourceCenterUrl = link("resourceCenterUrl"),
            appSupportUrl = link("appSupportUrl"),
            eventWebAppSecureUrl = link("eventWebAppSecureUrl"),
            teamWebDomain = link("teamWebDomain"),
        )
    }

    private companion object {
        const val APP_CONFIG_QUERY = "query AppConfig { appConfig { legalNoticeUrl cookiePolicyUrl privacyPolicyUrl " +
            "termsOfUseUrl resourceCenterUrl appSupportUrl eventWebAppSecureUrl teamWebDomain } }"
    }
}
