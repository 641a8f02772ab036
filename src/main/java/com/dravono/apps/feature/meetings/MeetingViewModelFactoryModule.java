/*
 * Builds MeetingViewModel instances by combining a caller-supplied Args with eight injected
 * dependencies. The constructor and create() only store providers; createViewModel takes one value
 * from each provider on every call and passes them, together with args, to newMeetingViewModel,
 * which calls the MeetingViewModel constructor. MeetingViewModelFactoryImpl delegates its
 * create(args) here, so each view model gets the dependencies the providers return at that moment.
 */
package com.dravono.apps.feature.meetings;

import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.navigation.Navigator;
import com.valsafen.android.internal.repository.NotificationCache;
import com.valsafen.android.internal.presentation.MeetingAnalytics;
import com.valsafen.android.internal.presentation.MeetingPresenter;
import com.valsafen.android.internal.state.MeetingViewState;
import com.valsafen.android.internal.tracking.EventTracker;
import com.valsafen.android.internal.user.User;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Creates {@link MeetingViewModel} instances from injected dependencies and the given args.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MeetingViewModelFactoryModule {
  /**
   * Providers, not values, are stored, so nothing is resolved until createViewModel runs.
   */
  private final Provider<ScreenDependencies> repositoryProvider;

  private final Provider<NotificationCache> useCaseProvider;

  private final Provider<MeetingPresenter> presenterProvider;

  private final Provider<MeetingViewState> viewStateProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MeetingAnalytics> analyticsProvider;

  private final Provider<User> userProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public MeetingViewModelFactoryModule(Provider<ScreenDependencies> repositoryProvider,
      Provider<NotificationCache> useCaseProvider, Provider<MeetingPresenter> presenterProvider,
      Provider<MeetingViewState> viewStateProvider, Provider<Navigator> navigatorProvider,
      Provider<MeetingAnalytics> analyticsProvider, Provider<User> userProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Equivalent to the constructor; the argument order must match it parameter for parameter.
   */
  public static MeetingViewModelFactoryModule create(Provider<ScreenDependencies> repositoryProvider,
      Provider<NotificationCache> useCaseProvider, Provider<MeetingPresenter> presenterProvider,
      Provider<MeetingViewState> viewStateProvider, Provider<Navigator> navigatorProvider,
      Provider<MeetingAnalytics> analyticsProvider, Provider<User> userProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new MeetingViewModelFactoryModule(repositoryProvider, useCaseProvider, presenterProvider, viewStateProvider, navigatorProvider, analyticsProvider, userProvider, eventTrackerProvider);
  }

  /**
   * Parameter order follows the MeetingViewModel constructor, with args second, between repository
   * and useCase; it is static, so it can be called without a module instance.
   */
  public static MeetingViewModel newMeetingViewModel(ScreenDependencies repository,
      MeetingViewModel.Args args, NotificationCache useCase, MeetingPresenter presenter,
      MeetingViewState viewState, Navigator navigator, MeetingAnalytics analytics, User user,
      EventTracker eventTracker) {
    return new MeetingViewModel(repository, args, useCase, presenter, viewState, navigator, analytics, user, eventTracker);
  }

  public MeetingViewModel createViewModel(MeetingViewModel.Args args) {
    // Example: two calls with different Args build two view models, each from its own get() on all
    // eight providers; args is the only value that does not come from a provider.
    return newMeetingViewModel(repositoryProvider.get(), args, useCaseProvider.get(), presenterProvider.get(), viewStateProvider.get(), navigatorProvider.get(), analyticsProvider.get(), userProvider.get(), eventTrackerProvider.get());
  }
}
