/*
 * Adapts the c callback interface to Kotlin lambdas. Load success and load errors always go to the
 * required handlers. Details and custom-button clicks go to optional handlers. Route, bookmark,
 * message and booth callbacks are ignored.
 */
package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.hj.c

class MapViewCallbacks(
    private val onMapLoadedSuccessfully: () -> Unit,
    private val onMapLoadingError: (errorCode: Int, description: String?) -> Unit,
    private val onDetailsShow: ((details: com.valsafen.android.internal.kj.d?) -> Unit)? = null,
    private val onExhibitorCustomButtonClick: ((buttonUrl: String?) -> Unit)? = null,
) : c {

    override fun e() {
        onMapLoadedSuccessfully()
    }

    override fun f(errorCode: Int, description: String?) {
        onMapLoadingError(errorCode, description)
    }

    override fun b(route: com.valsafen.android.internal.kj.j?) {
        // no-op
    }

    override fun h(details: com.valsafen.android.internal.kj.d?) {
        // With no handler given, ?.invoke does nothing, so the details are dropped.
        onDetailsShow?.invoke(details)
    }

    override fun g(bookmark: com.valsafen.android.internal.kj.a?) {
        // no-op
    }

    override fun c(externalId: String?, buttonNumber: Int, buttonUrl: String?) {
        // Only the button URL is forwarded, so a handler cannot tell which exhibitor or button
        // number fired.
        onExhibitorCustomButtonClick?.invoke(buttonUrl)
    }

    override fun a(message: String?) {
        // no-op
    }

    override fun d(fpBoothBase: com.valsafen.android.internal.kj.g?) {
        // no-op
    }
}
