/*
 * Field-less singleton whose emit forwards every value, as a DataState, to
 * Refiner.checkAvailableSurvey with the caller's Continuation, so a suspension there suspends the
 * caller too.
 */
package com.valsafen.android.internal.refiner;

import com.valsafen.android.internal.es0.k2;

import io.refiner.Refiner;
import io.refiner.shared.model.DataState;

import kotlin.coroutines.Continuation;

public final class SurveyAvailabilityCollector implements com.valsafen.android.internal.zw0.j {
    public static final SurveyAvailabilityCollector INSTANCE = new SurveyAvailabilityCollector();

    @Override
    public final Object emit(Object o, Continuation continuation) {
        DataState dataState = (DataState) o;
        // Any non-suspended result of the check is discarded; only k2.a goes back.
        Object checkAvailableSurvey = Refiner.INSTANCE.checkAvailableSurvey(dataState, continuation);
        // Pass the suspension marker through, otherwise report completion
        return checkAvailableSurvey == com.valsafen.android.internal.ps0.b.l() ? checkAvailableSurvey : k2.a;
    }
}
