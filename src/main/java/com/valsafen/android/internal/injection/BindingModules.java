/*
 * Registers MainViewModel with Hilt's view-model lookup in two parts. One module binds a
 * MainViewModel into the ViewModel map of the view-model component. The other adds a true flag to
 * the key set of the activity-retained component. Both parts use the same lazy class key, so if
 * that key changes in one module it must change in the other.
 */
package com.valsafen.android.internal.injection;

import androidx.lifecycle.ViewModel;
import com.dravono.apps.core.ui.base.MainViewModel;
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
    topLevelClass = MainViewModel.class
)
public final class BindingModules {
  private BindingModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindingModule {
    private BindingModule() {
    }

    // This only maps the MainViewModel as a ViewModel; the instance itself comes from the
    // MainViewModel binding, such as CoreUiBaseFactory.
    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindCoreUiBase(MainViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class EnabledFlagModule {
    private EnabledFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Only true is ever returned, so this entry marks that the key is present rather than
      // carrying a choice.
      return true;
    }
  }
}
