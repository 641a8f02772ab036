/*
 * Fills an ExhibitorLocationListFragment's dependencies from five providers. injectMembers calls
 * get on each provider for every injection, hands the first three values to y.b, y.c and y.d, then
 * sets navigator and locationViewModelFactory through the two static helpers. create is a static
 * route to the constructor, and the helpers are public and static, so a single field can be set
 * without an injector instance.
 */
package com.dravono.apps.feature.exhibitors.places;

import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class ExhibitorLocationListFragmentInjector
    implements g<ExhibitorLocationListFragment> {
  /**
   * Each provider is stored as given and only queried inside injectMembers.
   */
  private final c<com.valsafen.android.internal.b50.b> baseDepsProvider;

  private final c<com.valsafen.android.internal.b40.c> dependencyProvider;

  private final c<b0> authProvider;

  private final c<com.valsafen.android.internal.t90.c> navigatorProvider;

  private final c<ExhibitorLocationViewModel.Factory> viewModelFactoryProvider;

  public ExhibitorLocationListFragmentInjector(
      c<com.valsafen.android.internal.b50.b> baseDepsProvider,
      c<com.valsafen.android.internal.b40.c> dependencyProvider,
      c<b0> authProvider,
      c<com.valsafen.android.internal.t90.c> navigatorProvider,
      c<ExhibitorLocationViewModel.Factory> viewModelFactoryProvider) {
    this.baseDepsProvider = baseDepsProvider;
    this.dependencyProvider = dependencyProvider;
    this.authProvider = authProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g<ExhibitorLocationListFragment> create(
      c<com.valsafen.android.internal.b50.b> baseDepsProvider,
      c<com.valsafen.android.internal.b40.c> dependencyProvider,
      c<b0> authProvider,
      c<com.valsafen.android.internal.t90.c> navigatorProvider,
      c<ExhibitorLocationViewModel.Factory> viewModelFactoryProvider) {
    // Same result as calling the constructor; each call gives a new injector.
    return new ExhibitorLocationListFragmentInjector(
        baseDepsProvider,
        dependencyProvider,
        authProvider,
        navigatorProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExhibitorLocationListFragment instance) {
    // Base-class members go in first through y, then the two fields this fragment adds.
    y.b(instance, baseDepsProvider.get());
    y.c(instance, dependencyProvider.get());
    y.d(instance, authProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLocationViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field this helper writes.
   */
  @k("com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment.locationViewModelFactory")
  public static void injectLocationViewModelFactory(
      ExhibitorLocationListFragment instance, ExhibitorLocationViewModel.Factory locationViewModelFactory) {
    // Writes the field directly, so it must stay visible from this package; a null argument is
    // stored as is.
    instance.locationViewModelFactory = locationViewModelFactory;
  }

  @k("com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment.navigator")
  public static void injectNavigator(ExhibitorLocationListFragment instance, com.valsafen.android.internal.t90.c navigator) {
    instance.navigator = navigator;
  }
}
