/*
 * Provides a Boolean by delegating to QualificationModule.FlagModule.isEnabled, which returns
 * true, so get always yields Boolean.TRUE. The one instance is created lazily through a nested
 * holder class.
 */
package com.dravono.apps.feature.qualifiers;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class EnabledFlagFactory implements com.valsafen.android.internal.bm0.h<Boolean> {

    private static final class InstanceHolder {

        /**
         * The holder idiom defers creation until create first touches InstanceHolder; class
         * initialisation then guarantees a single instance across threads.
         */
        private static final EnabledFlagFactory INSTANCE = new EnabledFlagFactory();

        static EnabledFlagFactory instance() {
            return INSTANCE;
        }
    }

    public static EnabledFlagFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean isKeySetEnabled() {
        // It forwards to the module method, so any change to the flag is made there.
        return QualificationModule.FlagModule.isEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isKeySetEnabled());
    }
}
