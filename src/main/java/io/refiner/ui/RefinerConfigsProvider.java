/*
 * Supplies RefinerConfigs through a no-argument function bound to one view model; each invoke
 * repeats the lookup by class and passes null for the other two arguments.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.k1;
import com.valsafen.android.internal.dt0.m0;

import io.refiner.shared.model.RefinerConfigs;

import kotlin.jvm.functions.Function0;

public final class RefinerConfigsProvider extends m0 implements Function0 {
    public final RefinerSurveyViewModel viewModel;

    public RefinerConfigsProvider(RefinerSurveyViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    // Resolves the configs from the view model's Koin container
    @Override
    public final Object invoke() {
        return (RefinerConfigs) this.viewModel.getKoin().K().h().o(k1.d(RefinerConfigs.class), null, null);
    }
}
