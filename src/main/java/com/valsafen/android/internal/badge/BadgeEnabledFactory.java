/*
 * Supplies the badge feature's enabled flag as a Boolean through one shared factory object; get
 * and the static provideEnabled both defer to BadgeModule.FeatureFlagModule, which currently
 * returns true.
 */
package com.valsafen.android.internal.badge;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class BadgeEnabledFactory implements com.valsafen.android.internal.bm0.h<Boolean> {
    @Override
    public Boolean get() {
        return provideEnabled();
    }

    /**
     * The nested holder is only loaded on the first create call, and class initialization
     * guarantees INSTANCE is built once.
     */
    private static final class SingletonHolder {
        private static final BadgeEnabledFactory INSTANCE = new BadgeEnabledFactory();
    }

    public static BadgeEnabledFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean provideEnabled() {
        return BadgeModule.FeatureFlagModule.provideEnabled();
    }
}
