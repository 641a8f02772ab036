/*
 * Assembles a PersonViewModel from 23 dependencies, each held as a separate handle. create() and
 * the constructor only store the handles, and nothing is resolved until get(). get() reads every
 * handle once, in a fixed order, and passes the values to newInstance, which calls the
 * PersonViewModel constructor in that same order. Every argument is matched by position, so the
 * parameter lists of the constructor, create, newInstance and the PersonViewModel call must keep
 * one sequence. Two of the inputs, Navigator and QualificationSectionManager, are types that
 * ContextFactory and PersonPresenterFactory in this package build.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.core.data.model.session.SessionInfo;
import com.dravono.apps.feature.people.person.PersonState;
import com.dravono.apps.feature.people.person.PersonViewModel;
import com.dravono.apps.feature.people.person.QualificationSectionManager;
import com.valsafen.android.internal.bus.EventBus;
import com.valsafen.android.internal.common.NotificationCache;
import com.valsafen.android.internal.common.ScopeProvider;
import com.valsafen.android.internal.contacts.ImageLoader;
import com.valsafen.android.internal.data.NotificationScheduler;
import com.valsafen.android.internal.data.PersonRepository;
import com.valsafen.android.internal.data.SessionCalendarHelper;
import com.valsafen.android.internal.events.EventProvider;
import com.valsafen.android.internal.handlers.ClickHandler;
import com.valsafen.android.internal.logging.EventLogger;
import com.valsafen.android.internal.mapping.FieldFormatter;
import com.valsafen.android.internal.mapping.LinkHandler;
import com.valsafen.android.internal.meetings.MeetingToPastMeetingConverter;
import com.valsafen.android.internal.people.NetworkApi;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.sessions.DownloadManager2;
import com.valsafen.android.internal.sessions.SessionDataSource;
import com.valsafen.android.internal.sharing.SessionShareHelper;
import com.valsafen.android.internal.speakers.SpeakerDataSource;

/**
 * A creation functor for instances of {@link PersonViewModel}.
 */
