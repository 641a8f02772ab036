/*
 * Implements ExpoFpMapViewModel.Factory by delegating to an ExpoFpRepositoryFactory. create
 * forwards the init data to the module's own create method and returns its view model unchanged.
 * The static provider and lazyProvider helpers each construct a new factory and wrap it with l.a,
 * typed as a provider or lazy provider.
 */
package com.dravono.apps.maps.expofp;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;

@com.valsafen.android.internal.bm0.e
public final class ExpoFpMapFactory implements ExpoFpMapViewModel.Factory {
  private final com.valsafen.android.internal.expofp.ExpoFpRepositoryFactory module;

  ExpoFpMapFactory(com.valsafen.android.internal.expofp.ExpoFpRepositoryFactory module) {
    this.module = module;
  }

  @Override
  public ExpoFpMapViewModel create(com.valsafen.android.internal.expofp.ExpoFpMapInitData mapInitData) {
    // No caching: each call builds a new view model through the module.
    return module.create(mapInitData);
  }

  public static com.valsafen.android.internal.tr0.c<ExpoFpMapViewModel.Factory> provider(
      com.valsafen.android.internal.expofp.ExpoFpRepositoryFactory module) {
    // Both helpers make the same l.a call and differ only in their declared return type.
    return l.a(new ExpoFpMapFactory(module));
  }

  public static t<ExpoFpMapViewModel.Factory> lazyProvider(
      com.valsafen.android.internal.expofp.ExpoFpRepositoryFactory module) {
    return l.a(new ExpoFpMapFactory(module));
  }
}
