/*
 * Writes seven dependencies into a MapIndoorsActivity from provider fields. Each provider's get()
 * is called on every injectMembers call, not at construction. Three values are passed to static
 * methods on v; the other four go through the static setters here, which assign the activity's
 * fields directly. Instances come from the constructor or from create, which does the same thing
 * but returns the interface type.
 */
package com.dravono.apps.maps;

import com.valsafen.android.internal.b50.b;
import com.valsafen.android.internal.maps.a0;
import com.valsafen.android.internal.maps.u;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.v;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
public final class MapIndoorsActivityMembersInjector implements com.valsafen.android.internal.uk0.g<MapIndoorsActivity> {
  /**
   * Holds the provider, not the value; the value is resolved only when injection runs.
   */
  private final c<b> appColoringManager;

  private final c<com.valsafen.android.internal.access.AccessRepository> trackingService;

  private final c<com.valsafen.android.internal.b40.c> storage;

  private final c<MapViewModel.Factory> viewModelFactory;

  private final c<u> navigator;

  private final c<com.valsafen.android.internal.te0.h> positioningProviderFactory;

  private final c<a0> permissionsGenerator;

  /**
   * The parameter order matches create and the field list; swapping two providers of the same type
   * would compile but inject wrong values.
   */
  public MapIndoorsActivityMembersInjector(
      c<b> appColoringManager,
      c<com.valsafen.android.internal.access.AccessRepository> trackingService,
      c<com.valsafen.android.internal.b40.c> storage,
      c<MapViewModel.Factory> viewModelFactory,
      c<u> navigator,
      c<com.valsafen.android.internal.te0.h> positioningProviderFactory,
      c<a0> permissionsGenerator) {
    this.appColoringManager = appColoringManager;
    this.trackingService = trackingService;
    this.storage = storage;
    this.viewModelFactory = viewModelFactory;
    this.navigator = navigator;
    this.positioningProviderFactory = positioningProviderFactory;
    this.permissionsGenerator = permissionsGenerator;
  }

  public static com.valsafen.android.internal.uk0.g<MapIndoorsActivity> create(
      c<b> appColoringManager,
      c<com.valsafen.android.internal.access.AccessRepository> trackingService,
      c<com.valsafen.android.internal.b40.c> storage,
      c<MapViewModel.Factory> viewModelFactory,
      c<u> navigator,
      c<com.valsafen.android.internal.te0.h> positioningProviderFactory,
      c<a0> permissionsGenerator) {
    return new MapIndoorsActivityMembersInjector(
        appColoringManager, trackingService, storage, viewModelFactory, navigator, positioningProviderFactory, permissionsGenerator);
  }

  @Override
  public void injectMembers(MapIndoorsActivity instance) {
    // The three calls through v run first, then the activity's own fields, in field order.
    v.c(instance, appColoringManager.get());
    v.b(instance, trackingService.get());
    v.d(instance, storage.get());
    injectMapViewModelFactory(instance, viewModelFactory.get());
    injectNavigator(instance, navigator.get());
    injectMapPositioningProviderFactory(instance, positioningProviderFactory.get());
    injectPermissionsGenerator(instance, permissionsGenerator.get());
  }

  /**
   * The annotation string names the field this setter writes. The setter is static, so it can be
   * used without an injector instance.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.MapIndoorsActivity.mapViewModelFactory")
  public static void injectMapViewModelFactory(MapIndoorsActivity instance,
      MapViewModel.Factory mapViewModelFactory) {
    instance.mapViewModelFactory = mapViewModelFactory;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.MapIndoorsActivity.navigator")
  public static void injectNavigator(MapIndoorsActivity instance, u navigator) {
    instance.navigator = navigator;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.MapIndoorsActivity.mapPositioningProviderFactory")
  public static void injectMapPositioningProviderFactory(MapIndoorsActivity instance,
      com.valsafen.android.internal.te0.h mapPositioningProviderFactory) {
    instance.mapPositioningProviderFactory = mapPositioningProviderFactory;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.MapIndoorsActivity.permissionsGenerator")
  public static void injectPermissionsGenerator(MapIndoorsActivity instance,
      a0 permissionsGenerator) {
    instance.permissionsGenerator = permissionsGenerator;
  }
}
