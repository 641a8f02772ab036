package com.valsafen.android.internal.el0;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** Holder of the view-model component's entry point of Hilt's HiltViewModelFactory. */
public final class d {
    private d() {
    }

    /** Implemented by the view-model component: getHiltViewModelMap(), getHiltViewModelAssistedMap(). */
    public interface d_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }
}
