/*
 * Fills the injected members of a ProgramFragment from seven providers held since construction. On
 * each call, injectMembers calls get() once on each provider. The first three results go to the
 * MvvmFragmentMembersInjector helpers for coloring, core UI navigation and link handling. The
 * static inject methods write the other four straight into the fragment's own fields. No provider
 * is resolved before injectMembers runs.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.download.DownloadManager;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.navigation.Navigator;
import com.valsafen.android.internal.share.ShareableContentNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramFragmentMembersInjector implements MembersInjector<ProgramFragment> {
  /**
   * There is one provider per injected member, and injectMembers calls get() on each.
   */
  private final Provider<EventConfigProvider> eventConfigProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<PersonDataSource> personDataSourceProvider;

  private final Provider<Communicator> communicatorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ShareableContentNavigator> shareableContentNavigatorProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public ProgramFragmentMembersInjector(Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider, Provider<Communicator> communicatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ShareableContentNavigator> shareableContentNavigatorProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    // This only stores the providers and does no lookups, so a binding that fails only fails once
    // injectMembers calls its get().
    this.eventConfigProvider = eventConfigProvider;
    this.configurationProvider = configurationProvider;
    this.personDataSourceProvider = personDataSourceProvider;
    this.communicatorProvider = communicatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.shareableContentNavigatorProvider = shareableContentNavigatorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Each call returns a new injector wrapping the given providers; no shared instance is kept,
   * because each injector holds its own providers.
   */
  public static MembersInjector<ProgramFragment> create(
      Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider, Provider<Communicator> communicatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ShareableContentNavigator> shareableContentNavigatorProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new ProgramFragmentMembersInjector(eventConfigProvider, configurationProvider, personDataSourceProvider, communicatorProvider, navigatorProvider, shareableContentNavigatorProvider, downloadManagerProvider);
  }

  /**
   * Each static setter assigns one field directly, and the InjectedFieldSignature names that
   * field. Reaching a ProgramFragment field from this package requires the field to be public.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramFragment.communicator")
  public static void injectCommunicator(ProgramFragment instance, Communicator communicator) {
    instance.communicator = communicator;
  }

  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramFragment.downloadManager")
  public static void injectDownloadManager(ProgramFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramFragment.navigator")
  public static void injectNavigator(ProgramFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.dravono.apps.feature.sessions.details.ProgramFragment.shareableContentNavigator")
  public static void injectShareableContentNavigator(ProgramFragment instance,
      ShareableContentNavigator shareableContentNavigator) {
    instance.shareableContentNavigator = shareableContentNavigator;
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // The helper-set members are filled first, then the fragment's own fields. Provider names and
    // targets differ here; for example, personDataSourceProvider supplies the link handler.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, eventConfigProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, configurationProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, personDataSourceProvider.get());
    // The own fields are set in this order, not the order in which the setters are declared. A
    // provider that returns null leaves its field null, because nothing checks.
    injectCommunicator(instance, communicatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectShareableContentNavigator(instance, shareableContentNavigatorProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }
}
