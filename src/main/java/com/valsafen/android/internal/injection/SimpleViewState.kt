/*
 * View state whose only data is an optional error message, returned as its error text.
 */
package com.valsafen.android.internal.injection

internal data class SimpleViewState(val errorMessage: String? = null) : ErrorTextProvider {

    override fun getErrorText(): String? = errorMessage
}
