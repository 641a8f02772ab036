/*
 * Gives a Boolean that is always true, taken from WelcomeViewModelModule's enabled module, through
 * one shared instance. The annotation string names a HiltViewModelMap key set.
 */
package com.valsafen.android.internal.welcome;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class WelcomeKeySetProvider implements h<Boolean> {
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static WelcomeKeySetProvider getInstance() {
        return InstanceHolder.instance();
    }

    public static boolean isEnabled() {
        return WelcomeViewModelModule.ViewModelEnabledModule.isEnabled();
    }

    /**
     * The JVM initializes this holder on first use, so INSTANCE is created once and every
     * getInstance call returns it.
     */
    private static final class InstanceHolder {
        private static final WelcomeKeySetProvider INSTANCE = new WelcomeKeySetProvider();

        static WelcomeKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
