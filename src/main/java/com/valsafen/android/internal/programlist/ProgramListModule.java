package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListViewModel;
import com.valsafen.android.internal.dagger.Binds;
import com.valsafen.android.internal.dagger.Module;
import com.valsafen.android.internal.dagger.Provides;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltcodegen.OriginatingElement;
import com.valsafen.android.internal.hiltcomponents.ActivityRetainedComponent;
import com.valsafen.android.internal.hiltcomponents.ViewModelComponent;
import com.valsafen.android.internal.hiltlifecycle.HiltViewModelMap;
import com.valsafen.android.internal.lifecycle.ViewModel;
import com.valsafen.android.internal.multibindings.IntoMap;
import com.valsafen.android.internal.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = ProgramListViewModel.class
)
public final class ProgramListModule {

    private ProgramListModule() { }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ProgramListBindingModule {

        private ProgramListBindingModule() { }

        /**
         * Binds the view model into the map keyed by its class so a Hilt view model factory can
         * find it by class.
         */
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

        /**
         * Adds the class key to the key set with value true; the boolean value itself is not the
         * point, the key's presence is.
         */
        @IntoMap
        @LazyClassKey(ProgramListViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean isFeatureEnabled() {
            // Constant true; changing it does not remove the key from the set.
            return true;
        }

    }

}
