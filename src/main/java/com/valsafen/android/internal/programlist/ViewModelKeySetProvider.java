/*
 * Supplies the boxed key-set flag for ProgramListViewModel. get calls provideKeySet, which returns
 * ProgramListFeatureModule.isFeatureEnabled, so the value is always true. create returns one
 * shared factory held lazily in a nested holder class.
 */
package com.valsafen.android.internal.programlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideKeySet();
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideKeySet() {
        return ProgramListModule.ProgramListFeatureModule.isFeatureEnabled();
    }

    private static final class InstanceHolder {
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
    }
}
