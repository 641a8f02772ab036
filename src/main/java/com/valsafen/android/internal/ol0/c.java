package com.valsafen.android.internal.ol0;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * GeneratedComponentManager of the relocated Hilt runtime. It is the real Hilt type, so the real
 * managers, EntryPoints and EntryPointAccessors accept any implementation; S1() is the relocated
 * name of generatedComponent().
 */
public interface c<T> extends GeneratedComponentManager<T> {
    T S1();

    @Override
    default T generatedComponent() {
        return S1();
    }
}
