package com.valsafen.android.internal.injection

/** A screen state that may carry an error message, which the screen shows as its error text. */
interface ViewState : m0 {
    val errorMessage: String?

    override fun getErrorText(): String? = errorMessage
}
