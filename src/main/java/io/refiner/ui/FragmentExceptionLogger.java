/*
 * Passes each DataState given to emit straight to RefinerSurveyFragment.logException; the
 * continuation is not used.
 */
package io.refiner.ui;

import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.zw0.j;

import io.refiner.shared.model.DataState;

import kotlin.coroutines.Continuation;

public final class FragmentExceptionLogger implements j {
    public final RefinerSurveyFragment fragment;

    public FragmentExceptionLogger(RefinerSurveyFragment refinerSurveyFragment) {
        this.fragment = refinerSurveyFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if anything other than a DataState arrives.
        DataState dataState = (DataState) value;
        this.fragment.logException(dataState);
        return k2.a;
    }
}
