// Stand-in for one of the in-app surveys SDK's start jobs (not served): it hands each state of one
// server call to a survey availability check.
package com.valsafen.android.internal.refiner

import io.refiner.Refiner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FirstViewModelJob(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Refiner.INSTANCE.viewModel.identifyUserStateFlow.collect(SurveyAvailabilityCheck.INSTANCE)
    }
}
