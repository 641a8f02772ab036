package com.valsafen.android.internal.me

/** The app-wide pages that the "me" screen links to. */
enum class LinkType {
    LEGAL_NOTICE,
    COOKIE_POLICY,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    RESOURCE_CENTER,
    CONTACT_US,
}
