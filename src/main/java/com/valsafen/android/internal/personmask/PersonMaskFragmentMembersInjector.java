/*
 * Performs Dagger field injection into a PersonMaskFragment. injectMembers first fills three
 * fields through the static helpers of MvvmFragmentMembersInjector. It then sets the fragment's
 * own masked-person communicator through a local helper.
 */
package com.valsafen.android.internal.personmask;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.people.MaskedPersonCommunicator;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonMaskFragmentMembersInjector implements MembersInjector<PersonMaskFragment> {
  /**
   * Provider field names do not follow their types. This one supplies an EventConfigProvider,
   * sessionProvider supplies a ConfigurationProvider and navigatorProvider supplies a
   * PersonDataSource.
   */
  private final Provider<EventConfigProvider> repositoryProvider;

  private final Provider<ConfigurationProvider> sessionProvider;

  private final Provider<PersonDataSource> navigatorProvider;

  private final Provider<MaskedPersonCommunicator> communicatorProvider;

  public PersonMaskFragmentMembersInjector(Provider<EventConfigProvider> repositoryProvider,
      Provider<ConfigurationProvider> sessionProvider,
      Provider<PersonDataSource> navigatorProvider,
      Provider<MaskedPersonCommunicator> communicatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.communicatorProvider = communicatorProvider;
  }

  public static MembersInjector<PersonMaskFragment> create(
      Provider<EventConfigProvider> repositoryProvider,
      Provider<ConfigurationProvider> sessionProvider,
      Provider<PersonDataSource> navigatorProvider,
      Provider<MaskedPersonCommunicator> communicatorProvider) {
    return new PersonMaskFragmentMembersInjector(repositoryProvider, sessionProvider, navigatorProvider, communicatorProvider);
  }

  /**
   * Each provider is asked for a value on every call. The shared helpers run before the
   * fragment-specific field is set. An exception from any provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(PersonMaskFragment instance) {
      MvvmFragmentMembersInjector.injectAppColoringManager(instance, repositoryProvider.get());
      MvvmFragmentMembersInjector.injectCoreUINavigator(instance, sessionProvider.get());
      MvvmFragmentMembersInjector.injectLinkHandler(instance, navigatorProvider.get());
      injectMaskedPersonCommunicator(instance, communicatorProvider.get());
  }

  /**
   * Static, so other injectors can reuse it the same way this class reuses the MVVM helpers. It
   * assigns the value exactly as given.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.people.mask.PersonMaskFragment.maskedPersonCommunicator")
  public static void injectMaskedPersonCommunicator(PersonMaskFragment instance,
      MaskedPersonCommunicator maskedPersonCommunicator) {
    instance.maskedPersonCommunicator = maskedPersonCommunicator;
  }
}
