/*
 * Sets the injectable fields of a ScanActivity from four providers. injectMembers reads each
 * provider once per call and passes the first three results to static methods of
 * MvvmActivityMembersInjector. It then writes scanCommunicator on the activity itself. Nothing is
 * cached, so calling injectMembers again asks every provider anew.
 */
package com.valsafen.android.internal.scan;

import com.dravono.apps.feature.scan.base.ScanActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import dagger.MembersInjector;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScanActivityMembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<EventConfigProvider> trackerProvider;

  private final Provider<AccessRepository> userProvider;

  private final Provider<ConfigurationProvider> analyticsProvider;

  /**
   * ScanCommunicatorFactory in this package carries activity-scope metadata, so whether this
   * provider returns a shared ScanCommunicator depends on the component's scoping.
   */
  private final Provider<ScanCommunicator> communicatorProvider;

  public ScanActivityMembersInjector(Provider<EventConfigProvider> trackerProvider,
      Provider<AccessRepository> userProvider, Provider<ConfigurationProvider> analyticsProvider,
      Provider<ScanCommunicator> communicatorProvider) {
    this.trackerProvider = trackerProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.communicatorProvider = communicatorProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<EventConfigProvider> trackerProvider,
      Provider<AccessRepository> userProvider, Provider<ConfigurationProvider> analyticsProvider,
      Provider<ScanCommunicator> communicatorProvider) {
    return new ScanActivityMembersInjector(trackerProvider, userProvider, analyticsProvider, communicatorProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // The calls run in this order; if a provider throws, the fields set before it stay set and the
    // rest are left unset.
    MvvmActivityMembersInjector.injectAppColoringManager(instance, trackerProvider.get());
    MvvmActivityMembersInjector.injectAccessRepository(instance, userProvider.get());
    MvvmActivityMembersInjector.injectCoreUINavigator(instance, analyticsProvider.get());
    injectScanCommunicator(instance, communicatorProvider.get());
  }

  /**
   * Assigns the field directly from another package, so ScanActivity.scanCommunicator must be
   * public.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.scan.base.ScanActivity.scanCommunicator")
  public static void injectScanCommunicator(ScanActivity instance,
      ScanCommunicator scanCommunicator) {
    instance.scanCommunicator = scanCommunicator;
  }
}
