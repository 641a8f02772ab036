package com.dravono.apps.core.data.model

/** The app-wide links that the backend configures; a null link falls back to the bundled one. */
data class AppConfig(
    val legalNoticeUrl: String? = null,
    val cookiePolicyUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val termsOfUseUrl: String? = null,
    val resourceCenterUrl: String? = null,
    val appSupportUrl: String? = null,
    val eventWebAppSecureUrl: String? = null,
    val teamWebDomain: String? = null,
)
