/*
 * Writes each DataState given to emit into the view model's _markFormAsShownStateFlow via
 * setValue; the continuation goes unused.
 */
package io.refiner.ui;

import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.zw0.j;

import io.refiner.shared.model.DataState;

import kotlin.coroutines.Continuation;

public final class MarkFormAsShownStateCollector implements j {
    public final RefinerSurveyViewModel viewModel;

    public MarkFormAsShownStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.viewModel = refinerSurveyViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a DataState makes this cast throw ClassCastException.
        DataState dataState = (DataState) value;
        this.viewModel._markFormAsShownStateFlow.setValue(dataState);
        return k2.a;
    }
}
