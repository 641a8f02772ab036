/*
 * Produces a RefinerSurveyViewModel on demand through a stateless shared INSTANCE; unlike the
 * app-info and configs providers it holds no view model, reading instead from LibKoinContext.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.k1;
import com.valsafen.android.internal.dt0.m0;

import io.refiner.shared.LibKoinContext;

import kotlin.jvm.functions.Function0;

public final class SurveyViewModelProvider extends m0 implements Function0 {
    public static final SurveyViewModelProvider INSTANCE = new SurveyViewModelProvider();

    public SurveyViewModelProvider() {
        super(0);
    }

    // Resolves the view model from the library's own Koin application
    @Override
    public final Object invoke() {
        return (RefinerSurveyViewModel) LibKoinContext.INSTANCE.getKoinApp().d().K().h()
                .o(k1.d(RefinerSurveyViewModel.class), null, null);
    }
}
