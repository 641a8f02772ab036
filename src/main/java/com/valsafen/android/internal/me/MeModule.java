/*
 * Holds two nested Hilt modules that register MeViewModel, and the outer class has a private
 * constructor so it can never be instantiated. BindingModule, installed in the view model
 * component, places MeViewModel in the ViewModel map under its class key. FlagsModule, installed
 * in the activity-retained component, adds a matching entry under the same key to the KeySet map.
 * MapKeySetProvider reads that entry's value.
 */
package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeViewModel;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = MeViewModel.class)
public final class MeModule {
    private MeModule() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        private BindingModule() {
        }

        // @Binds exposes the MeViewModel as a ViewModel without any factory body, and
        // @LazyClassKey keys the map entry by class name so the class need not be loaded when the
        // map is built.
        @Binds
        @IntoMap
        @LazyClassKey(MeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindModel(MeViewModel meViewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class FlagsModule {
        private FlagsModule() {
        }

        // Registers MeViewModel in the Hilt view model key set.
        @Provides
        @IntoMap
        @LazyClassKey(MeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // The value is a fixed true; only the entry's presence under the MeViewModel key
            // carries meaning.
            return true;
        }
    }
}
