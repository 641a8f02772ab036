/*
 * Registers ProgramListViewModel with Hilt through two nested modules that use the same lazy class
 * key. One binds the view model into the ViewModel map in ViewModelComponent, and the other adds a
 * key-set entry in ActivityRetainedComponent.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = ProgramListViewModel.class
)
public final class ProgramListModule {

    /**
     * Only the nested modules are used, and the private constructor keeps this holder class from
     * being instantiated.
     */
    private ProgramListModule() { }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ProgramListBindingModule {

        private ProgramListBindingModule() { }

        @IntoMap
        @LazyClassKey(ProgramListViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindFeature(ProgramListViewModel impl);

    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProgramListFeatureModule {

        private ProgramListFeatureModule() { }

        @IntoMap
        @LazyClassKey(ProgramListViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean isFeatureEnabled() {
            // The constant true is the map value under the shared key; ViewModelKeySetProvider
            // reads it through this method.
            return true;
        }

    }

}
