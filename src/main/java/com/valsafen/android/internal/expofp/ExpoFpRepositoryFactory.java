/*
 * Builds ExpoFpMapViewModel objects by pairing a MapRepository, fetched from the stored provider
 * on each call, with ExpoFpMapInitData from the caller. Because the init data is a per-call
 * argument, one factory instance can build view models for different init data.
 */
package com.valsafen.android.internal.expofp;

import com.dravono.apps.maps.expofp.ExpoFpMapViewModel;
import com.dravono.apps.maps.expofp.MapRepository;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ExpoFpRepositoryFactory {
  private final com.valsafen.android.internal.tr0.c<MapRepository> mapRepositoryProvider;

  public ExpoFpRepositoryFactory(com.valsafen.android.internal.tr0.c<MapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  /**
   * This create is an instance method taking init data and returning a view model, while the
   * static create below takes a provider and returns a factory.
   */
  public ExpoFpMapViewModel create(ExpoFpMapInitData initData) {
    return newInstance(mapRepositoryProvider.get(), initData);
  }

  public static ExpoFpRepositoryFactory create(com.valsafen.android.internal.tr0.c<MapRepository> mapRepositoryProvider) {
    return new ExpoFpRepositoryFactory(mapRepositoryProvider);
  }

  public static ExpoFpMapViewModel newInstance(MapRepository mapRepository,
      ExpoFpMapInitData initData) {
    return new ExpoFpMapViewModel(mapRepository, initData);
  }
}
