package com.valsafen.android.internal.el0;

/**
 * Module of the activity component that declares the view-model key set (Hilt's
 * HiltWrapper_DefaultViewModelFactories_ActivityModule).
 */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public final class g {
    private g() {
    }
}
