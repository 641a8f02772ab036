/*
 * Dagger factory for the Boolean entry carried by the HiltViewModelMap.KeySet qualifier. It does
 * not compute the value itself but forwards to MeModule.FlagsModule.isEnabled(). It holds no
 * state, so one shared instance serves every caller.
 */
package com.valsafen.android.internal.me;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MapKeySetProvider implements Factory<Boolean> {

    /**
     * The holder class is initialised only when create() first touches it, and the JVM runs that
     * initialisation once, so INSTANCE is built lazily and without locking.
     */
    private static final class Holder {
        private static final MapKeySetProvider INSTANCE = new MapKeySetProvider();

        static MapKeySetProvider instance() {
            return INSTANCE;
        }
    }

    public static MapKeySetProvider create() {
        return Holder.instance();
    }

    public static boolean keySetValue() {
        return MeModule.FlagsModule.isEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive from keySetValue() because Factory<Boolean> must return an object.
        return Boolean.valueOf(keySetValue());
    }
}
