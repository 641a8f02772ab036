package com.valsafen.android.internal.ol0;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** GeneratedComponentManagerHolder of the relocated Hilt runtime; N0() is componentManager(). */
public interface d extends c<Object>, GeneratedComponentManagerHolder {
    c<?> N0();

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return N0();
    }
}
