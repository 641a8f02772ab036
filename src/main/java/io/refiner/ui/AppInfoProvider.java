/*
 * Supplies AppInfo through a no-argument function bound to one view model; each invoke asks that
 * view model's Koin container for AppInfo by class, so the lookup happens only when called.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.k1;
import com.valsafen.android.internal.dt0.m0;

import io.refiner.shared.AppInfo;

import kotlin.jvm.functions.Function0;

public final class AppInfoProvider extends m0 implements Function0 {
    public final RefinerSurveyViewModel viewModel;

    public AppInfoProvider(RefinerSurveyViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return (AppInfo) this.viewModel.getKoin().K().h().o(k1.d(AppInfo.class), null, null);
    }
}
