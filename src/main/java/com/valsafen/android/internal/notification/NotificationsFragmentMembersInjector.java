/*
 * Performs field injection on a NotificationsFragment from five providers. injectMembers first
 * fills three members through the shared MvvmFragmentMembersInjector setters. It then assigns the
 * fragment's own navigator and deeplinkGenerator fields through the two static inject methods
 * here. Each injectMembers call asks every provider for a value once, so repeated injection
 * resolves everything again. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.valsafen.android.internal.notification;

import com.dravono.apps.android.ui.notification.NotificationsFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.deeplink.DeeplinkGenerator;
import com.valsafen.android.internal.deeplink.PersonDataSource;
import com.valsafen.android.internal.eventconfig.EventConfigProvider;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.component.ActivityComponentImpl;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * Feeds injectAppColoringManager in injectMembers.
   */
  private final Provider<EventConfigProvider> eventConfigProvider;

  /**
   * Feeds injectCoreUINavigator in injectMembers.
   */
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Feeds injectLinkHandler in injectMembers.
   */
  private final Provider<PersonDataSource> personDataSourceProvider;

  /**
   * Typed as ActivityComponentImpl; its value is stored in the fragment's navigator field.
   */
  private final Provider<ActivityComponentImpl> navigatorProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public NotificationsFragmentMembersInjector(Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider,
      Provider<ActivityComponentImpl> navigatorProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    this.eventConfigProvider = eventConfigProvider;
    this.configurationProvider = configurationProvider;
    this.personDataSourceProvider = personDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<EventConfigProvider> eventConfigProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider,
      Provider<ActivityComponentImpl> navigatorProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    return new NotificationsFragmentMembersInjector(eventConfigProvider, configurationProvider, personDataSourceProvider, navigatorProvider, deeplinkGeneratorProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Members handled by MvvmFragmentMembersInjector are set before the fragment's own fields, so
    // a provider that throws here leaves the later fields unset.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, eventConfigProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, configurationProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, personDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDeeplinkGenerator(instance, deeplinkGeneratorProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field this method writes. The fragment
   * lives in another package, so the field must be public for this assignment to compile.
   */
  @InjectedFieldSignature("com.dravono.apps.android.ui.notification.NotificationsFragment.navigator")
  public static void injectNavigator(NotificationsFragment instance,
      ActivityComponentImpl navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.dravono.apps.android.ui.notification.NotificationsFragment.deeplinkGenerator")
  public static void injectDeeplinkGenerator(NotificationsFragment instance,
      DeeplinkGenerator deeplinkGenerator) {
    instance.deeplinkGenerator = deeplinkGenerator;
  }
}
