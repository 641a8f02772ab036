/*
 * Fills the injected members of a ProgramCarouselActivity from four providers. The constructor and
 * create() only store the providers, and nothing is resolved until injectMembers runs. That method
 * calls get() once on each provider and passes each result on. The first three values go through
 * MvvmActivityMembersInjector helpers, and injectCommunicator writes only the communicator here.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramCarouselActivityMembersInjector implements MembersInjector<ProgramCarouselActivity> {
  private final Provider<EventConfigProvider> eventConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<Communicator> communicatorProvider;

  public ProgramCarouselActivityMembersInjector(Provider<EventConfigProvider> eventConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<Communicator> communicatorProvider) {
    // The providers stay unresolved, so each injectMembers call gets fresh values, or shared ones
    // if a provider scopes them.
    this.eventConfigProvider = eventConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.communicatorProvider = communicatorProvider;
  }

  public static MembersInjector<ProgramCarouselActivity> create(
      Provider<EventConfigProvider> eventConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<Communicator> communicatorProvider) {
    return new ProgramCarouselActivityMembersInjector(eventConfigProvider, accessRepositoryProvider, configurationProvider, communicatorProvider);
  }

  /**
   * This is static, so a caller can set the field without an injector instance. Assigning the
   * field directly from this package requires ProgramCarouselActivity.communicator to be public.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.communicator")
  public static void injectCommunicator(ProgramCarouselActivity instance, Communicator communicator) {
    instance.communicator = communicator;
  }

  @Override
  public void injectMembers(ProgramCarouselActivity instance) {
    // The pairing differs from the names: the event-config value feeds the app-coloring member,
    // and the configuration value feeds the core UI navigator. Values are assigned as returned,
    // with no null check.
    MvvmActivityMembersInjector.injectAppColoringManager(instance, eventConfigProvider.get());
    MvvmActivityMembersInjector.injectAccessRepository(instance, accessRepositoryProvider.get());
    MvvmActivityMembersInjector.injectCoreUINavigator(instance, configurationProvider.get());
    injectCommunicator(instance, communicatorProvider.get());
  }
}
