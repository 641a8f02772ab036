/*
 * Registers PeopleListViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * ViewModelComponent, puts the view model into the HiltViewModelMap keyed by its class.
 * EnabledModule, in the ActivityRetainedComponent, adds that class key to the key set with the
 * value true.
 */
package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.PeopleListViewModel;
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
    topLevelClass = PeopleListViewModel.class
)
public final class PeopleListViewModelModule {
  private PeopleListViewModelModule() { }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() { }

    /**
     * The lazy class key holds PeopleListViewModel's class, and Binds exposes the instance as a
     * ViewModel without needing a method body.
     */
    @IntoMap
    @LazyClassKey(PeopleListViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PeopleListViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledModule {
    private EnabledModule() { }

    /**
     * Uses the same class key as bindViewModel, so the key-set entry matches that map entry. The
     * value is always true.
     */
    @IntoMap
    @LazyClassKey(PeopleListViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
