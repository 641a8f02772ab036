package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeViewModel;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.ActivityRetainedComponent;
import com.valsafen.android.internal.components.ViewModelComponent;
import com.valsafen.android.internal.dagger.Binds;
import com.valsafen.android.internal.dagger.Module;
import com.valsafen.android.internal.dagger.Provides;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltlifecycle.HiltViewModelMap;
import com.valsafen.android.internal.lifecycle.ViewModel;
import com.valsafen.android.internal.multibindings.IntoMap;
import com.valsafen.android.internal.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules that register MeViewModel; not meant to be instantiated.
 */
@OriginatingElement(topLevelClass = MeViewModel.class)
public final class MeModule {
    private MeModule() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        private BindingModule() {
        }

        // Puts MeViewModel into the view-model map under its class key, resolved lazily by class
        // name.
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
            return true;
        }
    }
}
