/*
 * Fills the injectable fields of a ProgramPlaylistFragment from four providers. injectMembers
 * reads each dependency at call time and passes the first three to static inject methods on
 * MvvmFragmentMembersInjector. It then sets the fragment's own advertActionHandler field directly.
 * Nothing is cached between calls, so each injection asks every provider again.
 */
package com.valsafen.android.internal.playlist;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import com.valsafen.android.internal.advert.AdvertActionHandler;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.PersonDataSource;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramPlaylistFragmentMembersInjector implements MembersInjector<ProgramPlaylistFragment> {
  /**
   * The providers are stored unresolved, and each one is read exactly once per injectMembers call.
   */
  private final Provider<EventConfigProvider> dataProvider;

  private final Provider<ConfigurationProvider> analyticsProvider;

  private final Provider<PersonDataSource> adapterProvider;

  private final Provider<AdvertActionHandler> advertHandlerProvider;

  public ProgramPlaylistFragmentMembersInjector(Provider<EventConfigProvider> dataProvider,
      Provider<ConfigurationProvider> analyticsProvider, Provider<PersonDataSource> adapterProvider,
      Provider<AdvertActionHandler> advertHandlerProvider) {
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.adapterProvider = adapterProvider;
    this.advertHandlerProvider = advertHandlerProvider;
  }

  public static MembersInjector<ProgramPlaylistFragment> create(
      Provider<EventConfigProvider> dataProvider, Provider<ConfigurationProvider> analyticsProvider,
      Provider<PersonDataSource> adapterProvider,
      Provider<AdvertActionHandler> advertHandlerProvider) {
    return new ProgramPlaylistFragmentMembersInjector(dataProvider, analyticsProvider, adapterProvider, advertHandlerProvider);
  }

  @Override
  public void injectMembers(ProgramPlaylistFragment instance) {
    // Each get() runs here in sequence, so a provider that throws leaves the earlier fields set
    // and the later ones untouched.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, dataProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, analyticsProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, adapterProvider.get());
    injectAdvertActionHandler(instance, advertHandlerProvider.get());
  }

  /**
   * Writes the field directly from another package, so advertActionHandler must be public on
   * ProgramPlaylistFragment. The annotation records the full name of the target field.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment.advertActionHandler")
  public static void injectAdvertActionHandler(ProgramPlaylistFragment instance,
      AdvertActionHandler advertActionHandler) {
    instance.advertActionHandler = advertActionHandler;
  }
}
