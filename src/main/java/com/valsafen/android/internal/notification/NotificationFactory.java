/*
 * Builds NotificationInteractor instances for Dagger from nine dependency providers. The
 * constructor only stores the providers, and nothing is resolved until get() is called. get()
 * pulls one value from every provider and hands them to newInstance. newInstance is the one place
 * the interactor constructor is invoked, so get(), create and newInstance all share one argument
 * order. Each get() call constructs a new NotificationInteractor, and whether its dependencies are
 * shared between calls depends only on what the providers themselves return.
 */
package com.valsafen.android.internal.notification;

import com.valsafen.android.internal.analytics.Analytics;
import com.valsafen.android.internal.auth.AuthSession;
import com.valsafen.android.internal.core.AppSettings;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.data.FeatureFlags;
import com.valsafen.android.internal.data.NotificationRepository;
import com.valsafen.android.internal.data.UserRepository;
import com.valsafen.android.internal.events.EventBus;
import javax.inject.Provider;
import com.valsafen.android.internal.resources.ResourceProvider;
import com.valsafen.android.internal.routing.Router;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationFactory implements Factory<NotificationInteractor> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AuthSession> authSessionProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Router> routerProvider;

  /**
   * Only stores the providers; a provider that fails or is unbound surfaces only when get() runs.
   */
  public NotificationFactory(Provider<AppSettings> appSettingsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AuthSession> authSessionProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<EventBus> eventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Router> routerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.authSessionProvider = authSessionProvider;
    this.resourceProvider = resourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NotificationInteractor get() {
    return newInstance(appSettingsProvider.get(), notificationRepositoryProvider.get(), authSessionProvider.get(), resourceProvider.get(), userRepositoryProvider.get(), featureFlagsProvider.get(), eventBusProvider.get(), analyticsProvider.get(), routerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these nine providers in the same order.
   */
  public static NotificationFactory create(Provider<AppSettings> appSettingsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AuthSession> authSessionProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<EventBus> eventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Router> routerProvider) {
    return new NotificationFactory(appSettingsProvider, notificationRepositoryProvider, authSessionProvider, resourceProvider, userRepositoryProvider, featureFlagsProvider, eventBusProvider, analyticsProvider, routerProvider);
  }

  /**
   * Takes already-resolved values and forwards them positionally, so any change to the
   * NotificationInteractor constructor signature must be mirrored here, in get() and in the
   * provider fields.
   */
  public static NotificationInteractor newInstance(AppSettings appSettings,
      NotificationRepository notificationRepository, AuthSession authSession,
      ResourceProvider resourceProvider, UserRepository userRepository, FeatureFlags featureFlags,
      EventBus eventBus, Analytics analytics, Router router) {
    return new NotificationInteractor(appSettings, notificationRepository, authSession, resourceProvider, userRepository, featureFlags, eventBus, analytics, router);
  }
}
