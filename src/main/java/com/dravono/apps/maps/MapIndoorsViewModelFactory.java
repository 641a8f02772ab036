/*
 * Adapts module x to MapViewModel.Factory by forwarding create to module.b with the given scope.
 * The static helpers each build a new instance and wrap it with l.a as a provider or lazy
 * provider.
 */
package com.dravono.apps.maps;

import com.valsafen.android.internal.maps.w;
import com.valsafen.android.internal.maps.x;
import com.valsafen.android.internal.bm0.t;

@com.valsafen.android.internal.bm0.e
public final class MapIndoorsViewModelFactory implements MapViewModel.Factory {
  private final x module;

  MapIndoorsViewModelFactory(x module) {
    this.module = module;
  }

  @Override
  public MapViewModel create(w activityScope) {
    return module.b(activityScope);
  }

  public static com.valsafen.android.internal.tr0.c<MapViewModel.Factory> provider(x module) {
    // Each call creates a new factory object around the same module.
    return com.valsafen.android.internal.bm0.l.a(new MapIndoorsViewModelFactory(module));
  }

  public static t<MapViewModel.Factory> lazyProvider(x module) {
    return com.valsafen.android.internal.bm0.l.a(new MapIndoorsViewModelFactory(module));
  }
}
