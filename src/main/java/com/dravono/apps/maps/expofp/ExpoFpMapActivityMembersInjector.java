/*
 * Writes five dependencies into an ExpoFpMapActivity from provider fields. Each provider's get()
 * runs on every injectMembers call. Every value goes through its own static setter, which assigns
 * a field on the activity directly. create builds the same object as the constructor but returns
 * the interface type.
 */
package com.dravono.apps.maps.expofp;

import com.valsafen.android.internal.b50.b;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
public final class ExpoFpMapActivityMembersInjector implements com.valsafen.android.internal.uk0.g<ExpoFpMapActivity> {
  private final c<b> appColoringManager;

  private final c<ExpoFpMapViewModel.Factory> factory;

  private final c<b0> linkHandler;

  /**
   * Named positioningProviderFactory here, but it fills the activity's
   * expoFpMapPositioningProviderFactory field.
   */
  private final c<com.valsafen.android.internal.expofp.PelveVikProviderFactory> positioningProviderFactory;

  private final c<com.valsafen.android.internal.mapstorage.MapStorage> storage;

  /**
   * The parameter order matches create; providers are stored as given and not resolved until
   * injection.
   */
  public ExpoFpMapActivityMembersInjector(c<b> appColoringManager,
      c<ExpoFpMapViewModel.Factory> factory, c<b0> linkHandler,
      c<com.valsafen.android.internal.expofp.PelveVikProviderFactory> positioningProviderFactory,
      c<com.valsafen.android.internal.mapstorage.MapStorage> storage) {
    this.appColoringManager = appColoringManager;
    this.factory = factory;
    this.linkHandler = linkHandler;
    this.positioningProviderFactory = positioningProviderFactory;
    this.storage = storage;
  }

  public static com.valsafen.android.internal.uk0.g<ExpoFpMapActivity> create(
      c<b> appColoringManager, c<ExpoFpMapViewModel.Factory> factory,
      c<b0> linkHandler,
      c<com.valsafen.android.internal.expofp.PelveVikProviderFactory> positioningProviderFactory,
      c<com.valsafen.android.internal.mapstorage.MapStorage> storage) {
    return new ExpoFpMapActivityMembersInjector(appColoringManager, factory, linkHandler, positioningProviderFactory, storage);
  }

  @Override
  public void injectMembers(ExpoFpMapActivity instance) {
    // Values are fetched and written one at a time in field order, so a failing get() leaves the
    // earlier fields already set.
    injectAppColoringManager(instance, appColoringManager.get());
    injectFactory(instance, factory.get());
    injectLinkHandler(instance, linkHandler.get());
    injectPositioningProviderFactory(instance, positioningProviderFactory.get());
    injectStorage(instance, storage.get());
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.expofp.ExpoFpMapActivity.appColoringManager")
  public static void injectAppColoringManager(ExpoFpMapActivity instance,
      b appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.expofp.ExpoFpMapActivity.factory")
  public static void injectFactory(ExpoFpMapActivity instance, ExpoFpMapViewModel.Factory factory) {
    instance.factory = factory;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.expofp.ExpoFpMapActivity.linkHandler")
  public static void injectLinkHandler(ExpoFpMapActivity instance, b0 linkHandler) {
    instance.linkHandler = linkHandler;
  }

  /**
   * The method name and the field it writes differ; the annotation string records the field.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.expofp.ExpoFpMapActivity.expoFpMapPositioningProviderFactory")
  public static void injectPositioningProviderFactory(ExpoFpMapActivity instance,
      com.valsafen.android.internal.expofp.PelveVikProviderFactory expoFpMapPositioningProviderFactory) {
    instance.expoFpMapPositioningProviderFactory = expoFpMapPositioningProviderFactory;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.maps.expofp.ExpoFpMapActivity.storage")
  public static void injectStorage(ExpoFpMapActivity instance,
      com.valsafen.android.internal.mapstorage.MapStorage storage) {
    instance.storage = storage;
  }
}
