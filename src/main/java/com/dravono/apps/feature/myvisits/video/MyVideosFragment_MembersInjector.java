/*
 * Fills the dependency fields of a MyVideosFragment from five providers captured at construction,
 * and create is a static equivalent of the constructor. injectMembers asks each provider for a
 * value once per call. It hands the tracker, preferences and session values to y.b, y.c and y.d,
 * then sets navigator and viewModelFactory through the static setters below, which can also be
 * called alone to set one field.
 */
package com.dravono.apps.feature.myvisits.video;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.uk0.g;

@e
@w
public final class MyVideosFragment_MembersInjector implements g<MyVideosFragment> {
  /**
   * Providers are queried on every injectMembers call, so whether two fragments share an instance
   * depends on each provider, not on this class.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider;

  private final com.valsafen.android.internal.tr0.c<b0> sessionProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.va0.e> navigatorProvider;

  private final com.valsafen.android.internal.tr0.c<MyVideosViewModel.Factory> viewModelFactoryProvider;

  public MyVideosFragment_MembersInjector(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider,
      com.valsafen.android.internal.tr0.c<b0> sessionProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.va0.e> navigatorProvider,
      com.valsafen.android.internal.tr0.c<MyVideosViewModel.Factory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g<MyVideosFragment> create(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider,
      com.valsafen.android.internal.tr0.c<b0> sessionProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.va0.e> navigatorProvider,
      com.valsafen.android.internal.tr0.c<MyVideosViewModel.Factory> viewModelFactoryProvider) {
    return new MyVideosFragment_MembersInjector(trackerProvider, preferencesProvider, sessionProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyVideosFragment instance) {
    // A provider that throws stops the call partway, leaving the fields for later providers unset.
    y.b(instance, trackerProvider.get());
    y.c(instance, preferencesProvider.get());
    y.d(instance, sessionProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k("com.dravono.apps.feature.myvisits.video.MyVideosFragment.navigator")
  public static void injectNavigator(MyVideosFragment instance, com.valsafen.android.internal.va0.e navigator) {
    // Writes the field directly, so navigator cannot be private in MyVideosFragment; a null
    // argument is stored as given.
    instance.navigator = navigator;
  }

  @k("com.dravono.apps.feature.myvisits.video.MyVideosFragment.viewModelFactory")
  public static void injectViewModelFactory(MyVideosFragment instance,
      MyVideosViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
