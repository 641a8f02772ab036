/*
 * Holds a loading flag and optional error message; the error text it provides is errorMessage,
 * which is null by default.
 */
package com.valsafen.android.internal.injection

data class LoadingViewState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) : ErrorTextProvider {
    override fun getErrorText(): String? = errorMessage
}
