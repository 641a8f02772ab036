/*
 * Registers OnlinePeopleViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * ViewModelComponent, puts the view model into the HiltViewModelMap keyed by its class.
 * EnabledModule, in the ActivityRetainedComponent, adds the same class key to the key set with the
 * value true. Private constructors stop either holder from being instantiated.
 */
package com.valsafen.android.internal.people;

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

@OriginatingElement(
    topLevelClass = OnlinePeopleViewModel.class
)
public final class PeopleListModule {
  private PeopleListModule() { }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() { }

    /**
     * The lazy class key holds OnlinePeopleViewModel's class, and Binds exposes the instance as a
     * ViewModel without needing a method body.
     */
    @IntoMap
    @LazyClassKey(OnlinePeopleViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindDependencies(OnlinePeopleViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledModule {
    private EnabledModule() { }

    /**
     * The key uses the same class as bindDependencies, so this key-set entry and that map entry
     * refer to the same view model.
     */
    @IntoMap
    @LazyClassKey(OnlinePeopleViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
