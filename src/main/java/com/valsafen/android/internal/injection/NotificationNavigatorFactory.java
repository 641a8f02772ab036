/*
 * Builds a NotificationNavigator from a ConfigurationProvider and a Config. get reads one value
 * from each stored provider and passes them, navigator first, to newInstance, which calls the
 * NotificationNavigator constructor. create only wraps the two providers in a new factory.
 */
package com.valsafen.android.internal.injection;

import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.config.Config;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationNavigatorFactory implements Factory<NotificationNavigator> {
  private final Provider<ConfigurationProvider> coreUINavigatorProvider;

  /**
   * dependencyProvider supplies the Config argument, which is passed second.
   */
  private final Provider<Config> dependencyProvider;

  public NotificationNavigatorFactory(Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<Config> dependencyProvider) {
    this.coreUINavigatorProvider = coreUINavigatorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationNavigator get() {
    // Nothing is cached here, so every get builds a new NotificationNavigator, though the two
    // providers may hand back shared values.
    return newInstance(coreUINavigatorProvider.get(), dependencyProvider.get());
  }

  public static NotificationNavigatorFactory create(Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<Config> dependencyProvider) {
    return new NotificationNavigatorFactory(coreUINavigatorProvider, dependencyProvider);
  }

  public static NotificationNavigator newInstance(ConfigurationProvider coreUINavigatorProvider,
      Config dependencyProvider) {
    return new NotificationNavigator(coreUINavigatorProvider, dependencyProvider);
  }
}
