package com.valsafen.android.internal.injection;

import com.valsafen.android.internal.data.DataRepository;
import com.valsafen.android.internal.data.DataService;
import com.valsafen.android.internal.navigation.ScreenNavigator;
import com.valsafen.android.internal.tracking.Tracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Factory for ScreenDependencies, which groups service, repository, navigator and tracker into one
 * object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenDependenciesFactory implements Factory<ScreenDependencies> {
  private final Provider<DataService> serviceProvider;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<ScreenNavigator> navigatorProvider;

  private final Provider<Tracker> trackerProvider;

  public ScreenDependenciesFactory(Provider<DataService> serviceProvider,
      Provider<DataRepository> repositoryProvider, Provider<ScreenNavigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScreenDependencies get() {
    // All four providers are queried on each call in the order of the constructor parameters. That
    // order must stay matched to the ScreenDependencies constructor.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), navigatorProvider.get(), trackerProvider.get());
  }

  public static ScreenDependenciesFactory create(Provider<DataService> serviceProvider,
      Provider<DataRepository> repositoryProvider, Provider<ScreenNavigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    return new ScreenDependenciesFactory(serviceProvider, repositoryProvider, navigatorProvider, trackerProvider);
  }

  /**
   * The parameter names end in "Provider" but hold resolved instances. The order here must match
   * the constructor in the next line.
   */
  public static ScreenDependencies newInstance(DataService serviceProvider,
      DataRepository repositoryProvider, ScreenNavigator navigatorProvider,
      Tracker trackerProvider) {
    return new ScreenDependencies(serviceProvider, repositoryProvider, navigatorProvider, trackerProvider);
  }
}
