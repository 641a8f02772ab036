/*
 * Holds the application's shared objects as lazy properties: each is created on its first read
 * from the Application and other properties, and the same instance is returned afterwards. The
 * activity, retained and service components take their dependencies from here, and the overridden
 * getters serve the same instances to Hilt entry points. Some properties are getters with no
 * cache, so each read goes through the database module again. The access repository and the API
 * client depend on each other, and a Provider breaks that loop. Logouts reported by the access
 * repository clear the event selection.
 */
package com.valsafen.android.internal.component

import android.app.Application
import com.dravono.apps.android.AppNavigator
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.app.DataPreloader
import com.valsafen.android.internal.b40.b
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.core.ExceptionHandler
import com.valsafen.android.internal.data.RemindersManager
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.di.LinkValidatorModule
import com.valsafen.android.internal.di.PreferencesModule
import com.valsafen.android.internal.links.LinkValidatorGenerator
import com.valsafen.android.internal.links.PersonDataSource
import com.valsafen.android.internal.main.ApiUnreadCounts
import com.valsafen.android.internal.main.StoredTermsAcceptance
import com.valsafen.android.internal.session.SessionDataSource
import com.valsafen.android.internal.webtoken.WebTokenCookieManager
import com.valsafen.android.internal.feedback.FeedbackSessionCounter
import com.valsafen.android.internal.injection.LocaleContextWrapper
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.language.LanguageRepository
import com.valsafen.android.internal.localization.ContextWithLocaleGenerator
import com.valsafen.android.internal.scheduling.SchedulerProvider
import com.valsafen.android.internal.session.ApiEventsDataSource
import com.valsafen.android.internal.session.EventsRepository
import com.valsafen.android.internal.update.AppUpdateManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The application-wide component: the app's singletons, and the builder of the per-activity
 * components. Written by hand in place of the generated Hilt component.
 */
