/*
 * Registers ProgramViewModel with Hilt through two nested modules. One adds its class key to the
 * key set in the activity-retained component. The other binds the instance into the view model map
 * in the view model component. Both use the same ProgramViewModel key, so they must change
 * together.
 */
package com.valsafen.android.internal.factory;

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

@OriginatingElement(
    topLevelClass = com.dravono.apps.feature.sessions.details.ProgramViewModel.class
)
public final class ProgramModule {
  /**
   * The private constructor is there because the outer class only groups the two modules.
   */
  private ProgramModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProgramSingletonModule {
    private ProgramSingletonModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @IntoMap
    @LazyClassKey(com.dravono.apps.feature.sessions.details.ProgramViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ProgramFragmentModule {
    private ProgramFragmentModule() {
    }

    /**
     * This uses Binds rather than Provides, so Dagger must be able to build ProgramViewModel
     * itself; this binding exposes it as a ViewModel.
     */
    @IntoMap
    @LazyClassKey(com.dravono.apps.feature.sessions.details.ProgramViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindNavigationResult(com.dravono.apps.feature.sessions.details.ProgramViewModel program);
  }
}
