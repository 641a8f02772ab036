package com.valsafen.android.internal.el0;

/**
 * Module of the view-model component that declares the view-model maps (Hilt's
 * HiltWrapper_HiltViewModelFactory_ViewModelModule).
 */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
public final class i {
    private i() {
    }
}
