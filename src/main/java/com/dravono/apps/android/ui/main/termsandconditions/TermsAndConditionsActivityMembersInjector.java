/*
 * Fills a TermsAndConditionsActivity's injectable fields from four providers. The constructor and
 * create only store the providers; nothing is fetched until injectMembers. injectMembers calls get
 * on each provider at that point, passes three values to static setters on v and writes the view
 * model factory directly into the activity's field.
 */
package com.dravono.apps.android.ui.main.termsandconditions;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.v;
import com.valsafen.android.internal.uk0.g;

@e
@w
public final class TermsAndConditionsActivityMembersInjector implements g<TermsAndConditionsActivity> {
  /**
   * Read in injectMembers, not here, so each injected activity gets whatever the provider yields
   * at injection time.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> firstInjectedProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> secondInjectedProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> thirdInjectedProvider;

  private final com.valsafen.android.internal.tr0.c<TermsAndConditionsViewModel.Factory> factoryProvider;

  public TermsAndConditionsActivityMembersInjector(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> firstInjectedProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> secondInjectedProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> thirdInjectedProvider,
      com.valsafen.android.internal.tr0.c<TermsAndConditionsViewModel.Factory> factoryProvider) {
    this.firstInjectedProvider = firstInjectedProvider;
    this.secondInjectedProvider = secondInjectedProvider;
    this.thirdInjectedProvider = thirdInjectedProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static form of the constructor, returning the injector typed as g.
   */
  public static g<TermsAndConditionsActivity> create(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> firstInjectedProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> secondInjectedProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> thirdInjectedProvider,
      com.valsafen.android.internal.tr0.c<TermsAndConditionsViewModel.Factory> factoryProvider) {
    return new TermsAndConditionsActivityMembersInjector(firstInjectedProvider, secondInjectedProvider, thirdInjectedProvider, factoryProvider);
  }

  /**
   * The annotation's string names the activity field that this method writes.
   */
  @k("com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity.termsAndConditionsViewModelFactory")
  public static void injectViewModelFactory(TermsAndConditionsActivity instance,
      TermsAndConditionsViewModel.Factory viewModelFactory) {
    // Direct field access, so that field cannot be private; no check is made, so a null factory is
    // stored as given.
    instance.termsAndConditionsViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(TermsAndConditionsActivity instance) {
    v.c(instance, firstInjectedProvider.get());
    v.b(instance, secondInjectedProvider.get());
    v.d(instance, thirdInjectedProvider.get());
    // The view model factory is set after the three setters on v.
    injectViewModelFactory(instance, factoryProvider.get());
  }
}
