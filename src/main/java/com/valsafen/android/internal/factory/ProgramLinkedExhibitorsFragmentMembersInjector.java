/*
 * Fills the injected members of a ProgramLinkedExhibitorsFragment from four providers stored at
 * construction. On each call, injectMembers resolves each provider once. Three results go through
 * MvvmFragmentMembersInjector for coloring, core UI navigation and link handling. injectNavigator
 * writes the navigator into the fragment's own field.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.navigation.Navigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramLinkedExhibitorsFragmentMembersInjector implements MembersInjector<ProgramLinkedExhibitorsFragment> {
  private final Provider<EventConfigProvider> eventConfigProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<PersonDataSource> personDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  public ProgramLinkedExhibitorsFragmentMembersInjector(
      Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider,
      Provider<Navigator> navigatorProvider) {
    // The providers are only stored here, and no value is requested until injectMembers runs.
    this.eventConfigProvider = eventConfigProvider;
    this.configurationProvider = configurationProvider;
    this.personDataSourceProvider = personDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProgramLinkedExhibitorsFragment> create(
      Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider, Provider<Navigator> navigatorProvider) {
    // Each create() call returns a new injector that wraps the given providers.
    return new ProgramLinkedExhibitorsFragmentMembersInjector(eventConfigProvider, configurationProvider, personDataSourceProvider, navigatorProvider);
  }

  /**
   * This is static, so the field can be set without an injector instance. The cross-package
   * assignment requires ProgramLinkedExhibitorsFragment.navigator to be public.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment.navigator")
  public static void injectNavigator(ProgramLinkedExhibitorsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(ProgramLinkedExhibitorsFragment instance) {
    // The event-config value becomes the app-coloring member and the configuration value becomes
    // the core UI navigator. The helpers run before the navigator is set, and results are assigned
    // with no null check.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, eventConfigProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, configurationProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, personDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
