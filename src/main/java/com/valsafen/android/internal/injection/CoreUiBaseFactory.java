/*
 * Builds a MainViewModel from a ScreenDependencies value: get pulls one value from the stored
 * provider and passes it to newInstance, which calls the MainViewModel constructor.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MainViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreUiBaseFactory implements Factory<MainViewModel> {
  private final Provider<ScreenDependencies> itemProvider;

  public CoreUiBaseFactory(Provider<ScreenDependencies> itemProvider) {
    this.itemProvider = itemProvider;
  }

  @Override
  public MainViewModel get() {
    // Each get call makes a new MainViewModel; nothing here caches it, so any reuse depends on the
    // component that calls this factory.
    return newInstance(itemProvider.get());
  }

  public static CoreUiBaseFactory create(Provider<ScreenDependencies> itemProvider) {
    return new CoreUiBaseFactory(itemProvider);
  }

  public static MainViewModel newInstance(ScreenDependencies itemProvider) {
    return new MainViewModel(itemProvider);
  }
}
