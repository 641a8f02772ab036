/*
 * Fills the dependency fields of a LoginWebViewActivity. injectMembers() reads one value from each
 * of five providers. It hands the first three values to the shared MvvmActivityMembersInjector
 * helpers and sets loginLinkGenerator and navigator itself through the static inject methods.
 * Providers are read on every call, so injecting the same activity twice can assign different
 * objects.
 */
package com.valsafen.android.internal.la0;

import com.dravono.apps.feature.login.LoginWebViewActivity;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import com.valsafen.android.internal.na0.LoginLinkGenerator;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class LoginWebViewMembersInjector implements g<LoginWebViewActivity> {
  private final c<EventConfigProvider> trackerProvider;

  private final c<AccessRepository> userProvider;

  private final c<ConfigurationProvider> settingsProvider;

  private final c<LoginLinkGenerator> loginLinkGeneratorProvider;

  private final c<Navigator> navigatorProvider;

  public LoginWebViewMembersInjector(c<EventConfigProvider> trackerProvider,
      c<AccessRepository> userProvider, c<ConfigurationProvider> settingsProvider,
      c<LoginLinkGenerator> loginLinkGeneratorProvider, c<Navigator> navigatorProvider) {
    this.trackerProvider = trackerProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.loginLinkGeneratorProvider = loginLinkGeneratorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(LoginWebViewActivity instance) {
    // The three shared steps run before the activity's own two fields, and each get() is called
    // just before its value is assigned; if one throws, the fields already set stay set and the
    // later ones are left untouched.
    MvvmActivityMembersInjector.injectAppColoringManager(instance, trackerProvider.get());
    MvvmActivityMembersInjector.injectAccessRepository(instance, userProvider.get());
    MvvmActivityMembersInjector.injectCoreUINavigator(instance, settingsProvider.get());
    injectLoginLinkGenerator(instance, loginLinkGeneratorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static g<LoginWebViewActivity> create(
      c<EventConfigProvider> trackerProvider, c<AccessRepository> userProvider,
      c<ConfigurationProvider> settingsProvider, c<LoginLinkGenerator> loginLinkGeneratorProvider,
      c<Navigator> navigatorProvider) {
    // Gives the same object as the constructor, typed as g, so callers depend only on
    // injectMembers().
    return new LoginWebViewMembersInjector(trackerProvider, userProvider, settingsProvider, loginLinkGeneratorProvider, navigatorProvider);
  }

  /**
   * Assigns the activity field directly, so that field must stay non-private and visible to this
   * class; a null instance throws NullPointerException, while a null generator is stored as is.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.login.LoginWebViewActivity.loginLinkGenerator")
  public static void injectLoginLinkGenerator(LoginWebViewActivity instance,
      LoginLinkGenerator loginLinkGenerator) {
    instance.loginLinkGenerator = loginLinkGenerator;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.login.LoginWebViewActivity.navigator")
  public static void injectNavigator(LoginWebViewActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
