package com.valsafen.android.internal.people;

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
 * Groups the two modules that register OnlinePeopleViewModel with the Hilt view model map.
 */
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
     * Binds the view model into the map under its class key, so the view model factory can look it
     * up by class.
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
     * Adds the same class key to the key set; a view model is only offered when its key is present
     * here.
     */
    @IntoMap
    @LazyClassKey(OnlinePeopleViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Always true; the entry's presence in the key set is what matters.
      return true;
    }
  }
}
