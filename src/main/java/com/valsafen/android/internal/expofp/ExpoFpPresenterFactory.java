package com.valsafen.android.internal.expofp;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.dependencies.MapDependencies;
import com.valsafen.android.internal.logic.MapLogic;

/**
 * Despite its name, this class produces PelveVikProviderFactory instances. Each get() builds
 * a new one.
 */
@com.valsafen.android.internal.bm0.e
@w
@x
public final class ExpoFpPresenterFactory implements h<PelveVikProviderFactory> {
  private final com.valsafen.android.internal.tr0.c<MapDependencies> dependencyProvider;

  private final com.valsafen.android.internal.tr0.c<MapLogic> mapLogicProvider;

  /**
   * Keeps the providers rather than their values, so MapDependencies and MapLogic are resolved per
   * get() call.
   */
  public ExpoFpPresenterFactory(com.valsafen.android.internal.tr0.c<MapDependencies> dependencyProvider,
      com.valsafen.android.internal.tr0.c<MapLogic> mapLogicProvider) {
    this.dependencyProvider = dependencyProvider;
    this.mapLogicProvider = mapLogicProvider;
  }

  @Override
  public PelveVikProviderFactory get() {
    // Dependencies are resolved first, then passed in the order newInstance expects.
    return newInstance(dependencyProvider.get(), mapLogicProvider.get());
  }

  public static ExpoFpPresenterFactory create(com.valsafen.android.internal.tr0.c<MapDependencies> dependencyProvider,
      com.valsafen.android.internal.tr0.c<MapLogic> mapLogicProvider) {
    return new ExpoFpPresenterFactory(dependencyProvider, mapLogicProvider);
  }

  /**
   * Argument order must match the PelveVikProviderFactory constructor.
   */
  public static PelveVikProviderFactory newInstance(MapDependencies dependency, MapLogic mapLogic) {
    return new PelveVikProviderFactory(dependency, mapLogic);
  }
}