@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonFactory implements com.valsafen.android.internal.bm0.h<PersonViewModel> {
    /**
     * Fields are declared in a different order from the constructor's parameters. Only the
     * parameter order matters to callers, because each field is assigned by name and read by name
     * in get().
     */
    private final com.valsafen.android.internal.tr0.c<ScopeProvider> coroutineScope;
    /**
     * Handle for the ScreenDependencies; it is the first argument in every parameter list of this
     * class.
     */
    private final com.valsafen.android.internal.tr0.c<ScreenDependencies> featureSource;
    private final com.valsafen.android.internal.tr0.c<PersonState> personState;
    /**
     * Handle for the QualificationSectionManager, the type PersonPresenterFactory builds from five
     * dependencies; it is the last argument everywhere in this class.
     */
    private final com.valsafen.android.internal.tr0.c<QualificationSectionManager> personDetailsProvider;
    private final com.valsafen.android.internal.tr0.c<PersonRepository> resourceProvider;
    private final com.valsafen.android.internal.tr0.c<EventProvider> contactStore;
    private final com.valsafen.android.internal.tr0.c<DownloadManager2> sessionTracker;
    private final com.valsafen.android.internal.tr0.c<SessionCalendarHelper> stringResolver;
    private final com.valsafen.android.internal.tr0.c<EventBus> videoRepository;
    /**
     * Handle for the Navigator, which ContextFactory builds from an Analytics value; it fills the
     * fourth argument slot.
     */
    private final com.valsafen.android.internal.tr0.c<Navigator> navigator;
    private final com.valsafen.android.internal.tr0.c<NotificationCache> dispatcherProvider;
    private final com.valsafen.android.internal.tr0.c<NetworkApi> networkApi;
    private final com.valsafen.android.internal.tr0.c<ImageLoader> imageLoader;
    private final com.valsafen.android.internal.tr0.c<FieldFormatter> formatter;
    private final com.valsafen.android.internal.tr0.c<ClickHandler> clickHandler;
    private final com.valsafen.android.internal.tr0.c<LinkHandler> linkHandler;
    private final com.valsafen.android.internal.tr0.c<NotificationScheduler> preferenceStore;
    private final com.valsafen.android.internal.tr0.c<MeetingToPastMeetingConverter> cacheProvider;
    private final com.valsafen.android.internal.tr0.c<SessionDataSource> analyticsTracker;
    private final com.valsafen.android.internal.tr0.c<SessionShareHelper> shareHelper;
    private final com.valsafen.android.internal.tr0.c<SessionInfo> sessionProvider;
    private final com.valsafen.android.internal.tr0.c<EventLogger> eventLogger;
    private final com.valsafen.android.internal.tr0.c<SpeakerDataSource> bookmarkStore;

    /**
     * Stores the 23 handles without calling get() on any of them, so building the factory does no
     * work on the dependencies. A null handle would surface only later, as a NullPointerException
     * when get() dereferences it.
     */
    public PersonFactory(com.valsafen.android.internal.tr0.c<ScreenDependencies> featureSource,
        com.valsafen.android.internal.tr0.c<PersonState> personState,
        com.valsafen.android.internal.tr0.c<SessionDataSource> analyticsTracker,
        com.valsafen.android.internal.tr0.c<Navigator> navigator,
        com.valsafen.android.internal.tr0.c<SpeakerDataSource> bookmarkStore,
        com.valsafen.android.internal.tr0.c<PersonRepository> resourceProvider,
        com.valsafen.android.internal.tr0.c<NotificationScheduler> preferenceStore,
        com.valsafen.android.internal.tr0.c<EventProvider> contactStore,
        com.valsafen.android.internal.tr0.c<NetworkApi> networkApi,
        com.valsafen.android.internal.tr0.c<NotificationCache> dispatcherProvider,
        com.valsafen.android.internal.tr0.c<MeetingToPastMeetingConverter> cacheProvider,
        com.valsafen.android.internal.tr0.c<LinkHandler> linkHandler,
        com.valsafen.android.internal.tr0.c<FieldFormatter> formatter,
        com.valsafen.android.internal.tr0.c<ImageLoader> imageLoader,
        com.valsafen.android.internal.tr0.c<EventLogger> eventLogger,
        com.valsafen.android.internal.tr0.c<ScopeProvider> coroutineScope,
        com.valsafen.android.internal.tr0.c<SessionShareHelper> shareHelper,
        com.valsafen.android.internal.tr0.c<SessionInfo> sessionProvider,
        com.valsafen.android.internal.tr0.c<DownloadManager2> sessionTracker,
        com.valsafen.android.internal.tr0.c<EventBus> videoRepository,
        com.valsafen.android.internal.tr0.c<SessionCalendarHelper> stringResolver,
        com.valsafen.android.internal.tr0.c<ClickHandler> clickHandler,
        com.valsafen.android.internal.tr0.c<QualificationSectionManager> personDetailsProvider
    ) {
        // Assignment order does not matter here, because each field is written exactly once. What
        // must stay aligned is this parameter list with the ones in create and newInstance.
        this.featureSource = featureSource;
        this.personState = personState;
        this.analyticsTracker = analyticsTracker;
        this.navigator = navigator;
        this.bookmarkStore = bookmarkStore;
        this.resourceProvider = resourceProvider;
        this.preferenceStore = preferenceStore;
        this.contactStore = contactStore;
        this.networkApi = networkApi;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.linkHandler = linkHandler;
        this.formatter = formatter;
        this.imageLoader = imageLoader;
        this.eventLogger = eventLogger;
        this.coroutineScope = coroutineScope;
        this.shareHelper = shareHelper;
        this.sessionProvider = sessionProvider;
        this.sessionTracker = sessionTracker;
        this.videoRepository = videoRepository;
        this.stringResolver = stringResolver;
        this.clickHandler = clickHandler;
        this.personDetailsProvider = personDetailsProvider;
    }

    /**
     * Static entry point that forwards its 23 handles unchanged, in the same positional order, to
     * the constructor. It adds no checks or caching, so each call returns a new PersonFactory.
     */
    public static PersonFactory create(com.valsafen.android.internal.tr0.c<ScreenDependencies> featureSource,
        com.valsafen.android.internal.tr0.c<PersonState> personState,
        com.valsafen.android.internal.tr0.c<SessionDataSource> analyticsTracker,
        com.valsafen.android.internal.tr0.c<Navigator> navigator,
        com.valsafen.android.internal.tr0.c<SpeakerDataSource> bookmarkStore,
        com.valsafen.android.internal.tr0.c<PersonRepository> resourceProvider,
        com.valsafen.android.internal.tr0.c<NotificationScheduler> preferenceStore,
        com.valsafen.android.internal.tr0.c<EventProvider> contactStore,
        com.valsafen.android.internal.tr0.c<NetworkApi> networkApi,
        com.valsafen.android.internal.tr0.c<NotificationCache> dispatcherProvider,
        com.valsafen.android.internal.tr0.c<MeetingToPastMeetingConverter> cacheProvider,
        com.valsafen.android.internal.tr0.c<LinkHandler> linkHandler,
        com.valsafen.android.internal.tr0.c<FieldFormatter> formatter,
        com.valsafen.android.internal.tr0.c<ImageLoader> imageLoader,
        com.valsafen.android.internal.tr0.c<EventLogger> eventLogger,
        com.valsafen.android.internal.tr0.c<ScopeProvider> coroutineScope,
        com.valsafen.android.internal.tr0.c<SessionShareHelper> shareHelper,
        com.valsafen.android.internal.tr0.c<SessionInfo> sessionProvider,
        com.valsafen.android.internal.tr0.c<DownloadManager2> sessionTracker,
        com.valsafen.android.internal.tr0.c<EventBus> videoRepository,
        com.valsafen.android.internal.tr0.c<SessionCalendarHelper> stringResolver,
        com.valsafen.android.internal.tr0.c<ClickHandler> clickHandler,
        com.valsafen.android.internal.tr0.c<QualificationSectionManager> personDetailsProvider
    ) {
        // All 23 dependency types are distinct, and no wildcards are used in the handle types. A
        // swapped pair of handles here, or in the constructor call from outside, therefore fails
        // to compile rather than miswiring silently.
        return new PersonFactory(
            featureSource,
            personState,
            analyticsTracker,
            navigator,
            bookmarkStore,
            resourceProvider,
            preferenceStore,
            contactStore,
            networkApi,
            dispatcherProvider,
            cacheProvider,
            linkHandler,
            formatter,
            imageLoader,
            eventLogger,
            coroutineScope,
            shareHelper,
            sessionProvider,
            sessionTracker,
            videoRepository,
            stringResolver,
            clickHandler,
            personDetailsProvider
        );
    }

    /**
     * Builds the view model straight from values that are already resolved, without going through
     * the handles. Callers that hold the dependencies themselves use this path, and get() ends
     * here too. Every call runs the PersonViewModel constructor, so no two calls share a view
     * model.
     */
    public static PersonViewModel newInstance(ScreenDependencies featureSource,
        PersonState personState,
        SessionDataSource analyticsTracker,
        Navigator navigator,
        SpeakerDataSource bookmarkStore,
        PersonRepository resourceProvider,
        NotificationScheduler preferenceStore,
        EventProvider contactStore,
        NetworkApi networkApi,
        NotificationCache dispatcherProvider,
        MeetingToPastMeetingConverter cacheProvider,
        LinkHandler linkHandler,
        FieldFormatter formatter,
        ImageLoader imageLoader,
        EventLogger eventLogger,
        ScopeProvider coroutineScope,
        SessionShareHelper shareHelper,
        SessionInfo sessionProvider,
        DownloadManager2 sessionTracker,
        EventBus videoRepository,
        SessionCalendarHelper stringResolver,
        ClickHandler clickHandler,
        QualificationSectionManager personDetailsProvider
    ) {
        // Passes the 23 values through untouched and in the order received. This class does no
        // null checks, so a null value reaches the PersonViewModel constructor as is.
        return new PersonViewModel(
            featureSource,
            personState,
            analyticsTracker,
            navigator,
            bookmarkStore,
            resourceProvider,
            preferenceStore,
            contactStore,
            networkApi,
            dispatcherProvider,
            cacheProvider,
            linkHandler,
            formatter,
            imageLoader,
            eventLogger,
            coroutineScope,
            shareHelper,
            sessionProvider,
            sessionTracker,
            videoRepository,
            stringResolver,
            clickHandler,
            personDetailsProvider
        );
    }

    /**
     * Calls get() on each of the 23 handles exactly once per call of this method, then delegates
     * to newInstance. The handles decide whether the dependency objects are shared or new, but the
     * PersonViewModel returned is always new.
     */
    @Override
    public PersonViewModel get() {
        // Java evaluates method arguments left to right, so featureSource.get() runs first and
        // personDetailsProvider.get() runs last. An exception from any of them stops the call
        // before a PersonViewModel is created.
        return newInstance(
            featureSource.get(),
            personState.get(),
            analyticsTracker.get(),
            navigator.get(),
            bookmarkStore.get(),
            resourceProvider.get(),
            preferenceStore.get(),
            contactStore.get(),
            networkApi.get(),
            dispatcherProvider.get(),
            cacheProvider.get(),
            linkHandler.get(),
            formatter.get(),
            imageLoader.get(),
            eventLogger.get(),
            coroutineScope.get(),
            shareHelper.get(),
            sessionProvider.get(),
            sessionTracker.get(),
            videoRepository.get(),
            stringResolver.get(),
            clickHandler.get(),
            personDetailsProvider.get()
        );
    }
}
