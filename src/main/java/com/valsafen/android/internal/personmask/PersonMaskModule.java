package com.valsafen.android.internal.personmask;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers PersonMaskCommunicator as a Hilt view model through two nested modules. FlagModule, in
 * the activity-retained component, puts true into the HiltViewModelMap.KeySet map under the
 * communicator's class key. BindingModule, in the view-model component, binds the communicator as
 * the ViewModel under that same key. The two keys must therefore stay identical.
 */
@OriginatingElement(
    topLevelClass = PersonMaskCommunicator.class
)
public final class PersonMaskModule {
  private PersonMaskModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FlagModule {
    private FlagModule() {
    }

    @IntoMap
    @LazyClassKey(PersonMaskCommunicator.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindingModule {
    private BindingModule() {
    }

    @IntoMap
    @LazyClassKey(PersonMaskCommunicator.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindPersonMask(
        PersonMaskCommunicator personMaskCommunicator);
  }
}
