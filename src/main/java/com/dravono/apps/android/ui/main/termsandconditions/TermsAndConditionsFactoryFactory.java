/*
 * Implements the view model's Factory by delegating create to the wrapped g. Both static helpers
 * build a new instance and pass it through l.a to get a provider-typed value.
 */
package com.dravono.apps.android.ui.main.termsandconditions;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.wz.g;

@e
public final class TermsAndConditionsFactoryFactory implements TermsAndConditionsViewModel.Factory {
  private final g provider;

  /**
   * Package-private, so code outside this package obtains instances through the static helpers.
   */
  TermsAndConditionsFactoryFactory(g provider) {
    this.provider = provider;
  }

  public static com.valsafen.android.internal.tr0.c<TermsAndConditionsViewModel.Factory> createFactoryProvider(
      g provider) {
    return l.a(new TermsAndConditionsFactoryFactory(provider));
  }

  public static t<TermsAndConditionsViewModel.Factory> createFactory(
      g provider) {
    return l.a(new TermsAndConditionsFactoryFactory(provider));
  }

  @Override
  public TermsAndConditionsViewModel create() {
    // Nothing is cached here; each create call asks provider.b() again.
    return provider.b();
  }
}
