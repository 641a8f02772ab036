package com.valsafen.android.internal.main

import com.dravono.apps.core.data.PreferencesManager
import com.valsafen.android.internal.access.AccessRepository
import io.reactivex.rxjava3.core.Single

/** The signed-in user must accept the terms until their acceptance is stored. */
class StoredTermsAcceptance(
    private val accessRepository: AccessRepository,
    private val preferencesManager: PreferencesManager,
) : TermsAndConditionsSource {
    override fun mustAcceptTermsAndConditions(): Single<Boolean> = Single.fromCallable {
        val user = accessRepository.getSelfUser()
        accessRepository.isLoggedIn() && user != null && !preferencesManager.isTermsAccepted(user.userId)
    }
}
