/*
 * Gives a Boolean that is always true, taken from ConnectionViewModelModule's enabled module,
 * through one shared instance. The annotation string names a HiltViewModelMap key set.
 */
package com.valsafen.android.internal.connection;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class ConnectionKeySetProvider implements h<Boolean> {
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static ConnectionKeySetProvider getInstance() {
        return ConnectionKeySetProvider.InstanceHolder.instance();
    }

    public static boolean isEnabled() {
        return ConnectionViewModelModule.ConnectionEnabledModule.isEnabled();
    }

    /**
     * The JVM initializes this holder on first use, so INSTANCE is created once and every
     * getInstance call returns it.
     */
    private static final class InstanceHolder {
        private static final ConnectionKeySetProvider INSTANCE = new ConnectionKeySetProvider();

        static ConnectionKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
