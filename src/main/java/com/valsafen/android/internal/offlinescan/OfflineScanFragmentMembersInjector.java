/*
 * Fills the injectable fields of an OfflineScanFragment. The constructor or create stores four
 * suppliers, and each injectMembers call asks every one of them for a value through get(). Three
 * values go to the shared MvvmFragmentMembersInjector helpers, and the fourth is written straight
 * into the fragment's navigator field by injectNavigator. Nothing is kept between calls, so every
 * injection asks the suppliers again.
 */
package com.valsafen.android.internal.offlinescan;

import com.dravono.apps.feature.scan.offline.details.OfflineScanFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.kc0.b;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
public final class OfflineScanFragmentMembersInjector implements g<OfflineScanFragment> {
  /**
   * Its EventConfigProvider value goes to injectAppColoringManager.
   */
  private final c<EventConfigProvider> analyticsProvider;

  /**
   * Its ConfigurationProvider value goes to injectCoreUINavigator.
   */
  private final c<ConfigurationProvider> featureProvider;

  /**
   * Its PersonDataSource value goes to injectLinkHandler.
   */
  private final c<PersonDataSource> preferencesProvider;

  private final c<b> navigatorProvider;

  public OfflineScanFragmentMembersInjector(c<EventConfigProvider> analyticsProvider,
      c<ConfigurationProvider> featureProvider,
      c<PersonDataSource> preferencesProvider, c<b> navigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureProvider = featureProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static g<OfflineScanFragment> create(
      c<EventConfigProvider> analyticsProvider,
      c<ConfigurationProvider> featureProvider,
      c<PersonDataSource> preferencesProvider, c<b> navigatorProvider) {
    return new OfflineScanFragmentMembersInjector(analyticsProvider, featureProvider, preferencesProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OfflineScanFragment instance) {
    // Each get() runs just before its own injection, so if a supplier throws, the fields after it
    // stay unset.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, analyticsProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, featureProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, preferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.scan.offline.details.OfflineScanFragment.navigator")
  public static void injectNavigator(OfflineScanFragment instance, b navigator) {
    instance.navigator = navigator;
  }
}
