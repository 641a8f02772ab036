package com.valsafen.android.internal.injection

/**
 * Handlers return false to let another handler try the link.
 */
internal interface UniversalLinkHandler {

    /**
     * returns [Boolean] representing handling by this handler
     * */
    fun handleUniversalLink(universalLink: String): Boolean
}
