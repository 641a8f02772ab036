package com.dravono.apps.android.ui.me.language

import com.valsafen.android.internal.backend.BackendLanguage
import com.valsafen.android.internal.injection.ViewState

/** The languages the app can be shown in, and the chosen one (null: the device language). */
data class LanguageState(
    val languages: List<BackendLanguage>,
    val selected: BackendLanguage?,
    override val errorMessage: String? = null,
) : ViewState
