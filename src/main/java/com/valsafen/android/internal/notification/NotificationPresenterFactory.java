/*
 * Builds NotificationPresenter instances for Dagger from nine providers, among them Android
 * Resources and a provider of NotificationInteractor, which a NotificationFactory can satisfy
 * because that class is a Factory of NotificationInteractor. The constructor only keeps the
 * providers. get() resolves each one and passes the results to newInstance, the only place the
 * presenter constructor is called. NotificationsModule binds the presenter type built here into
 * the Hilt ViewModel map under its class key. Every get() yields a new presenter.
 */
package com.valsafen.android.internal.notification;

import android.content.res.Resources;

import com.dravono.apps.android.ui.notification.NotificationPresenter;
import com.valsafen.android.internal.cache.NotificationCache;
import com.valsafen.android.internal.core.NotificationScheduler;
import com.valsafen.android.internal.core.NotificationStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.transform.NotificationFilter;
import com.valsafen.android.internal.transform.NotificationMapper;
import com.valsafen.android.internal.transform.NotificationSorter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<ScreenDependencies> screenDependenciesProvider;

  /**
   * Resources come through a provider like the other dependencies, so the presenter receives
   * whatever instance the graph supplies at get() time.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NotificationScheduler> notificationSchedulerProvider;

  /**
   * Each presenter built here triggers one get() on this provider; if it is a NotificationFactory,
   * that means one new interactor per presenter.
   */
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  private final Provider<NotificationFilter> notificationFilterProvider;

  private final Provider<NotificationSorter> notificationSorterProvider;

  private final Provider<NotificationCache> notificationCacheProvider;

  private final Provider<NotificationStore> notificationStoreProvider;

  /**
   * Only stores the providers and creates no dependency, so an unbound or failing dependency shows
   * up when get() runs.
   */
  public NotificationPresenterFactory(Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationFilter> notificationFilterProvider,
      Provider<NotificationSorter> notificationSorterProvider,
      Provider<NotificationCache> notificationCacheProvider,
      Provider<NotificationStore> notificationStoreProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.notificationFilterProvider = notificationFilterProvider;
    this.notificationSorterProvider = notificationSorterProvider;
    this.notificationCacheProvider = notificationCacheProvider;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  @Override
  public NotificationPresenter get() {
    return newInstance(screenDependenciesProvider.get(), resourcesProvider.get(), notificationSchedulerProvider.get(), notificationInteractorProvider.get(), notificationMapperProvider.get(), notificationFilterProvider.get(), notificationSorterProvider.get(), notificationCacheProvider.get(), notificationStoreProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers in this order.
   */
  public static NotificationPresenterFactory create(
      Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationFilter> notificationFilterProvider,
      Provider<NotificationSorter> notificationSorterProvider,
      Provider<NotificationCache> notificationCacheProvider,
      Provider<NotificationStore> notificationStoreProvider) {
    return new NotificationPresenterFactory(screenDependenciesProvider, resourcesProvider, notificationSchedulerProvider, notificationInteractorProvider, notificationMapperProvider, notificationFilterProvider, notificationSorterProvider, notificationCacheProvider, notificationStoreProvider);
  }

  /**
   * Forwards already-resolved values positionally to the NotificationPresenter constructor, so
   * adding or reordering a presenter dependency means updating this signature, get(), the fields
   * and create together.
   */
  public static NotificationPresenter newInstance(ScreenDependencies screenDependencies,
      Resources resources, NotificationScheduler notificationScheduler,
      NotificationInteractor notificationInteractor, NotificationMapper notificationMapper,
      NotificationFilter notificationFilter, NotificationSorter notificationSorter,
      NotificationCache notificationCache, NotificationStore notificationStore) {
    return new NotificationPresenter(screenDependencies, resources, notificationScheduler, notificationInteractor, notificationMapper, notificationFilter, notificationSorter, notificationCache, notificationStore);
  }
}
