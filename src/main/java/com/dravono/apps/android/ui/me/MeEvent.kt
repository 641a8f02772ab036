package com.dravono.apps.android.ui.me

import com.valsafen.android.internal.backend.BackendLanguage
import com.valsafen.android.internal.profile.ProfileShare

/** One-off actions of the "me" screen: navigation and prompts. */
sealed class MeEvent {
    /** The backend keeps [language] for the user, while the app shows [currentLanguageName]. */
    data class ShowLanguageConfirm(val language: BackendLanguage, val currentLanguageName: String) : MeEvent()
    object Dismiss : MeEvent()
    object OpenSettings : MeEvent()
    object OpenHelp : MeEvent()
    data class Share(val params: ProfileShare.Params) : MeEvent()
    object OpenTerms : MeEvent()
    object OpenAbout : MeEvent()
    object LanguageChanged : MeEvent()
    data class OpenLink(val url: String, val title: String) : MeEvent()
}
