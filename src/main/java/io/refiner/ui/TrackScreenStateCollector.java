/*
 * Sets each DataState passed to emit as the value of the view model's _trackScreenStateFlow,
 * ignoring the continuation.
 */
package io.refiner.ui;

import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.zw0.j;

import io.refiner.shared.model.DataState;

import kotlin.coroutines.Continuation;

public final class TrackScreenStateCollector implements j {
    public final RefinerSurveyViewModel viewModel;

    public TrackScreenStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.viewModel = refinerSurveyViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a DataState makes this cast throw ClassCastException.
        DataState dataState = (DataState) value;
        this.viewModel._trackScreenStateFlow.setValue(dataState);
        return k2.a;
    }
}
