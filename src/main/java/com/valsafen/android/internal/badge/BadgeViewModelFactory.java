/*
 * Supplies BadgeViewModel instances through one lazily created shared factory. create always
 * returns that same factory, while get calls newInstance and so builds a fresh view model on every
 * call.
 */
package com.valsafen.android.internal.badge;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class BadgeViewModelFactory implements com.valsafen.android.internal.bm0.h<BadgeViewModel> {
    private static final class InstanceHolder {
        private static final BadgeViewModelFactory INSTANCE = new BadgeViewModelFactory();
    }

    @Override
    public BadgeViewModel get() {
        return newInstance();
    }

    public static BadgeViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BadgeViewModel newInstance() {
        return new BadgeViewModel();
    }
}
