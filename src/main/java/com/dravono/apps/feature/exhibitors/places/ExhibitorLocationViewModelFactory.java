/*
 * Implements ExhibitorLocationViewModel.Factory by passing the init data straight to
 * locationComponent.b, with static helpers that wrap a new instance via l.a as either a provider
 * or a factory type.
 */
package com.dravono.apps.feature.exhibitors.places;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;

@com.valsafen.android.internal.bm0.e
public final class ExhibitorLocationViewModelFactory implements ExhibitorLocationViewModel.Factory {
  private final com.valsafen.android.internal.ca0.c locationComponent;

  ExhibitorLocationViewModelFactory(com.valsafen.android.internal.ca0.c locationComponent) {
    this.locationComponent = locationComponent;
  }

  public static com.valsafen.android.internal.tr0.c<ExhibitorLocationViewModel.Factory> createProvider(
      com.valsafen.android.internal.ca0.c locationComponent) {
    // Each call builds a fresh factory around the given component; createFactory does the same.
    return l.a(new ExhibitorLocationViewModelFactory(locationComponent));
  }

  public static t<ExhibitorLocationViewModel.Factory> createFactory(
      com.valsafen.android.internal.ca0.c locationComponent) {
    return l.a(new ExhibitorLocationViewModelFactory(locationComponent));
  }

  @Override
  public ExhibitorLocationViewModel create(ExhibitorLocationInitData args) {
    return locationComponent.b(args);
  }
}
