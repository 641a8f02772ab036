package com.dravono.apps.feature.login.welcome

import com.valsafen.android.internal.injection.m0

/** What the welcome screen shows besides its pages: whether the app may be used without an account. */
data class WelcomeViewState(val canSkipLogin: Boolean) : m0 {
    override fun getErrorText(): String? = null
}
