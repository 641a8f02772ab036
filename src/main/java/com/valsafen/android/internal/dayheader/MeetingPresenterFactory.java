/*
 * Builds MyMeetingsViewModel for Dagger from ten injected providers, one per constructor argument.
 * The constructor and create store the providers. get pulls one value from each and hands them to
 * newInstance, which calls the view model's constructor directly. Nothing is cached, so each get
 * call yields a new view model; whether the dependencies themselves are shared depends on how
 * their providers are scoped.
 */
package com.valsafen.android.internal.dayheader;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.meetingdata.MeetingRepository;
import com.valsafen.android.internal.notifications.NotificationCache;
import com.valsafen.android.internal.notifications.NotificationRepository;
import com.valsafen.android.internal.session.SessionDataSource;
import javax.inject.Provider;
import com.valsafen.android.internal.tracking.EventTracker;
import com.valsafen.android.internal.user.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MeetingPresenterFactory
        implements Factory<MyMeetingsViewModel> {
    /**
     * Providers are held in the same order as the view model's constructor parameters, with the
     * first through tenth fields mapping to positions one through ten. An added dependency has to
     * be inserted at the matching position in the fields, constructor, create, newInstance and
     * get.
     */
    private final Provider<ScreenDependencies> firstProvider;

    private final Provider<SessionDataSource> secondProvider;

    private final Provider<MeetingRepository> thirdProvider;

    private final Provider<NotificationRepository> fourthProvider;

    private final Provider<PreferencesManager> fifthProvider;

    private final Provider<UserRepository> sixthProvider;

    private final Provider<MeetingItemConverter> seventhProvider;

    private final Provider<NotificationCache> eighthProvider;

    private final Provider<MeetingItemListWithHeadersGenerator> ninthProvider;

    private final Provider<EventTracker> tenthProvider;

    /**
     * Stores the providers as given, with no null checks; a null provider fails only when get
     * calls it, with a NullPointerException.
     */
    public MeetingPresenterFactory(
            Provider<ScreenDependencies> screenDependenciesProvider,
            Provider<SessionDataSource> sessionDataSourceProvider,
            Provider<MeetingRepository> meetingRepositoryProvider,
            Provider<NotificationRepository> notificationRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MeetingItemConverter> meetingItemConverterProvider,
            Provider<NotificationCache> notificationCacheProvider,
            Provider<MeetingItemListWithHeadersGenerator> listGeneratorProvider,
            Provider<EventTracker> eventTrackerProvider) {
        this.firstProvider = screenDependenciesProvider;
        this.secondProvider = sessionDataSourceProvider;
        this.thirdProvider = meetingRepositoryProvider;
        this.fourthProvider = notificationRepositoryProvider;
        this.fifthProvider = preferencesManagerProvider;
        this.sixthProvider = userRepositoryProvider;
        this.seventhProvider = meetingItemConverterProvider;
        this.eighthProvider = notificationCacheProvider;
        this.ninthProvider = listGeneratorProvider;
        this.tenthProvider = eventTrackerProvider;
    }

    /**
     * Static equivalent of the constructor, returning a new factory on every call.
     */
    public static MeetingPresenterFactory create(
            Provider<ScreenDependencies> screenDependenciesProvider,
            Provider<SessionDataSource> sessionDataSourceProvider,
            Provider<MeetingRepository> meetingRepositoryProvider,
            Provider<NotificationRepository> notificationRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MeetingItemConverter> meetingItemConverterProvider,
            Provider<NotificationCache> notificationCacheProvider,
            Provider<MeetingItemListWithHeadersGenerator> listGeneratorProvider,
            Provider<EventTracker> eventTrackerProvider) {
        return new MeetingPresenterFactory(screenDependenciesProvider, sessionDataSourceProvider,
                meetingRepositoryProvider, notificationRepositoryProvider, preferencesManagerProvider,
                userRepositoryProvider, meetingItemConverterProvider, notificationCacheProvider,
                listGeneratorProvider, eventTrackerProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the view model without providers. The
     * argument order must match the MyMeetingsViewModel constructor, though the ten parameter
     * types are all distinct, so a swapped pair fails to compile.
     */
    public static MyMeetingsViewModel newInstance(
            ScreenDependencies screenDependencies,
            SessionDataSource sessionDataSource,
            MeetingRepository meetingRepository,
            NotificationRepository notificationRepository,
            PreferencesManager preferencesManager,
            UserRepository userRepository,
            MeetingItemConverter meetingItemConverter,
            NotificationCache notificationCache,
            MeetingItemListWithHeadersGenerator meetingItemListWithHeadersGenerator,
            EventTracker eventTracker) {
        return new MyMeetingsViewModel(screenDependencies, sessionDataSource, meetingRepository,
                notificationRepository, preferencesManager, userRepository, meetingItemConverter,
                notificationCache, meetingItemListWithHeadersGenerator, eventTracker);
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in field order, first
     * through tenth, exactly once each per call. If one throws, the later ones are not asked and
     * no view model is built.
     */
    @Override
    public MyMeetingsViewModel get() {
        return newInstance(
                this.firstProvider.get(),
                this.secondProvider.get(),
                this.thirdProvider.get(),
                this.fourthProvider.get(),
                this.fifthProvider.get(),
                this.sixthProvider.get(),
                this.seventhProvider.get(),
                this.eighthProvider.get(),
                this.ninthProvider.get(),
                this.tenthProvider.get());
    }
}
