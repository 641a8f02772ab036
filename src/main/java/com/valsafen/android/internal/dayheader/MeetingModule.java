/*
 * Registers MyMeetingsViewModel with Hilt's view-model machinery through two nested modules. One
 * binds the view model into the ViewModel map of the view-model component. The other contributes
 * its key, paired with the value true, to the key-set map of the activity-retained component. Both
 * entries use a lazy class key for MyMeetingsViewModel, so the two contributions line up on the
 * same key.
 */
package com.valsafen.android.internal.dayheader;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.valsafen.android.internal.gb.ViewModel;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
        topLevelClass = MyMeetingsViewModel.class
)
public final class MeetingModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindingModule {

        private BindingModule() {
        }

        @IntoMap
        @LazyClassKey(MyMeetingsViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindMeetingAdapter(MyMeetingsViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class FeatureModule {

        private FeatureModule() {
        }

        @IntoMap
        @LazyClassKey(MyMeetingsViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideFeatureEnabled() {
            // Returns a constant, so the key is always present in the key set;
            // FeatureEnabledFactory delegates here for its value.
            return true;
        }
    }

    private MeetingModule() {
    }
}
