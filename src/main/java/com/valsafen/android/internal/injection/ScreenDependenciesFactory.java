/*
 * Builds ScreenDependencies, the value that CoreUiBaseFactory passes to MainViewModel, from four
 * parts: a SessionManager, an EventsRepository, an ExceptionHandler and a SchedulerProvider. The
 * constructor and create only keep the four providers. get draws one value from each and hands all
 * four to newInstance, which calls the ScreenDependencies constructor in that order.
 */
package com.valsafen.android.internal.injection;

import com.valsafen.android.internal.session.EventsRepository;
import com.dravono.apps.core.data.SessionManager;
import com.valsafen.android.internal.core.ExceptionHandler;
import com.valsafen.android.internal.scheduling.SchedulerProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenDependenciesFactory implements Factory<ScreenDependencies> {
  /**
   * serviceProvider yields the SessionManager, repositoryProvider the EventsRepository,
   * navigatorProvider the ExceptionHandler and trackerProvider the SchedulerProvider. Keep this
   * pairing, and the constructor's argument order, when editing.
   */
  private final Provider<SessionManager> serviceProvider;

  private final Provider<EventsRepository> repositoryProvider;

  private final Provider<ExceptionHandler> navigatorProvider;

  private final Provider<SchedulerProvider> trackerProvider;

  public ScreenDependenciesFactory(Provider<SessionManager> serviceProvider,
      Provider<EventsRepository> repositoryProvider, Provider<ExceptionHandler> navigatorProvider,
      Provider<SchedulerProvider> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScreenDependencies get() {
    // Java evaluates the four get calls left to right, so the SessionManager is resolved first. If
    // any provider throws, no ScreenDependencies is built, and each successful call makes a new
    // one.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), navigatorProvider.get(), trackerProvider.get());
  }

  public static ScreenDependenciesFactory create(Provider<SessionManager> serviceProvider,
      Provider<EventsRepository> repositoryProvider, Provider<ExceptionHandler> navigatorProvider,
      Provider<SchedulerProvider> trackerProvider) {
    return new ScreenDependenciesFactory(serviceProvider, repositoryProvider, navigatorProvider, trackerProvider);
  }

  public static ScreenDependencies newInstance(SessionManager serviceProvider,
      EventsRepository repositoryProvider, ExceptionHandler navigatorProvider,
      SchedulerProvider trackerProvider) {
    return new ScreenDependencies(serviceProvider, repositoryProvider, navigatorProvider, trackerProvider);
  }
}
