/*
 * Fills the injectable fields of a MyScheduleFragment from five providers that are stored when the
 * injector is constructed. injectMembers takes one value from each provider in a fixed order. The
 * three base-fragment fields go through MvvmFragmentMembersInjector, then the navigator and the
 * schedule view model factory are set by this class's own static helpers. create only forwards to
 * the constructor. The static inject methods need no injector instance, so callers can set a
 * single field on their own.
 */
package com.dravono.apps.feature.myvisits.schedule;

import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.myvisits.IntentFactory;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class MyScheduleFragmentMembersInjector implements g<MyScheduleFragment> {
  private final c<EventConfigProvider> trackerProvider;

  private final c<ConfigurationProvider> configProvider;

  private final c<PersonDataSource> preferencesProvider;

  private final c<IntentFactory> navigatorProvider;

  private final c<MyScheduleViewModel.Factory> viewModelFactoryProvider;

  public MyScheduleFragmentMembersInjector(c<EventConfigProvider> trackerProvider,
      c<ConfigurationProvider> configProvider,
      c<PersonDataSource> preferencesProvider, c<IntentFactory> navigatorProvider,
      c<MyScheduleViewModel.Factory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g<MyScheduleFragment> create(
      c<EventConfigProvider> trackerProvider, c<ConfigurationProvider> configProvider,
      c<PersonDataSource> preferencesProvider, c<IntentFactory> navigatorProvider,
      c<MyScheduleViewModel.Factory> viewModelFactoryProvider) {
    return new MyScheduleFragmentMembersInjector(trackerProvider, configProvider, preferencesProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @k("com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment.myScheduleViewModelFactory")
  public static void injectMyScheduleViewModelFactory(MyScheduleFragment instance,
      MyScheduleViewModel.Factory myScheduleViewModelFactory) {
    // Assigns the fragment's field directly, so that field must stay reachable from this package.
    instance.myScheduleViewModelFactory = myScheduleViewModelFactory;
  }

  @k("com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment.navigator")
  public static void injectNavigator(MyScheduleFragment instance, IntentFactory navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(MyScheduleFragment instance) {
    // Providers feed fields by type, not by name. trackerProvider supplies the app coloring
    // manager, configProvider the core UI navigator and preferencesProvider the link handler.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, trackerProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, configProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, preferencesProvider.get());
    // The fragment's own fields are set after the three base-fragment fields.
    injectNavigator(instance, navigatorProvider.get());
    injectMyScheduleViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