internal class AppComponent(val application: Application) :
    GeneratedComponent,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    com.valsafen.android.internal.fl0.h,
    com.valsafen.android.internal.bz.z,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    b,
    com.valsafen.android.internal.e70.ColoringEntryPoint,
    com.valsafen.android.internal.extensions.ProductColoringEntryPoint,
    com.dravono.apps.core.ui.widget.ErrorViewComposeView.ColoringManagerEntryPoint,
    com.dravono.apps.feature.community.event.details.feedback.ui.FeedbackComponentComposeView.ColoringManagerEntryPoint,
    com.dravono.apps.feature.items.list.SubtitleObserver.EventsEntryPoint,
    com.dravono.apps.feature.sessions.rate.RateSessionFragment.RateSessionEntryPoint,
    com.dravono.apps.core.ui.widget.SwapTextView.LinkHandlerEntryPoint,
    com.dravono.apps.core.ui.images.glide.GlideEntryPoint,
    com.dravono.apps.core.ui.compose.components.SimpleEditTextComposeView.AppColoringManagerEntryPoint,
    com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView.ColoringManagerEntryPoint,
    com.dravono.apps.core.ui.compose.components.lottie.LottieErrorComposeView.ColoringManagerEntryPoint,
    com.dravono.apps.core.ui.compose.components.TriStateCheckboxComposeView.ColoringEntryPoint,
    com.dravono.apps.core.ui.compose.components.multiperson.MultiPersonIconView.AppColoringManagerEntryPoint,
    com.dravono.apps.core.ui.compose.components.timeprogress.TimeProgressBarCustomView.AppColoringManagerEntryPoint,
    com.dravono.apps.feature.scan.qrcode.ui.ProfileScanComponentComposeView.AppColoringEntryPoint,
    com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragment.SlotPickerEntryPoint,
    com.valsafen.android.internal.offlinescan.m.StoreEntryPoint,
    com.dravono.apps.feature.people.person.QualificationPromptComposeView.AppColoringManagerEntryPoint,
    com.dravono.apps.core.ui.widget.TimeProgressView.TimeFormatterEntryPoint {

    // One preferences object from PreferencesModule backs the access repository, preferences
    // manager, feedback counter, language repository and language actions.
    val preferences by lazy { PreferencesModule().providePreferences(application) }
    // The API client needs this repository and this repository needs the API client; the Provider
    // defers reading apiClient until it is invoked. Reading apiClient directly here would re-enter
    // this lazy initializer and recurse without end.
    val accessRepository: AccessRepository by lazy { AccessRepository(preferences, javax.inject.Provider { apiClient }) }
    // The API client beneath most repositories below, so they all share one client and its access
    // repository.
    val apiClient by lazy { ApiClient(accessRepository) }
    val sessionManager by lazy { SessionManager(accessRepository) }
    // Events come through one API-backed data source; the same repository feeds the screen
    // dependencies, navigator, data preloader and timezone setting.
    val eventsRepository by lazy { EventsRepository(ApiEventsDataSource(apiClient)) }
    // Shared by the session list repository, each program list view model's converter and the slot
    // picker view model.
    val timezoneSetting by lazy { com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase(eventsRepository) }
    val schedulerProvider by lazy { SchedulerProvider() }
    // Bundles session manager, events repository, a new ExceptionHandler and the schedulers; most
    // view models built here and in the activity component take it first.
    val screenDependencies by lazy {
        com.valsafen.android.internal.c50.f(sessionManager, eventsRepository, ExceptionHandler(), schedulerProvider)
    }
    // One EventConfigProvider serves every coloring getter below, so all coloring consumers read
    // the same state.
    val coloring by lazy { EventConfigProvider(application) }
    // The navigator works from the events and access repositories, so it is created after both on
    // first read.
    val navigator by lazy { AppNavigator(eventsRepository, accessRepository) }
    val preferencesManager by lazy { PreferencesManager(preferences) }
    val feedbackSessionCounter by lazy { FeedbackSessionCounter(preferences) }

    // Event home: the dismissed ads, the guest visits and the feedback prompt, for the app's life
    val eventAdRepository by lazy { com.valsafen.android.internal.community.event.EventAdRepository() }
    val guestModeStorage by lazy { com.valsafen.android.internal.c90.t() }
    val feedbackInitializer by lazy { com.valsafen.android.internal.f90.b() }
    // Shared by the splash and main activities.
    val dataPreloader by lazy { DataPreloader(accessRepository, eventsRepository) }
    // The platform analytics instance for the application context.
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }
    val remindersManager by lazy { RemindersManager() }
    val appUpdateManager by lazy { AppUpdateManager() }
    // A PersonDataSource instance that also serves getLinkHandler and the floor-plan activity.
    val linkHandler by lazy { PersonDataSource() }
    // The validator comes from LinkValidatorModule with a new generator and the application.
    val linkValidator by lazy { LinkValidatorModule().provideLinkValidator(application, LinkValidatorGenerator()) }
    val webTokenCookieManager by lazy { WebTokenCookieManager(accessRepository) }
    val sessionDataSource by lazy { SessionDataSource(application) }
    val unreadCounts by lazy { ApiUnreadCounts(apiClient) }
    // Terms acceptance combines the access repository with the preferences manager.
    val termsAcceptance by lazy { StoredTermsAcceptance(accessRepository, preferencesManager) }
    // The same instance is injected into MainActivity.
    val maskedPersonCommunicator by lazy { com.valsafen.android.internal.injection.person.SingletonFactory.newInstance() }
    // What the signed-in user chose: a logout or a revoked session leaves it, so the next user starts from the list.
    val selectedCommunityOrEventManager by lazy {
        // The manager and its logout subscription are created together on first read; each logout
        // reported by accessRepository then calls clear() on this one instance.
        SelectedCommunityOrEventManager().also { manager -> accessRepository.observeLogouts().subscribe { manager.clear() } }
    }
    // Sessions and program
    val sessionListRepository by lazy { com.valsafen.android.internal.q30.SessionListRepository(apiClient, timezoneSetting) }
    // Shared by the bookmark use case and every program list view model, so a bookmark change made
    // through one reaches the others.
    val sessionBookmarkCommunicator by lazy { com.valsafen.android.internal.a10.SessionBookmarkCommunicator() }
    // One cache for the whole app, passed to each program list view model.
    val bannerGeneratorCache by lazy { com.valsafen.android.internal.programlist.BannerGeneratorCache() }
    // The use case combines the API client, a new SessionUseCase over that client and the shared
    // bookmark communicator.
    val bookmarkProgramUseCase by lazy {
        com.valsafen.android.internal.q40.BookmarkProgramUseCase(
            apiClient, com.valsafen.android.internal.repository.SessionUseCase(apiClient), sessionBookmarkCommunicator,
        )
    }
    // The app-wide communicator that every program carousel receives.
    val programCommunicator by lazy { com.valsafen.android.internal.factory.CommunicatorFactory.provideCommunicator() }
    val programRepository by lazy { com.valsafen.android.internal.program.ProgramRepository(apiClient) }
    // Serves the same lazy instance to the entry point.
    override fun programRepository() = programRepository
    val shareableContentNavigator by lazy { com.valsafen.android.internal.share.ShareableContentNavigator() }
    val downloadManager by lazy { com.valsafen.android.internal.download.DownloadManager(application) }
    // Not lazy: the factory object is made with the component, but its create body reads the lazy
    // properties only when called. Each create builds a new view model with new date, formatter,
    // context editor, analytics and converter objects.
    val programListViewModelFactory = object : com.dravono.apps.feature.sessions.list.ProgramListViewModel.Factory {
        override fun create(initData: com.valsafen.android.internal.programlist.ProgramListParams) =
            com.dravono.apps.feature.sessions.list.ProgramListViewModel(
                screenDependencies, application, initData, bookmarkProgramUseCase,
                com.valsafen.android.internal.u00.DateProvider(), com.valsafen.android.internal.i70.DateFormatterFactory(),
                com.dravono.apps.core.data.model.session.SessionContextEditor(), bannerGeneratorCache,
                com.valsafen.android.internal.c40.BannerAdsAnalyticsUseCase(), sessionListRepository,
                com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(timezoneSetting), sessionBookmarkCommunicator,
            )
    }
    // Read by generator() to build locale-aware contexts.
    val languageRepository by lazy { LanguageRepository(preferences) }
    // Contacts: the sort mode carrier, the contacts' store and the removed-connection notices
    val contactsPresenter by lazy { com.valsafen.android.internal.contacts2.ContactsPresenterFactory.newInstance(preferencesManager) }
    // Reads the two DAO getters once, inside this initializer, so the repository keeps the DAOs it
    // got on first read.
    val contactsRepository by lazy { com.valsafen.android.internal.data.PersonRepository(connectionDao, contactDao, apiClient, selectedCommunityOrEventManager) }
    val connectionDeleteStorage by lazy { com.valsafen.android.internal.q30.g() }

    // The saved-state holder is ignored; each build() creates a new RetainedComponent over this
    // component.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

        override fun build() = RetainedComponent(this@AppComponent)
    }

    // Returns an empty set, so no value is supplied for that flag.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The application's injector: DravonoApp has no injected members, so there is nothing to set.
    override fun c(dravonoApp: com.dravono.apps.android.DravonoApp) = Unit

    // Returns a new wrapper on each call; only the language repository inside it is shared.
    override fun generator() = LocaleContextWrapper(languageRepository, ContextWithLocaleGenerator())

    // Same coloring instance as every other coloring getter.
    override fun coloringManager(): EventConfigProvider = coloring

    // The same EventConfigProvider, served under another declared type.
    override fun provideColoringManager(): com.valsafen.android.internal.b50.b = coloring

    // Autocomplete: the suggestion rows' coloring
    override fun productColoring() = coloring.f()

    // The module is private and built once; all databases and DAOs below go through it.
    private val databaseModule by lazy { com.valsafen.android.internal.di.DatabaseModule() }
    // The main database, which the contact and connection DAOs read.
    val appDatabase by lazy { databaseModule.provideAppDatabase(application) }
    // A separate database, which the offline scan store and the utility repository read.
    val nonPurgeableDatabase by lazy { databaseModule.provideNonPurgeableDatabase(application) }
    // A getter, not lazy: every read calls the module again rather than returning a cached value.
    val contactDao get() = databaseModule.provideContactDao(appDatabase)
    val connectionDao get() = databaseModule.provideConnectionDao(appDatabase)
    val nonPurgeableDao get() = databaseModule.provideNonPurgeableDao(nonPurgeableDatabase)
    // Built from its own PreferencesProvider, apart from the preferences property above.
    val providedPreferences by lazy {
        PreferencesModule().providePreferencesFromProvider(com.valsafen.android.internal.preferences.PreferencesProvider(application))
    }

    /** Shows in-app notifications as popups; a tap goes to the screen shown, else to the notification's link or screen. */
    val notificationPresenter by lazy {
        // The navigator combines the app navigator with a new Config.
        val notificationNavigator = com.valsafen.android.internal.injection.NotificationNavigatorFactory.newInstance(
            navigator, com.valsafen.android.internal.config.Config(),
        )
        // The presenter shares the app coloring and sends taps to a click handler over that
        // navigator.
        com.valsafen.android.internal.injection.NotificationPresenterFactory.newInstance(
            coloring, com.valsafen.android.internal.j50.NotificationClickHandler(notificationNavigator),
        )
    }

    // Serves the PersonDataSource above as the link handler type.
    override fun getLinkHandler(): com.valsafen.android.internal.e70.b0 = linkHandler

    override fun getColoringManager(): EventConfigProvider = coloring

    override fun getUiColoringManager(): EventConfigProvider = coloring

    override fun getAppColoringManager(): EventConfigProvider = coloring

    // Returns a new formatter on each call.
    override fun getFormatter() = com.valsafen.android.internal.i70.c()

    // Chat
    val chatsRepository by lazy { com.valsafen.android.internal.chatrepository.ChatsRepository(apiClient) }

    // Me: the Profile tab, settings and language
    val stringResourceProvider by lazy { com.valsafen.android.internal.resources.StringResourceProvider(application) }
    // Config and person repositories share the one API client.
    val configRepository by lazy { com.valsafen.android.internal.repository.ConfigRepository(apiClient) }
    val personRepository by lazy { com.valsafen.android.internal.repository.PersonRepository(apiClient, accessRepository) }
    // Builds on the person repository above, so the first read also creates it.
    val legacyRepository by lazy { com.valsafen.android.internal.repository.LegacyRepository(apiClient, personRepository) }
    // Language actions read the same preferences object as the language repository.
    val languageActionsRepository by lazy { com.valsafen.android.internal.backend.LanguageActionsRepository(preferences) }

    // Notifications: the activity feed
    val notificationsRepository by lazy { com.valsafen.android.internal.notification.NotificationsRepository(apiClient) }

    // Received requests
    val requestsRepository by lazy { com.valsafen.android.internal.request.RequestsRepository(apiClient, connectionRepository) }

    // Push: the services' component and the system notifications of push messages
    val pushNotificationManager by lazy { com.valsafen.android.internal.push.PushNotificationManager(application, navigator) }

    // Like the fragment builder, the service is lateinit, so build() before service() throws
    // UninitializedPropertyAccessException.
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            private lateinit var service: android.app.Service

            override fun service(service: android.app.Service) = apply { this.service = service }

            // Each build() creates a new ServiceComponentImpl over this component.
            override fun build() = ServiceComponentImpl(this@AppComponent, service)
        }

    // Products and exhibitors: the catalog over the API, and the bookmark changes shared by the open lists
    val productRepository by lazy { com.valsafen.android.internal.repositories.ProductRepository(apiClient) }
    // One communicator for the app, so open product lists share bookmark changes.
    val productBookmarkCommunicator by lazy { com.valsafen.android.internal.bookmarks.ProductBookmarkCommunicator() }
    // Analytics gets its own API client of another type and a new Gson, not the shared apiClient.
    val analytics by lazy { com.valsafen.android.internal.resources2.Analytics(com.valsafen.android.internal.resources2.ApiClient(), com.google.gson.Gson()) }

    val exhibitorRepository by lazy { com.valsafen.android.internal.q30.l(apiClient) }
    val exhibitorBookmarkCommunicator by lazy { com.valsafen.android.internal.w40.c() }
    // Maps: the floor plan's store and the indoor positioning
    val mapStorage by lazy { com.valsafen.android.internal.mapstorage.MapStorage() }
    // Shared by the floor-plan presenter and the indoor map helpers.
    val pelveVikManager by lazy { com.valsafen.android.internal.pelvevik.PelveVikManager(application) }
    // Maps: the indoor map's user position and the event's places
    val userPositionRepository by lazy { com.valsafen.android.internal.position.UserPositionRepository(application) }
    // Places come through the shared API client and feed the location-details use case of each map
    // view model.
    val locationsRepository by lazy { com.valsafen.android.internal.repository.LocationsRepository(apiClient) }

    // People lists: the people over the API, and the answered connection requests shared by the open lists
    val personListRepository by lazy { com.valsafen.android.internal.repository.PersonListRepository(apiClient) }
    // An alias with no cache of its own: it returns the same contacts repository instance.
    val connectionStatusRepository get() = contactsRepository
    // Also feeds the requests repository, which is built from it.
    val connectionRepository by lazy { com.valsafen.android.internal.repository.ConnectionRepository(apiClient) }

    // Serves the same events repository instance to the entry point.
    override fun eventsRepository(): EventsRepository = eventsRepository
    // Product guides: the wrappers that start, update and end the guide session
    val applicationScope by lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main) }
    // One wrapper shared by the session manager and the initializer below.
    private val pendoApiWrapper by lazy { com.valsafen.android.internal.pendo.PendoApiWrapper() }
    // Built with a mapper, a new EventRepository over the shared API client, and the shared
    // wrapper.
    private val pendoSessionManager by lazy {
        com.valsafen.android.internal.pendo.PendoSessionManager(
            com.valsafen.android.internal.pendo.DetailsMapper(), com.valsafen.android.internal.event.EventRepository(apiClient), pendoApiWrapper,
        )
    }
    // The initializer receives the wrapper and a lambda; the context observer is only built when
    // that lambda runs, and each run builds a new one.
    val pendoInitializer by lazy {
        com.valsafen.android.internal.pendo.PendoInitializer(pendoApiWrapper) {
            // The observer reads the selection manager, so calling the lambda also creates that
            // manager and its logout subscription if they don't exist yet.
            com.valsafen.android.internal.pendo.PendoEventContextObserver(
                selectedCommunityOrEventManager, sessionManager, pendoSessionManager, kotlinx.coroutines.Dispatchers.Main,
            )
        }
    }

    // Scan
    val userRepository by lazy { com.valsafen.android.internal.repository.UserRepository(apiClient) }
    // Lead qualification shares the API client with the user repository.
    val leadQualificationRepository by lazy { com.valsafen.android.internal.repository.LeadQualificationRepository(apiClient) }
    // Reads the non-purgeable DAO through its getter, once, inside this initializer.
    val utilityRepository by lazy { com.valsafen.android.internal.utility.UtilityRepository(nonPurgeableDao) }

    // Offline scans
    val offlineScansSynchronizationGuard by lazy { com.valsafen.android.internal.z10.a(nonPurgeableDao, userRepository, sessionDataSource, leadQualificationRepository) }
    // Each call goes through the DAO getter and the module again.
    override fun offlineScanStore() = nonPurgeableDao

    // Meeting requests: the free slots of an event, and the slot picker's view model over them
    val freeSlotsRepository by lazy { com.valsafen.android.internal.q30.e2(apiClient) }
    // Serves the same lazy instance used inside the slot picker view models.
    override fun slotsRepository() = freeSlotsRepository
    // Each call returns a new factory object; each create builds a new view model around the
    // shared free-slots repository and timezone setting.
    override fun selectSlotViewModelFactory() = object : com.dravono.apps.feature.myvisits.meet.slotpicker.SelectSlotViewModel.Factory {
        override fun create(initData: com.valsafen.android.internal.fb0.h) = com.dravono.apps.feature.myvisits.meet.slotpicker.SelectSlotViewModel(
            screenDependencies, initData, com.valsafen.android.internal.ab0.f(),
            timezoneSetting, com.valsafen.android.internal.ab0.d(),
            freeSlotsRepository, com.valsafen.android.internal.fb0.o(), com.valsafen.android.internal.hb0.a(freeSlotsRepository),
            com.valsafen.android.internal.fb0.m(), com.valsafen.android.internal.za0.o(application),
        )
    }
}
