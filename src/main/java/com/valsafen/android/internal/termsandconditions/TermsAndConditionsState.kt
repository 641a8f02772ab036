package com.valsafen.android.internal.termsandconditions

import com.valsafen.android.internal.injection.m0

/** The terms screen: accept is enabled once both boxes are ticked; loading while it is stored. */
data class TermsAndConditionsState(
    val isLoading: Boolean = false,
    val isAcceptEnabled: Boolean = false,
    private val errorMessage: String? = null,
) : m0 {
    override fun getErrorText(): String? = errorMessage
}
