/*
 * Fills the dependency fields of a RegistrationWebViewActivity. injectMembers() reads one value
 * from each of five providers. It passes the first three values to the shared
 * MvvmActivityMembersInjector helpers and sets loginLinkGenerator and navigator itself through the
 * static inject methods. Providers are read on every call, so repeated injection can assign
 * different objects.
 */
package com.valsafen.android.internal.la0;

import com.dravono.apps.feature.login.RegistrationWebViewActivity;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import com.valsafen.android.internal.na0.RegistrationLinkGenerator;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class RegistrationWebViewMembersInjector implements g<RegistrationWebViewActivity> {
  private final c<EventConfigProvider> trackerProvider;

  private final c<AccessRepository> userProvider;

  private final c<ConfigurationProvider> settingsProvider;

  /**
   * Supplies RegistrationLinkGenerator values, even with a name shared with the login injector;
   * its value ends up in the activity's loginLinkGenerator field.
   */
  private final c<RegistrationLinkGenerator> loginLinkGeneratorProvider;

  private final c<Navigator> navigatorProvider;

  public RegistrationWebViewMembersInjector(c<EventConfigProvider> trackerProvider,
      c<AccessRepository> userProvider, c<ConfigurationProvider> settingsProvider,
      c<RegistrationLinkGenerator> loginLinkGeneratorProvider, c<Navigator> navigatorProvider) {
    this.trackerProvider = trackerProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.loginLinkGeneratorProvider = loginLinkGeneratorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RegistrationWebViewActivity instance) {
    // The shared steps run first and the activity's own fields last; each get() is called just
    // before its assignment, so if one throws, earlier fields keep their new values and later ones
    // stay unset.
    MvvmActivityMembersInjector.injectAppColoringManager(instance, trackerProvider.get());
    MvvmActivityMembersInjector.injectAccessRepository(instance, userProvider.get());
    MvvmActivityMembersInjector.injectCoreUINavigator(instance, settingsProvider.get());
    injectLoginLinkGenerator(instance, loginLinkGeneratorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static g<RegistrationWebViewActivity> create(
      c<EventConfigProvider> trackerProvider, c<AccessRepository> userProvider,
      c<ConfigurationProvider> settingsProvider, c<RegistrationLinkGenerator> loginLinkGeneratorProvider,
      c<Navigator> navigatorProvider) {
    // Gives the same object as the constructor, typed as g, so callers see only injectMembers().
    return new RegistrationWebViewMembersInjector(trackerProvider, userProvider, settingsProvider, loginLinkGeneratorProvider, navigatorProvider);
  }

  /**
   * Assigns the activity field directly, so that field must stay visible to this class; a null
   * instance throws NullPointerException, while a null generator is stored unchanged.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.login.RegistrationWebViewActivity.loginLinkGenerator")
  public static void injectLoginLinkGenerator(RegistrationWebViewActivity instance,
      RegistrationLinkGenerator loginLinkGenerator) {
    instance.loginLinkGenerator = loginLinkGenerator;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.login.RegistrationWebViewActivity.navigator")
  public static void injectNavigator(RegistrationWebViewActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
