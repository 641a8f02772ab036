/*
 * Implements MeetingViewModel.Factory by passing each create(args) call to a
 * MeetingViewModelFactoryModule, which combines the runtime Args with injected dependencies.
 * provideFactory and provideLazyFactory each wrap a new implementation in an InstanceFactory,
 * which returns that one instance on every get().
 */
package com.dravono.apps.feature.meetings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@DaggerGenerated
public final class MeetingViewModelFactoryImpl implements MeetingViewModel.Factory {
  private final MeetingViewModelFactoryModule moduleFactory;

  MeetingViewModelFactoryImpl(MeetingViewModelFactoryModule moduleFactory) {
    this.moduleFactory = moduleFactory;
  }

  @Override
  public MeetingViewModel create(MeetingViewModel.Args args) {
    // No state is kept here; every call yields a new view model from the module.
    return moduleFactory.createViewModel(args);
  }

  public static Provider<MeetingViewModel.Factory> provideFactory(MeetingViewModelFactoryModule moduleFactory) {
    return InstanceFactory.create(new MeetingViewModelFactoryImpl(moduleFactory));
  }

  public static dagger.internal.Provider<MeetingViewModel.Factory> provideLazyFactory(
      MeetingViewModelFactoryModule moduleFactory) {
    return InstanceFactory.create(new MeetingViewModelFactoryImpl(moduleFactory));
  }
}
