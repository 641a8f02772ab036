/*
 * Supplies one activity instance with its dependencies, taking every shared object from the
 * AppComponent passed in. Each activity type has its own override: many only call injectBase, some
 * then set extra fields, and others build a members injector from providers and call injectMembers
 * on it. Objects created inside an override, such as link generators, repositories over the API
 * client or use cases, are new for each injection, while anything read from app is the app-wide
 * instance. The b overloads build the video and map view models when asked. The component also
 * hands Hilt its view-model factory and a builder for fragment components.
 */
package com.valsafen.android.internal.component

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivityMembersInjector
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsFactoryFactory
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsViewModel
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.core.ui.base.MvvmActivity
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.dravono.apps.feature.login.RegistrationWebViewActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.dravono.apps.feature.login.welcome.WelcomeViewModel
import com.valsafen.android.internal.bm0.l
import com.valsafen.android.internal.injection.v
import com.valsafen.android.internal.la0.LoginSession
import com.valsafen.android.internal.la0.LoginWebViewInjector
import com.valsafen.android.internal.la0.LoginWebViewMembersInjector
import com.valsafen.android.internal.la0.RegistrationWebViewInjector
import com.valsafen.android.internal.la0.RegistrationWebViewMembersInjector
import com.valsafen.android.internal.na0.LoginLinkGenerator
import com.valsafen.android.internal.na0.RegistrationLinkGenerator
import com.valsafen.android.internal.welcome.WelcomeActivityInjector
import com.valsafen.android.internal.welcome.WelcomeActivityMembersInjector
import com.valsafen.android.internal.wz.f
import com.valsafen.android.internal.wz.g
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/** One activity's component: injects the activity and builds its fragments' and view models' components. */
internal class ActivityComponentImpl(private val app: AppComponent, private val activity: Activity) :
    ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    com.valsafen.android.internal.o00.b,
    com.valsafen.android.internal.main.o,
    f,
    WelcomeActivityInjector,
    com.valsafen.android.internal.tz.a,
    LoginWebViewInjector,
    RegistrationWebViewInjector,
    com.valsafen.android.internal.main.e,
    com.valsafen.android.internal.y70.i,
    com.valsafen.android.internal.d80.a, // Chat: live discussion
    com.valsafen.android.internal.q80.x, // Chat: video roundtables
    com.valsafen.android.internal.q80.y,
    com.valsafen.android.internal.programlist.ProgramListActivityComponent,
    com.valsafen.android.internal.factory.ProgramCarouselActivityInjector,
    com.valsafen.android.internal.nb0.b,
    com.valsafen.android.internal.peoplelist.PeopleListActivityInjector,
    com.valsafen.android.internal.connection.ConnectionRequestActivityInjector,
    com.valsafen.android.internal.qb0.b,
    com.valsafen.android.internal.c90.h,
    com.valsafen.android.internal.items.ProductsActivityInjector,
    com.valsafen.android.internal.ha0.e,
    com.valsafen.android.internal.upcomingmeetings.UpcomingMeetingsInjector,
    com.valsafen.android.internal.meetings.MeetingActivityInjector,
    com.valsafen.android.internal.myvisits.MyVisitsInjector,
    com.valsafen.android.internal.myvisits.MyCommunityVisitsInjector,
    com.valsafen.android.internal.scan.ScanActivityInjector,
    com.valsafen.android.internal.offlinescan.OfflineScansActivityInjector,
    com.valsafen.android.internal.qualifiers.QualificationFormActivityInjector,
    com.valsafen.android.internal.offlinequalification.e,
    com.valsafen.android.internal.t90.e,
    com.valsafen.android.internal.expofp.ExpoFpMapActivityInjector,
    com.valsafen.android.internal.maps.MapIndoorsComponent,
    com.valsafen.android.internal.maps.x,
    com.valsafen.android.internal.p70.c,
    com.valsafen.android.internal.onboarding.SignupOnboardingActivityInjector {

    // The common first step for MvvmActivity subclasses: the activity goes to three helpers of v
    // together with the app's coloring, access repository and navigator. These come from
    // AppComponent's lazy properties, so every activity receives the same three instances, and the
    // first activity injected causes them to be created.
    private fun injectBase(activity: MvvmActivity<*, *>) {
        v.c(activity, app.coloring)
        v.b(activity, app.accessRepository)
        v.d(activity, app.navigator)
    }

    // MainActivity gets the base fields plus five app-wide objects. The selection manager is the
    // same instance that AppComponent clears on each logout, so the main screen sees that reset.
    override fun z(activity: MainActivity) {
        injectBase(activity)
        activity.dataPreloader = app.dataPreloader
        activity.appUpdateManager = app.appUpdateManager
        activity.schedulerProvider = app.schedulerProvider
        activity.maskedPersonCommunicator = app.maskedPersonCommunicator
        activity.selectedCommunityOrEventManager = app.selectedCommunityOrEventManager
    }

    // The web view screen needs nothing beyond the base fields.
    override fun A(activity: WebViewActivity) = injectBase(activity)

    // The splash screen reads the same lazy dataPreloader as MainActivity, so both activities hold
    // one DataPreloader instance. Its preferences manager and feedback counter share the app's
    // single preferences object.
    override fun I(activity: SplashActivity) {
        injectBase(activity)
        activity.dataPreloader = app.dataPreloader
        activity.preferencesManager = app.preferencesManager
        activity.firebaseAnalytics = app.firebaseAnalytics
        activity.feedbackSessionCounter = app.feedbackSessionCounter
    }

    // The session-expired screen needs only the base fields.
    override fun e(activity: SessionExpiredActivity) = injectBase(activity)

    // Legacy sign-up onboarding
    override fun injectSignupOnboardingActivity(activity: com.dravono.apps.legacy.phone.SignupOnboardingActivity) =
        com.valsafen.android.internal.onboarding.SignupOnboardingActivityMembersInjector.create(
            l.a(app.accessRepository), l.a(app.legacyRepository), l.a(com.valsafen.android.internal.onboarding.OnboardingNavigator()),
            l.a<com.valsafen.android.internal.theming.EventConfigProvider>(app.coloring), l.a(app.schedulerProvider),
            com.valsafen.android.internal.onboarding.LegacyPhoneFactory.create(),
            l.a(com.valsafen.android.internal.core.ExceptionHandler()),
        ).injectMembers(activity)

    // Sessions and program
    override fun injectActivity(injectedParam: com.dravono.apps.feature.sessions.list.ProgramListActivity) =
        injectBase(injectedParam)

    // The carousel's communicator is the app-wide programCommunicator, so every carousel shares it
    // with any other holder of that instance.
    override fun inject(activity: com.dravono.apps.feature.sessions.details.ProgramCarouselActivity) {
        injectBase(activity)
        activity.communicator = app.programCommunicator
    }

    // Unlike the injectBase path, the base fields reach this activity through the members
    // injector's providers, along with a view-model factory provider built from viewModels.
    override fun r(activity: TermsAndConditionsActivity) {
        // The lambda is not run here; each time it is invoked it builds a new
        // TermsAndConditionsViewModel over the app's screen dependencies, preferences manager and
        // access repository.
        val viewModels = g { TermsAndConditionsViewModel(app.screenDependencies, app.preferencesManager, app.accessRepository) }
        TermsAndConditionsActivityMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator),
            TermsAndConditionsFactoryFactory.createFactoryProvider(viewModels),
        ).injectMembers(activity)
    }

    // The navigator is passed twice, so both injected slots receive the same AppNavigator
    // instance.
    override fun inject(activity: WelcomeActivity) {
        WelcomeActivityMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(app.navigator),
        ).injectMembers(activity)
    }

    // A fresh LoginLinkGenerator is created for each injection, while coloring, access repository
    // and both navigator slots are the app-wide instances.
    override fun inject(activity: LoginWebViewActivity) {
        LoginWebViewMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(LoginLinkGenerator()), l.a(app.navigator),
        ).injectMembers(activity)
    }

    // Same shape as the login screen, with a fresh RegistrationLinkGenerator per injection in the
    // fourth position.
    override fun inject(activity: RegistrationWebViewActivity) {
        RegistrationWebViewMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(RegistrationLinkGenerator()), l.a(app.navigator),
        ).injectMembers(activity)
    }

    // Contacts and conversations
    override fun h(activity: com.dravono.apps.android.ui.conversation.list.ConversationsActivity) = injectBase(activity)
    // Chat: the chat room
    override fun H(activity: com.dravono.apps.feature.chat.chatroom.ChatRoomActivity) = injectBase(activity)
    // Chat: the live discussion beside a session
    override fun x(activity: com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomActivity) = injectBase(activity)
    // Chat: video roundtables
    override fun k(activity: com.dravono.apps.feature.chat.video.VonageVideoActivity) =
        com.dravono.apps.feature.chat.video.VonageVideoActivity_MembersInjector.create(
            { app.coloring }, { app.accessRepository }, { app.navigator },
            com.dravono.apps.feature.chat.video.VonageViewModelFactory_Factory.createProvider(this),
            { RetainedScope.of(activity).videoCallCommunicator },
        ).injectMembers(activity)

    // Each call builds a new video view model with new helper objects around the application and
    // the shared chats repository, so two calls never share view-model state.
    override fun b(params: com.valsafen.android.internal.video.VideoCallParams) =
        com.dravono.apps.feature.chat.video.VonageVideoViewModel(
            app.screenDependencies, params, com.valsafen.android.internal.r80.g(app.application),
            com.valsafen.android.internal.a10.g(app.chatsRepository), com.valsafen.android.internal.k20.l(),
        )
    // Communities and events
    override fun j(activity: com.dravono.apps.feature.community.event.details.EventAccessDeniedActivity) = injectBase(activity)
    // Products
    override fun inject(activity: com.dravono.apps.feature.items.list.ProductsActivity) = injectBase(activity)

    // Product details
    override fun o(activity: com.dravono.apps.feature.items.details.ProductCarouselActivity) = injectBase(activity)

    // People carousel
    override fun u(activity: com.dravono.apps.feature.people.PeopleCarouselActivity) = injectBase(activity)

    // The exhibitors list needs only the base fields.
    override fun l(activity: com.dravono.apps.feature.exhibitors.ExhibitorsActivity) = injectBase(activity)

    // My visit: the host of its tabs
    override fun inject(activity: com.dravono.apps.feature.myvisits.MyVisitsActivity) = injectBase(activity)

    // The community visits screen needs only the base fields, like the event visits host above it.
    override fun inject(activity: com.dravono.apps.feature.myvisits.MyCommunityVisitsActivity) = injectBase(activity)

    // Meetings: the meeting screen's host
    override fun inject(activity: com.dravono.apps.feature.meetings.MeetingActivity) = injectBase(activity)

    // Upcoming meetings
    override fun inject(activity: com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity) {
        // One MeetingRepository per injection: it is shared by every view model the creator below
        // builds for this activity, but not with other activities.
        val meetings = com.valsafen.android.internal.repository.MeetingRepository(app.apiClient)
        // The creator receives a context and passes it last; each view model it builds gets its
        // own booked-meeting converter and use case, while screen dependencies and the API client
        // are app-wide.
        val viewModels = com.valsafen.android.internal.upcomingmeetings.UpcomingMeetingsViewModelCreator { context ->
            com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsViewModel(
                app.screenDependencies, meetings, com.valsafen.android.internal.converter.UserProfileBookedMeetingConverter(),
                com.valsafen.android.internal.bookedmeeting.BookedMeetingUseCase(app.apiClient), context,
            )
        }
        // The navigator again fills two slots with the same instance; the factory provider wraps
        // the creator built above.
        com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator), l.a(app.navigator),
            com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsFactory.createProvider(viewModels),
        ).injectMembers(activity)
    }

    // Maps: the floor plan
    override fun injectExpoFpMapActivity(activity: com.dravono.apps.maps.expofp.ExpoFpMapActivity) {
        // The evaluator is built per injection over its own EventRepository and DateProvider, both
        // new here; only the API client beneath them is shared.
        val evaluator = com.valsafen.android.internal.maplogic.EventInProgressEvaluator(
            com.valsafen.android.internal.event.EventRepository(app.apiClient), com.valsafen.android.internal.u00.DateProvider(),
        )
        // The evaluator becomes the floor-plan client's source, and that client then backs the
        // repository factory passed to the members injector.
        val repository = com.valsafen.android.internal.expofp.ExpoFpClientFactory.create(l.a(evaluator))
        // Arguments are positional and must follow the order of the members injector's create
        // parameters; swapping two providers of compatible types would inject the wrong objects.
        com.dravono.apps.maps.expofp.ExpoFpMapActivityMembersInjector.create(
            l.a(app.coloring),
            com.dravono.apps.maps.expofp.ExpoFpMapFactory.provider(com.valsafen.android.internal.expofp.ExpoFpRepositoryFactory.create(repository)),
            l.a(app.linkHandler),
            com.valsafen.android.internal.expofp.ExpoFpPresenterFactory.create(
                l.a(app.pelveVikManager), l.a(com.valsafen.android.internal.locationprovider.LocationConverter()),
            ),
            l.a(app.mapStorage),
        ).injectMembers(activity)
    }

    // Maps: the indoor map
    override fun inject(activity: com.dravono.apps.maps.MapIndoorsActivity) {
        // The view-model factory provider is given this component, and the indoor map's two extra
        // helpers are built per injection over the app-wide positioning manager and user position
        // repository.
        com.dravono.apps.maps.MapIndoorsActivityMembersInjector.create(
            l.a(app.coloring), l.a(app.accessRepository), l.a(app.navigator),
            com.dravono.apps.maps.MapIndoorsViewModelFactory.provider(this), l.a(app.navigator),
            l.a(com.valsafen.android.internal.te0.h(app.pelveVikManager, app.userPositionRepository)),
            l.a(com.valsafen.android.internal.maps.a0()),
        ).injectMembers(activity)
    }

    // Builds a new map view model on each call. Within one call a single QuadaRixRepository is
    // shared by the view model and LocationSearch, one LevelTextCreator by the route converter,
    // the view model and the exhibitor-details use case, and one strings object by the view model
    // and the route converter.
    override fun b(activityScope: com.valsafen.android.internal.maps.w): com.dravono.apps.maps.MapViewModel {
        val quadaRix = com.valsafen.android.internal.maplogic.QuadaRixRepository()
        val levelText = com.valsafen.android.internal.maplogic.LevelTextCreator(app.stringResourceProvider)
        val strings = com.valsafen.android.internal.u00.w(app.application.resources)
        return com.dravono.apps.maps.MapViewModel(
            app.screenDependencies, activityScope, quadaRix,
            com.valsafen.android.internal.maplogic.LocationSearch(quadaRix, com.valsafen.android.internal.maplogic.LocationTextGenerator()),
            com.valsafen.android.internal.maplogic.ExternalIdDetector(com.valsafen.android.internal.maplogic.ExternalIdDecoder()),
            strings, com.dravono.apps.maps.RouteTextConverter(strings, levelText), levelText,
            com.valsafen.android.internal.maplogic.GetExhibitorDetailsUseCase(app.exhibitorRepository, levelText),
            com.valsafen.android.internal.maplogic.GetLocationDetailsUseCase(app.locationsRepository),
            com.valsafen.android.internal.we0.g(app.application, app.userPositionRepository),
            com.valsafen.android.internal.te0.n(app.userPositionRepository),
        )
    }

    // People lists
    override fun inject(activity: com.dravono.apps.feature.people.list.PeopleListActivity) = injectBase(activity)

    // The connection request screen needs only the base fields.
    override fun inject(activity: com.dravono.apps.feature.people.connection.ConnectionRequestActivity) = injectBase(activity)

    // Edit profile
    override fun E(editProfileActivity: com.dravono.apps.feature.people.edit.EditProfileActivity) {
        // The base fields go in first, then the screen-specific ones.
        injectBase(editProfileActivity)
        // The communicator is read from RetainedScope for this activity now, during injection,
        // unlike the video screen, which reads its communicator only when its provider lambda
        // runs.
        editProfileActivity.communicator = RetainedScope.of(editProfileActivity).editProfileCommunicator
        editProfileActivity.stringResourceProvider = app.stringResourceProvider
    }

    // Hilt's internal factory receives the view-model class keys listed below and a fresh
    // view-model component builder over the same AppComponent.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(VIEW_MODEL_KEYS, viewModelComponentBuilder(app))

    // The anonymous builder keeps the fragment in a lateinit property, so build() called before
    // fragment() throws UninitializedPropertyAccessException.
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment

        // Returns the builder itself, so the fragment and build calls can be chained.
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        // Each build() creates a new FragmentComponentImpl over the app component and the fragment
        // set last.
        override fun build() = FragmentComponentImpl(app, fragment)
    }

    // The companion's map is built once, when the class's companion is first used, and is shared
    // by every activity component.
    companion object {
        /** Every view model that the view-model component creates. */
        val VIEW_MODEL_KEYS: Map<Class<*>, Boolean> = listOf(
            MainViewModel::class.java,
            com.valsafen.android.internal.main.MainViewModel::class.java,
            WelcomeViewModel::class.java,
            LoginSession::class.java,
            com.valsafen.android.internal.personmask.PersonMaskCommunicator::class.java, // Profile mask
            com.dravono.apps.feature.community.home.HomeTabDecisionMakerViewModel::class.java,
            com.dravono.apps.core.ui.base.filter.FilterViewModel::class.java,
            com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictViewModel::class.java,
            // Contacts and conversations
            com.dravono.apps.android.ui.contacts.ContactsViewModel::class.java,
            com.valsafen.android.internal.contacts2.TagContactsUseCase::class.java,
            com.valsafen.android.internal.tz.d::class.java,
            // Chat
            com.valsafen.android.internal.m80.i::class.java,
            com.valsafen.android.internal.forms.FormsViewModel::class.java, // Chat: forms
            com.dravono.apps.feature.chat.chatroom.question.QuestionsViewModel::class.java, // Chat: questions
            com.valsafen.android.internal.chatchannel.ChannelViewModel::class.java, // Chat: a channel
            // Me
            com.dravono.apps.android.ui.me.MeViewModel::class.java,
            com.dravono.apps.android.ui.me.settings.SettingsViewModel::class.java,
            com.dravono.apps.android.ui.me.language.LanguageViewModel::class.java,
            // Notifications
            com.dravono.apps.android.ui.notification.NotificationPresenter::class.java,
            // Received requests
            com.valsafen.android.internal.connectionrequests.ConnectionRequestsViewModel::class.java,
            com.valsafen.android.internal.meetingrequests.MeetingRequestsViewModel::class.java,
            // People: the matchmaking criteria
            com.valsafen.android.internal.criteria.SearchCriteriaViewModel::class.java,
            // People: the common connections
            com.valsafen.android.internal.connection.CommonConnectionsViewModel::class.java,
            // Communities and events
            com.dravono.apps.feature.community.list.CommunityListViewModel::class.java,
            com.valsafen.android.internal.z80.p::class.java,
            com.dravono.apps.feature.community.event.details.EventViewModel::class.java,
            com.valsafen.android.internal.p90.d::class.java,
            com.valsafen.android.internal.badge.BadgeItemViewModel::class.java,
            com.dravono.apps.feature.exhibitors.list.ExhibitorsListViewModel::class.java,
            com.dravono.apps.feature.exhibitors.details.ExhibitorViewModel::class.java,
            com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListViewModel::class.java,
            com.dravono.apps.feature.exhibitors.products.ExhibitorProductsViewModel::class.java,
            com.dravono.apps.feature.exhibitors.members.ExhibitorMembersViewModel::class.java,
            com.dravono.apps.feature.exhibitors.program.ExhibitorProgramViewModel::class.java,
            // Sessions and program
            com.dravono.apps.feature.sessions.list.ProgramFilterViewModel::class.java,
            com.dravono.apps.feature.sessions.details.ProgramViewModel::class.java,
            com.dravono.apps.feature.sessions.playlist.ProgramPlaylistViewModel::class.java,
            com.dravono.apps.feature.sessions.details.ProgramPeopleViewModel::class.java,
            com.dravono.apps.feature.sessions.linked.LinkedProgramListViewModel::class.java,
            // Product details
            com.dravono.apps.feature.items.details.ProductViewModel::class.java,
            // Scan
            com.dravono.apps.feature.scan.qrcode.QrCodeScanViewModel::class.java,
            com.dravono.apps.feature.scan.dialog.ScanErrorViewModel::class.java,
            com.dravono.apps.feature.scan.offline.list.OfflineScanListViewModel::class.java,
            com.dravono.apps.feature.qualifiers.QualifiableViewModelEntryPoint::class.java,
            com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel::class.java,
            // People lists
            com.dravono.apps.feature.people.list.list.PeopleListViewModel::class.java,
            com.valsafen.android.internal.people.OnlinePeopleViewModel::class.java,
            // My visit: the meetings, bookmarked exhibitors, connections and bookmarked products tabs
            com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel::class.java,
            com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsViewModel::class.java,
            com.valsafen.android.internal.myconnections.ConnectionsViewModel::class.java,
            com.valsafen.android.internal.myproducts.ProductsViewModel::class.java,
            // Edit profile
            com.dravono.apps.feature.people.edit.EditProfileViewModel::class.java,
            // Person screen
            com.dravono.apps.feature.people.person.PersonViewModel::class.java,
        ).associateWith { true }

        /**
         * Returns a new ViewModelComponentImpl builder over the app component on each call.
         */
        fun viewModelComponentBuilder(app: AppComponent): ViewModelComponentBuilder = ViewModelComponentImpl.Builder(app)
    }

    // Scan
    override fun injectActivity(scanActivity: com.dravono.apps.feature.scan.base.ScanActivity) =
        com.valsafen.android.internal.scan.ScanActivityMembersInjector.create(
            { app.coloring }, { app.accessRepository }, { app.navigator },
            { com.valsafen.android.internal.scan.ScanCommunicatorFactory.newInstance().apply { eventId = app.selectedCommunityOrEventManager.selectedEventId } },
        ).injectMembers(scanActivity)

    // Offline scans
    override fun injectOfflineScansActivity(activity: com.dravono.apps.feature.scan.offline.details.OfflineScansActivity) = injectBase(activity)

    // Lead qualification
    override fun inject(activity: com.dravono.apps.feature.qualifiers.QualificationFormActivity) {
        // The qualification form receives only the coloring; no access repository or navigator is
        // injected.
        com.valsafen.android.internal.qualifiers.QualificationFormActivityMembersInjector.create(l.a(app.coloring))
            .injectMembers(activity)
    }

    // Offline qualification
    override fun t(activity: com.dravono.apps.feature.scan.offline.qualification.OfflineQualificationFormActivity) {
        // This activity is filled by direct assignment without injectBase, so only coloring and
        // navigator are set and no access repository is passed.
        activity.appColoringManager = app.coloring
        activity.navigator = app.navigator
    }
}
