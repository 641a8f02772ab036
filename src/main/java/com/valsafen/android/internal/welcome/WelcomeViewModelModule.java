/*
 * Groups two nested modules keyed by WelcomeViewModel. One has an abstract method that binds the
 * view model, and one has a static method that marks it enabled. The outer class cannot be
 * instantiated.
 */
package com.valsafen.android.internal.welcome;

import com.dravono.apps.feature.login.welcome.WelcomeViewModel;
import com.valsafen.android.internal.dm0.d;
import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.h;

/**
 * The same view model class literal appears here and in both nested key annotations, so a change
 * of view model type must update all three.
 */
@com.valsafen.android.internal.ml0.a(
        topLevelClass = WelcomeViewModel.class
)
public final class WelcomeViewModelModule {
    private WelcomeViewModelModule() {
    }

    @h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
    public abstract static class WelcomeViewModelBindingModule {
        private WelcomeViewModelBindingModule() {
        }

        // Binds the view model into the view model map.
        @d
        @com.valsafen.android.internal.dm0.f(WelcomeViewModel.class)
        @com.valsafen.android.internal.uk0.a
        @com.valsafen.android.internal.el0.f
        public abstract m0 bindViewModel(WelcomeViewModel viewModel);
    }

    @h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
    public static final class ViewModelEnabledModule {
        private ViewModelEnabledModule() {
        }

        // Provides the key set entry for the view model.
        @d
        @com.valsafen.android.internal.dm0.f(WelcomeViewModel.class)
        @com.valsafen.android.internal.uk0.i
        @com.valsafen.android.internal.el0.f.a
        public static boolean isEnabled(){
            // Constant true. WelcomeKeySetProvider returns this value from both get and isEnabled.
            return true;
        }
    }
}
