package com.valsafen.android.internal.expofp;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.pelvevik.PelveVikManager;
import com.valsafen.android.internal.locationprovider.LocationConverter;

/**
 * Despite its name, this class produces PelveVikProviderFactory instances. Each get() builds
 * a new one.
 */
@com.valsafen.android.internal.bm0.e
@w
@x
public final class ExpoFpPresenterFactory implements h<PelveVikProviderFactory> {
  private final com.valsafen.android.internal.tr0.c<PelveVikManager> dependencyProvider;

  private final com.valsafen.android.internal.tr0.c<LocationConverter> mapLogicProvider;

  /**
   * Keeps the providers rather than their values, so PelveVikManager and LocationConverter are resolved per
   * get() call.
   */
  public ExpoFpPresenterFactory(com.valsafen.android.internal.tr0.c<PelveVikManager> dependencyProvider,
      com.valsafen.android.internal.tr0.c<LocationConverter> mapLogicProvider) {
    this.dependencyProvider = dependencyProvider;
    this.mapLogicProvider = mapLogicProvider;
  }

  @Override
  public PelveVikProviderFactory get() {
    // Dependencies are resolved first, then passed in the order newInstance expects.
    return newInstance(dependencyProvider.get(), mapLogicProvider.get());
  }

  public static ExpoFpPresenterFactory create(com.valsafen.android.internal.tr0.c<PelveVikManager> dependencyProvider,
      com.valsafen.android.internal.tr0.c<LocationConverter> mapLogicProvider) {
    return new ExpoFpPresenterFactory(dependencyProvider, mapLogicProvider);
  }

  /**
   * Argument order must match the PelveVikProviderFactory constructor.
   */
  public static PelveVikProviderFactory newInstance(PelveVikManager dependency, LocationConverter mapLogic) {
    return new PelveVikProviderFactory(dependency, mapLogic);
  }
}
