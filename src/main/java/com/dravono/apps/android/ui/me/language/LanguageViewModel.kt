/*
 * Holds the language screen's state and applies a pick. On start it posts every BackendLanguage
 * value, with the stored language as the selection. select then works in a fixed order: it saves
 * the language locally, updates the state, sends the language code to the backend when the user is
 * logged in, and fires languageChanged last.
 */
package com.dravono.apps.android.ui.me.language

import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.backend.BackendLanguage
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.language.LanguageRepository
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.locale.Language
import com.valsafen.android.internal.me.LanguageMapper
import com.valsafen.android.internal.repository.PersonRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/** Keeps the chosen app language, and tells the backend so that the user's language follows. */
class LanguageViewModel(
    baseDependencies: ScreenDependencies,
    private val languageRepository: LanguageRepository,
    private val userRepository: PersonRepository,
) : BaseViewModel<LanguageState>(baseDependencies) {

    /** Fires once the choice is stored, so the screen applies it. */
    val languageChanged = SingleLiveEvent<BackendLanguage>()

    override fun onStartObserving() {
        super.onStartObserving()
        // LanguageMapper turns the stored Language into a BackendLanguage; the state allows this
        // to be null.
        val selected = languageRepository.current().let(LanguageMapper::fromLanguage)
        postState(LanguageState(BackendLanguage.values().toList(), selected))
    }

    fun select(language: BackendLanguage) {
        // Picking the language that is already selected does nothing: it is not saved, not sent,
        // and the screen is not recreated.
        if (language == state.selected) return
        languageRepository.save(Language(language.languageCode, language.languageCountry))
        postState(state.copy(selected = language))
        // Only logged-in users have the language sent to the backend. Only the code is sent, not
        // the country. A failure is only logged, and the local choice stays.
        if (isLoggedIn) {
            userRepository.updateUser(Core_UserInput(language = Optional.present(language.languageCode)))
                .subscribeOn(userSession.ioScheduler())
                .subscribeBy(onError = { Timber.e(it, "Error saving the user's language") })
                .addDisposable()
        }
        // Fired last, so the screen recreates only after the choice is saved and the state
        // updated.
        languageChanged.value = language
    }
}
