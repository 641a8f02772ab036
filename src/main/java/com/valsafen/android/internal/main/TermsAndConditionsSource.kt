package com.valsafen.android.internal.main

import io.reactivex.rxjava3.core.Single

/** Whether the signed-in user still has to accept the current terms and conditions. */
interface TermsAndConditionsSource {
    fun mustAcceptTermsAndConditions(): Single<Boolean>
}
