/*
 * Fills the injected members of a PeopleListFragment. It holds seven providers, and injectMembers
 * resolves each one and writes the value into the fragment. The first three values go through
 * MvvmFragmentMembersInjector helpers. The other four go through this class's static setters,
 * which assign the fragment's fields directly. create is the static way to build the injector from
 * its providers.
 */
package com.valsafen.android.internal.people;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.ui.base.filter.FilterCommunicator;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import com.valsafen.android.internal.configuration.ConfigurationProvider;
import dagger.MembersInjector;
import com.valsafen.android.internal.datasource.PersonDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.eventconfig.EventConfigProvider;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.listing.AdvertActionHandler;
import com.valsafen.android.internal.navigation.PeopleNavigator;

@QualifierMetadata
@DaggerGenerated
public final class PeopleListFragmentMembersInjector implements MembersInjector<PeopleListFragment> {
  /**
   * Feeds MvvmFragmentMembersInjector.injectAppColoringManager. The value it provides is an
   * EventConfigProvider.
   */
  private final Provider<EventConfigProvider> appColoringManagerProvider;

  /**
   * Feeds MvvmFragmentMembersInjector.injectCoreUINavigator with a ConfigurationProvider.
   */
  private final Provider<ConfigurationProvider> coreUINavigatorProvider;

  /**
   * Feeds MvvmFragmentMembersInjector.injectLinkHandler with a PersonDataSource.
   */
  private final Provider<PersonDataSource> linkHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FilterCommunicator> filterCommunicatorProvider;

  private final Provider<PeopleNavigator> navigatorProvider;

  private final Provider<AdvertActionHandler> advertActionHandlerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public PeopleListFragmentMembersInjector(Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<PersonDataSource> linkHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FilterCommunicator> filterCommunicatorProvider,
      Provider<PeopleNavigator> navigatorProvider,
      Provider<AdvertActionHandler> advertActionHandlerProvider) {
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.coreUINavigatorProvider = coreUINavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.filterCommunicatorProvider = filterCommunicatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.advertActionHandlerProvider = advertActionHandlerProvider;
  }

  @Override
  public void injectMembers(PeopleListFragment instance) {
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, coreUINavigatorProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, linkHandlerProvider.get());
    injectPreferenceManager(instance, preferencesManagerProvider.get());
    injectFilterCommunicator(instance, filterCommunicatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAdvertActionHandler(instance, advertActionHandlerProvider.get());
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PeopleListFragment> create(
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<PersonDataSource> linkHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FilterCommunicator> filterCommunicatorProvider,
      Provider<PeopleNavigator> navigatorProvider,
      Provider<AdvertActionHandler> advertActionHandlerProvider) {
    return new PeopleListFragmentMembersInjector(appColoringManagerProvider, coreUINavigatorProvider, linkHandlerProvider, preferencesManagerProvider, filterCommunicatorProvider, navigatorProvider, advertActionHandlerProvider);
  }

  /**
   * The annotation records the fully qualified field this setter writes. Because
   * PeopleListFragment sits in another package, this direct assignment compiles only while that
   * field stays public.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.people.list.list.PeopleListFragment.advertActionHandler")
  public static void injectAdvertActionHandler(PeopleListFragment instance,
      AdvertActionHandler advertActionHandler) {
    instance.advertActionHandler = advertActionHandler;
  }

  /**
   * Writes the public filterCommunicator field named in the annotation.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.people.list.list.PeopleListFragment.filterCommunicator")
  public static void injectFilterCommunicator(PeopleListFragment instance,
      FilterCommunicator filterCommunicator) {
    instance.filterCommunicator = filterCommunicator;
  }

  /**
   * Writes the public navigator field named in the annotation.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.people.list.list.PeopleListFragment.navigator")
  public static void injectNavigator(PeopleListFragment instance, PeopleNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes the public preferenceManager field named in the annotation.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.people.list.list.PeopleListFragment.preferenceManager")
  public static void injectPreferenceManager(PeopleListFragment instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
