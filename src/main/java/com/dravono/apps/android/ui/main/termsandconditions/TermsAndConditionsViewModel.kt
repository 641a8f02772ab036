package com.dravono.apps.android.ui.main.termsandconditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.la0.Endpoints
import com.valsafen.android.internal.termsandconditions.TermsAndConditionsState

/**
 * Asks the signed-in user to accept the terms and the privacy policy. Accepting is stored for the
 * user, so the screen does not come back; declining signs the user out.
 */
class TermsAndConditionsViewModel(
    screenDependencies: ScreenDependencies,
    private val preferencesManager: PreferencesManager,
    private val accessRepository: AccessRepository,
) : BaseViewModel<TermsAndConditionsState>(screenDependencies) {

    private val mutableTermsEvents = MutableLiveData<TermsAndConditionsEvent>()

    val termsEvents: LiveData<TermsAndConditionsEvent> = mutableTermsEvents

    override fun onStartObserving() {
        super.onStartObserving()
        postState(TermsAndConditionsState())
    }

    fun onCheckboxesChanged(privacyAccepted: Boolean, termsAccepted: Boolean) {
        postState(state.copy(isAcceptEnabled = privacyAccepted && termsAccepted))
    }

    fun onAcceptClicked() {
        if (!state.isAcceptEnabled) return
        val user = accessRepository.getSelfUser() ?: return
        postState(state.copy(isLoading = true))
        preferencesManager.setTermsAccepted(user.userId)
        postState(state.copy(isLoading = false))
        mutableTermsEvents.value = TermsAndConditionsEvent.Finish
    }

    fun onDeclineClicked() {
        accessRepository.logout()
    }

    fun onPrivacyClicked() {
        mutableTermsEvents.value = TermsAndConditionsEvent.OpenUrl("${Endpoints.webUrl}/privacy", null)
    }

    /** Builds the view model for the screen's factory. */
    fun interface Factory {
        fun create(): TermsAndConditionsViewModel
    }
}
