/*
 * Supplies Hilt's view-model factory with the constructors of the app's view models. Hilt looks up
 * the requested class in getHiltViewModelMap and calls get() on the matching Provider, which
 * builds a new view model from the app component's objects plus helper objects made inside the
 * lambda. Assisted view models come from getHiltViewModelAssistedMap instead, whose values are
 * factories or entry points that take caller arguments. Hilt obtains this component through
 * Builder, which passes on only the app component.
 */
package com.valsafen.android.internal.component

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerViewModel
import com.dravono.apps.feature.login.welcome.WelcomeViewModel
import com.valsafen.android.internal.la0.LoginSession
import com.valsafen.android.internal.la0.LoginSessionFactory
import com.valsafen.android.internal.welcome.WelcomeViewModelFactory
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** Creates the view models that Hilt's view-model factory is asked for. */
internal class ViewModelComponentImpl(private val app: AppComponent) :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The two maps are joined with +, where a key present in both takes the right-hand value, so
     * an entry listed here would replace one in communityViewModels with the same class. This map
     * and all its Provider objects are built again on every call, but no view model is created
     * until a Provider's get() runs, and app's properties are read only at that moment.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = communityViewModels + mapOf(
        MainViewModel::class.java to Provider { MainViewModel(app.screenDependencies) },
        com.valsafen.android.internal.main.MainViewModel::class.java to Provider {
            // readMarks() is called on app.chatsRepository when the view model is built, so each
            // new main view model gets whatever that call returns at that time.
            com.valsafen.android.internal.main.MainViewModel(app.screenDependencies, app.unreadCounts, app.termsAcceptance, app.chatsRepository.readMarks())
        },
        WelcomeViewModel::class.java to Provider {
            // Built through WelcomeViewModelFactory.newInstance rather than a constructor; the
            // Provider only forwards the three app-level objects.
            WelcomeViewModelFactory.newInstance(app.screenDependencies, app.accessRepository, app.remindersManager)
        },
        LoginSession::class.java to Provider { LoginSessionFactory.newInstance(app.screenDependencies, app.accessRepository) },
        HomeTabDecisionMakerViewModel::class.java to Provider {
            // Reads app.selectedCommunityOrEventManager, the same app property that most community
            // and event entries below read.
            HomeTabDecisionMakerViewModel(app.screenDependencies, app.selectedCommunityOrEventManager)
        },
        com.dravono.apps.core.ui.base.filter.FilterViewModel::class.java to Provider {
            // FlatFilterConverter and EventFilterValueConverter are constructed inside the lambda,
            // so each filter view model gets its own pair.
            com.dravono.apps.core.ui.base.filter.FilterViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.filtering.FlatFilterConverter(),
                com.valsafen.android.internal.filtering.EventFilterValueConverter(),
            )
        },
        com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictViewModel::class.java to Provider {
            // All four helpers are created per view model over app.apiClient; the conflict
            // converter composes two objects that both take app.timezoneSetting, so sessions and
            // meetings are converted from the same timezone setting property.
            com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.repository.NotificationCache(app.apiClient),
                com.valsafen.android.internal.schedule.ScheduleBookedMeetingUseCase(app.apiClient),
                com.valsafen.android.internal.usecase.SpeakerDataSource(app.apiClient),
                com.valsafen.android.internal.p60.UserAgendaConflictDomainToUiModelConverter(
                    com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(app.timezoneSetting),
                    com.valsafen.android.internal.y40.ScheduleMeetingCreator(app.timezoneSetting),
                ),
                com.valsafen.android.internal.repository.SessionUseCase(app.apiClient),
            )
        },
        // My visit: the meetings tab
        com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel::class.java to Provider {
            // Mixes app-level objects (session data source, config, preferences, timezone) with
            // repositories and converters built fresh here. The meeting item converter wraps a
            // status creator and a time text generator, both fed app.timezoneSetting, and a new
            // SimpleDateFormatter is wrapped by SingleProviderFactory.newInstance.
            com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel(
                app.screenDependencies, app.sessionDataSource, app.configRepository,
                com.valsafen.android.internal.repository.SlotsRepository(app.apiClient), app.preferencesManager,
                com.valsafen.android.internal.bookedmeeting.BookedMeetingUseCase(app.apiClient),
                com.valsafen.android.internal.dayheader.MeetingItemConverter(
                    com.valsafen.android.internal.meetingstatus.ScheduleBookedMeetingWithConflictsStatusCreator(app.timezoneSetting),
                    com.valsafen.android.internal.timetext.StartEndTimeTextGenerator(app.timezoneSetting),
                ),
                com.valsafen.android.internal.repository.MeetingRepository(app.apiClient),
                com.valsafen.android.internal.dayheader.SingleProviderFactory.newInstance(com.valsafen.android.internal.dateformat.SimpleDateFormatter()),
                app.timezoneSetting,
            )
        },
        com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsViewModel::class.java to Provider {
            // Takes app.apiClient directly instead of a repository built around it.
            com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsViewModel(app.screenDependencies, app.apiClient)
        },
        com.valsafen.android.internal.myconnections.ConnectionsViewModel::class.java to Provider {
            // a10.r receives the same app.apiClient property that is passed as the view model's
            // own client argument.
            com.valsafen.android.internal.myconnections.ConnectionsViewModel(app.screenDependencies, app.apiClient, com.valsafen.android.internal.a10.r(app.apiClient))
        },
        com.valsafen.android.internal.myproducts.ProductsViewModel::class.java to Provider {
            // The API client is passed as a lambda, so app.apiClient is read whenever the factory
            // invokes it; get() is then called at once to obtain the gateway handed to the view
            // model.
            com.valsafen.android.internal.myproducts.ProductsViewModel(
                app.screenDependencies, com.valsafen.android.internal.myproducts.ProductsGatewayFactory.create { app.apiClient }.get(),
            )
        },
        // People lists
        com.dravono.apps.feature.people.list.list.PeopleListViewModel::class.java to Provider {
            // The connection status and person list repositories come from the app, while the
            // generators, presenter and both banner helpers are new per view model; app.analytics
            // is passed beside PeopleViewAnalyticsUseCase, which is constructed with no arguments.
            com.dravono.apps.feature.people.list.list.PeopleListViewModel(
                app.screenDependencies,
                app.stringResourceProvider,
                app.analytics,
                com.valsafen.android.internal.people.PeopleViewAnalyticsUseCase(),
                com.valsafen.android.internal.people.PeopleListGenerator(),
                app.connectionStatusRepository,
                app.personListRepository,
                com.valsafen.android.internal.people.PeopleListPresenter(),
                com.valsafen.android.internal.banners.BannerGenerator(),
                com.valsafen.android.internal.banners.BannerAdsAnalyticsUseCase(),
            )
        },
        com.valsafen.android.internal.people.OnlinePeopleViewModel::class.java to Provider {
            // Keyed by OnlinePeopleViewModel's class, but the value comes from
            // PeopleListDependenciesFactory.newInstance, whose result must be a ViewModel for this
            // Provider to compile.
            com.valsafen.android.internal.people.PeopleListDependenciesFactory.newInstance(
                app.screenDependencies,
                com.valsafen.android.internal.person.PersonConverter(),
                com.valsafen.android.internal.usecase.PersonUseCase(app.apiClient),
            )
        },
        // Person screen
        com.dravono.apps.feature.people.person.PersonViewModel::class.java to Provider {
            // The largest graph here: arguments are evaluated innermost first inside get(), so one
            // call creates a fresh card generator tree whose only shared inputs are app properties
            // such as timezoneSetting, sessionManager and application.resources. The common
            // connections entry below builds a second PersonProfileSource from the same two
            // inputs, as a separate instance.
            com.dravono.apps.feature.people.person.PersonViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.person.PersonProfileSource(app.apiClient, app.sessionListRepository),
                com.valsafen.android.internal.generators.PersonCardGenerator(
                    com.valsafen.android.internal.generators.PersonStateGenerator(
                        com.valsafen.android.internal.generators.UserDetailsBadgeGenerator(),
                        com.valsafen.android.internal.visibility.UserInfoVisibilityDecisionMaker(),
                        com.valsafen.android.internal.generators.MeetingButtonStateGenerator(app.sessionManager),
                    ),
                    com.valsafen.android.internal.meetings.ConnectionRequestSectionGenerator(),
                    com.valsafen.android.internal.generators.PersonCommonSectionsGenerator(
                        com.valsafen.android.internal.generators.ExhibitorsSectionGenerator(
                            com.valsafen.android.internal.converters.ExhibitorSummaryDomainToUiConverter(), app.application.resources,
                        ),
                        com.valsafen.android.internal.generators.ContactInfoSectionGenerator(com.valsafen.android.internal.generators.ConnectionContextConverter()),
                        com.valsafen.android.internal.generators.PeopleCustomFieldsGenerator(com.valsafen.android.internal.fieldsections.CustomFieldsSectionGenerator()),
                        com.valsafen.android.internal.generators.PersonSectionsGenerator(),
                        com.valsafen.android.internal.generators.DetailsCardFromProfileGenerator(
                            com.valsafen.android.internal.generators.DetailsCardGenerator(
                                com.valsafen.android.internal.intents.IntentCreator(),
                                com.valsafen.android.internal.generators.SocialNetworkConverter(),
                                com.valsafen.android.internal.contacts.AddressFormatter(),
                            ),
                        ),
                    ),
                    com.valsafen.android.internal.meetings.MeetingToPastMeetingConverter(),
                    com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(app.timezoneSetting),
                ),
                com.valsafen.android.internal.repository.ConnectionRepository(app.apiClient),
                com.valsafen.android.internal.t00.g(app.application),
                com.valsafen.android.internal.personsections.CommonConnectionsSectionGenerator(
                    com.valsafen.android.internal.person.UserInfoConverter(
                        com.valsafen.android.internal.person.PersonStatusConverter(),
                        com.valsafen.android.internal.person.SimplePersonDataConverter(),
                    ),
                ),
                com.dravono.apps.feature.people.person.QualificationSectionManager(
                    com.valsafen.android.internal.qualificationui.FormFieldToUiReplyConverter(),
                    app.userRepository,
                    com.valsafen.android.internal.eventui.EventDataToSimpleEventItemUiConverter(),
                    com.valsafen.android.internal.qualification.QualificationResponsesStateGenerator(),
                    com.valsafen.android.internal.qualification.QualificationCachedRepository(app.apiClient),
                ),
                com.valsafen.android.internal.repository.MeetingRepository(app.apiClient),
                app.contactsRepository,
                app.exhibitorRepository,
                app.freeSlotsRepository,
                app.timezoneSetting,
                app.bookmarkProgramUseCase,
            )
        },
        // Edit profile
        com.dravono.apps.feature.people.edit.EditProfileViewModel::class.java to Provider {
            // FileRepository gets the application's content resolver here, while the channel entry
            // below builds FileRepository with the API client alone.
            com.dravono.apps.feature.people.edit.EditProfileViewModel(
                app.screenDependencies,
                app.personRepository,
                com.valsafen.android.internal.domain.FileRepository(app.apiClient, app.application.contentResolver),
                com.valsafen.android.internal.customfields.CustomFieldInputConverter(),
                com.valsafen.android.internal.media.MediaFieldValueConverter(),
                com.valsafen.android.internal.user.SocialNetworkTypeConverter(),
            )
        },
        // Profile mask
        com.valsafen.android.internal.personmask.PersonMaskCommunicator::class.java to Provider {
            // Keyed by PersonMaskCommunicator's class and created by DependencyFactory.newInstance
            // from the screen dependencies and session data source.
            com.valsafen.android.internal.personmask.DependencyFactory.newInstance(app.screenDependencies, app.sessionDataSource)
        },
        // Chat
        com.valsafen.android.internal.m80.i::class.java to Provider {
            // Keyed and constructed by the same class, with the chats repository as its only
            // argument beside the screen dependencies.
            com.valsafen.android.internal.m80.i(app.screenDependencies, app.chatsRepository)
        },
        // Chat: a live discussion's forms
        com.valsafen.android.internal.forms.FormsViewModel::class.java to Provider {
            // The forms controller is built first from a new SessionFilter and a repository from
            // FormsRepositoryFactory, then passed with CommonDependencies over the API client into
            // FormsViewModelFactory.
            com.valsafen.android.internal.forms.FormsViewModelFactory.newInstance(
                app.screenDependencies, com.valsafen.android.internal.common.CommonDependencies(app.apiClient),
                com.valsafen.android.internal.forms.FormsControllerFactory.newInstance(
                    com.valsafen.android.internal.session.SessionFilter(), com.valsafen.android.internal.forms.FormsRepositoryFactory.newInstance(),
                ),
            )
        },
        // Chat: a channel's message stream
        com.valsafen.android.internal.chatchannel.ChannelViewModel::class.java to Provider {
            // Two separate ContentUriResolver instances are built over app.application, one inside
            // ApiFacade and one passed straight to the view model. app.chatsRepository goes both
            // into ApiFacade and in directly, and z70.q.c receives the result of z70.s.c() as its
            // argument.
            com.valsafen.android.internal.chatchannel.ChannelViewModel(
                app.screenDependencies, com.valsafen.android.internal.session.SessionFilter(), com.valsafen.android.internal.dateformat.SimpleDateFormatter(),
                com.valsafen.android.internal.chatdomain.ApiFacade(
                    app.chatsRepository, com.valsafen.android.internal.attachment.AttachmentTextConverter(app.sessionManager, app.application.resources),
                    com.valsafen.android.internal.domain.FileRepository(app.apiClient), com.valsafen.android.internal.device.ContentUriResolver(app.application),
                ),
                com.valsafen.android.internal.callroom.CallRoomConverter(), app.chatsRepository, app.sessionDataSource,
                com.valsafen.android.internal.device.ContentUriResolver(app.application),
                com.valsafen.android.internal.z70.q.c(com.valsafen.android.internal.z70.s.c()), app.stringResourceProvider,
                com.valsafen.android.internal.chatdomain.ParticipantClickUseCase(), com.valsafen.android.internal.chatdomain.ExhibitorClickUseCase(),
            )
        },
        // Chat: a live discussion's questions
        com.dravono.apps.feature.chat.chatroom.question.QuestionsViewModel::class.java to Provider {
            // Needs only the chats repository beside the screen dependencies.
            com.dravono.apps.feature.chat.chatroom.question.QuestionsViewModel(app.screenDependencies, app.chatsRepository)
        },
        // Me
        com.dravono.apps.android.ui.me.MeViewModel::class.java to Provider {
            // provideMeViewModelHelper() is called each time this Provider runs, after the seven
            // app-level arguments.
            com.dravono.apps.android.ui.me.MeViewModel(
                app.screenDependencies, app.stringResourceProvider, app.personRepository, app.configRepository,
                app.accessRepository, app.languageRepository, app.languageActionsRepository,
                com.valsafen.android.internal.me.MeViewModelHelperProviderFactory.provideMeViewModelHelper(),
            )
        },
        com.dravono.apps.android.ui.me.settings.SettingsViewModel::class.java to Provider {
            com.dravono.apps.android.ui.me.settings.SettingsViewModel(
                app.screenDependencies, app.sessionDataSource, app.personRepository, app.accessRepository,
                app.configRepository, app.preferencesManager, app.stringResourceProvider,
            )
        },
        com.dravono.apps.android.ui.me.language.LanguageViewModel::class.java to Provider {
            com.dravono.apps.android.ui.me.language.LanguageViewModel(app.screenDependencies, app.languageRepository, app.personRepository)
        },
        // Notifications
        com.dravono.apps.android.ui.notification.NotificationPresenter::class.java to Provider {
            // Registered in the view-model map, so NotificationPresenter must itself be a
            // ViewModel for this Provider lambda to type-check.
            com.dravono.apps.android.ui.notification.NotificationPresenter(
                app.screenDependencies, app.notificationsRepository, app.stringResourceProvider,
            )
        },
        // Received requests
        com.valsafen.android.internal.connectionrequests.ConnectionRequestsViewModel::class.java to Provider {
            // Both request screens read the same app.requestsRepository property; each gets its
            // own view model.
            com.valsafen.android.internal.connectionrequests.ConnectionRequestsViewModel(app.screenDependencies, app.requestsRepository)
        },
        com.valsafen.android.internal.meetingrequests.MeetingRequestsViewModel::class.java to Provider {
            com.valsafen.android.internal.meetingrequests.MeetingRequestsViewModel(app.screenDependencies, app.requestsRepository)
        },
        // People: the matchmaking criteria
        com.valsafen.android.internal.criteria.SearchCriteriaViewModel::class.java to Provider {
            // The matchmaking criteria screen reads only app.personRepository beside the screen
            // dependencies.
            com.valsafen.android.internal.criteria.SearchCriteriaViewModel(app.screenDependencies, app.personRepository)
        },
        // People: the common connections
        com.valsafen.android.internal.connection.CommonConnectionsViewModel::class.java to Provider {
            // PersonProfileSource is built from the same two app inputs as in the person screen
            // entry, but as a new instance for this view model.
            com.valsafen.android.internal.connection.CommonConnectionsViewModel(
                app.screenDependencies, com.valsafen.android.internal.person.PersonProfileSource(app.apiClient, app.sessionListRepository),
            )
        },
        // Product details
        com.dravono.apps.feature.items.details.ProductViewModel::class.java to Provider {
            // Builds its own SessionDataSource from the access repository, unlike entries that
            // take app.sessionDataSource. The exhibitor and product bookmark communicators are
            // each read twice, once wrapped in EventProvider or BookmarkProductUseCase and once
            // passed directly.
            com.dravono.apps.feature.items.details.ProductViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.productdetails.SectionsGenerator(),
                com.valsafen.android.internal.appstate.SessionDataSource(app.accessRepository),
                app.preferencesManager,
                com.valsafen.android.internal.exhibitorbookmarks.EventProvider(app.exhibitorRepository, app.exhibitorBookmarkCommunicator),
                com.valsafen.android.internal.bookmarks.BookmarkProductUseCase(app.productRepository, app.productBookmarkCommunicator),
                app.exhibitorBookmarkCommunicator,
                app.productBookmarkCommunicator,
                com.valsafen.android.internal.h40.c(),
                com.valsafen.android.internal.productdetails.ProductDetailsAnalytics(),
                app.productRepository,
                com.valsafen.android.internal.similarproducts.ProductContextEditor(),
                com.valsafen.android.internal.sharing.SessionShareHelper(),
                com.valsafen.android.internal.productdetails.SimilarProductsSectionGenerator(),
            )
        },
        // Exhibitors
        com.dravono.apps.feature.exhibitors.program.ExhibitorProgramViewModel::class.java to Provider {
            com.dravono.apps.feature.exhibitors.program.ExhibitorProgramViewModel(app.screenDependencies, app.exhibitorRepository, app.timezoneSetting)
        },
        // Session details
        com.dravono.apps.feature.sessions.playlist.ProgramPlaylistViewModel::class.java to Provider {
            // A new SessionDomainToUiDataConverter over app.timezoneSetting is built for each
            // program screen, as in the entries around it.
            com.dravono.apps.feature.sessions.playlist.ProgramPlaylistViewModel(
                app.screenDependencies, app.sessionListRepository, com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(app.timezoneSetting),
                app.bookmarkProgramUseCase,
            )
        },
        com.dravono.apps.feature.sessions.details.ProgramViewModel::class.java to Provider {
            // app.timezoneSetting goes in twice: inside the converter and again as its own
            // argument.
            com.dravono.apps.feature.sessions.details.ProgramViewModel(
                app.screenDependencies, app.programRepository, app.bookmarkProgramUseCase, app.sessionBookmarkCommunicator,
                app.exhibitorRepository, app.sessionListRepository, com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(app.timezoneSetting),
                app.timezoneSetting,
            )
        },
        com.dravono.apps.feature.sessions.details.ProgramPeopleViewModel::class.java to Provider {
            com.dravono.apps.feature.sessions.details.ProgramPeopleViewModel(app.screenDependencies, app.programRepository)
        },
        com.dravono.apps.feature.sessions.linked.LinkedProgramListViewModel::class.java to Provider {
            // Keyed by LinkedProgramListViewModel's class but created by
            // LinkedProgramListFragmentFactory.newInstance; SpeakerDataSource and SessionUseCase
            // are new instances over the API client.
            com.valsafen.android.internal.sessions.LinkedProgramListFragmentFactory.newInstance(
                app.screenDependencies, com.valsafen.android.internal.usecase.SpeakerDataSource(app.apiClient), app.sessionListRepository,
                com.dravono.apps.core.data.model.session.SessionContextEditor(), com.valsafen.android.internal.repository.SessionUseCase(app.apiClient),
                app.bookmarkProgramUseCase, com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter(app.timezoneSetting),
            )
        },
        com.dravono.apps.feature.exhibitors.members.ExhibitorMembersViewModel::class.java to Provider {
            com.dravono.apps.feature.exhibitors.members.ExhibitorMembersViewModel(app.screenDependencies, app.exhibitorRepository)
        },
        com.dravono.apps.feature.exhibitors.products.ExhibitorProductsViewModel::class.java to Provider {
            // BookmarkProductUseCase is built the same way as in the product details entry, as a
            // new instance per view model.
            com.dravono.apps.feature.exhibitors.products.ExhibitorProductsViewModel(
                app.screenDependencies, app.productRepository,
                com.valsafen.android.internal.bookmarks.BookmarkProductUseCase(app.productRepository, app.productBookmarkCommunicator),
            )
        },
        com.dravono.apps.feature.exhibitors.details.ExhibitorViewModel::class.java to Provider {
            com.dravono.apps.feature.exhibitors.details.ExhibitorViewModel(
                app.screenDependencies, app.exhibitorRepository, app.exhibitorBookmarkCommunicator,
            )
        },
        com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListViewModel::class.java to Provider {
            // w40.a takes the same two app inputs here and in the exhibitors list entry, but each
            // entry makes its own call.
            com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListViewModel(
                app.screenDependencies, app.exhibitorRepository, com.valsafen.android.internal.h40.f(),
                com.valsafen.android.internal.w40.a(app.exhibitorRepository, app.exhibitorBookmarkCommunicator),
            )
        },
        com.dravono.apps.feature.exhibitors.list.ExhibitorsListViewModel::class.java to Provider {
            // All arguments are evaluated at get() time in the order written; c40.l, c40.d and
            // aa0.d are called with no arguments, and ExhibitorListAnalytics is constructed fresh.
            com.dravono.apps.feature.exhibitors.list.ExhibitorsListViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.w40.a(app.exhibitorRepository, app.exhibitorBookmarkCommunicator),
                app.exhibitorBookmarkCommunicator, app.exhibitorRepository,
                com.valsafen.android.internal.h40.f(), com.valsafen.android.internal.h40.c(),
                com.dravono.apps.feature.exhibitors.list.ExhibitorListAnalytics(),
                com.valsafen.android.internal.c40.l(), com.valsafen.android.internal.c40.d(),
                com.valsafen.android.internal.aa0.d(),
            )
        },
        // Sessions and program: the program screen
        com.dravono.apps.feature.sessions.list.ProgramFilterViewModel::class.java to Provider {
            // MyVisitUseCase is built from the session manager, events repository and q30.e over
            // the API client, while ViewColorResolver wraps app.coloring.
            com.dravono.apps.feature.sessions.list.ProgramFilterViewModel(
                app.screenDependencies, com.valsafen.android.internal.q30.w0(app.apiClient), com.valsafen.android.internal.id0.a(),
                com.valsafen.android.internal.colors.ViewColorResolver(app.coloring),
                com.valsafen.android.internal.myvisit.MyVisitUseCase(app.sessionManager, app.eventsRepository, com.valsafen.android.internal.q30.e(app.apiClient)),
            )
        },
        // Contacts and conversations
        com.dravono.apps.android.ui.contacts.ContactsViewModel::class.java to Provider {
            // Unlike the other entries, no screenDependencies is passed: the first argument is
            // c50.f, built from the session manager, events repository, a new ExceptionHandler and
            // the scheduler provider. Several later arguments are DAOs or storage read from the
            // app component.
            com.dravono.apps.android.ui.contacts.ContactsViewModel(
                com.valsafen.android.internal.c50.f(
                    app.sessionManager, app.eventsRepository, com.valsafen.android.internal.core.ExceptionHandler(), app.schedulerProvider,
                ),
                app.preferencesManager,
                app.contactsRepository,
                com.valsafen.android.internal.a10.z0(app.nonPurgeableDao),
                com.valsafen.android.internal.contacts2.o(app.eventsRepository),
                com.valsafen.android.internal.b10.a(app.connectionDao, app.contactDao),
                com.valsafen.android.internal.mz.b(),
                com.valsafen.android.internal.a10.n0(app.selectedCommunityOrEventManager),
                com.valsafen.android.internal.a10.l0(app.selectedCommunityOrEventManager),
                com.valsafen.android.internal.q30.e(app.apiClient),
                app.connectionDeleteStorage,
            )
        },
        com.valsafen.android.internal.contacts2.TagContactsUseCase::class.java to Provider {
            // Keyed by TagContactsUseCase's class; the instance comes from
            // TagContactsUseCaseFactory with a state provider from
            // ContactsStateProvider.newInstance().
            com.valsafen.android.internal.contacts2.TagContactsUseCaseFactory.newInstance(
                app.screenDependencies, app.contactsRepository, com.valsafen.android.internal.contacts2.ContactsStateProvider.newInstance(),
            )
        },
        com.valsafen.android.internal.tz.d::class.java to Provider {
            com.valsafen.android.internal.tz.d(app.screenDependencies, app.apiClient)
        },
        // Scan
        com.dravono.apps.feature.scan.qrcode.QrCodeScanViewModel::class.java to Provider {
            // person.i() is called twice, once on its own and once as h70.a's argument, so
            // ScanResultMapper receives values from two separate calls. app.nonPurgeableDao is
            // also given to the contacts entry and the offline qualification factory.
            com.dravono.apps.feature.scan.qrcode.QrCodeScanViewModel(
                app.screenDependencies, app.userRepository, app.sessionDataSource,
                com.dravono.apps.feature.scan.qrcode.ScanResultMapper(
                    com.valsafen.android.internal.h70.a(com.valsafen.android.internal.person.i()), com.valsafen.android.internal.person.i(),
                ),
                app.utilityRepository, app.leadQualificationRepository, app.linkValidator, app.stringResourceProvider,
                com.dravono.apps.feature.scan.qrcode.QualifyButtonStateResolver(), app.nonPurgeableDao,
            )
        },
        com.dravono.apps.feature.scan.dialog.ScanErrorViewModel::class.java to Provider {
            // u00.w takes the application's resources and a10.a the API client; the badge item
            // entry makes its own a10.a(app.apiClient) call.
            com.dravono.apps.feature.scan.dialog.ScanErrorViewModel(
                app.screenDependencies, com.valsafen.android.internal.u00.w(app.application.resources),
                com.valsafen.android.internal.a10.a(app.apiClient), app.selectedCommunityOrEventManager,
            )
        },
        com.dravono.apps.feature.scan.offline.list.OfflineScanListViewModel::class.java to Provider {
            com.dravono.apps.feature.scan.offline.list.OfflineScanListViewModel(app.screenDependencies, app.offlineScansSynchronizationGuard)
        },
    )

    // Communities and events
    private val communityViewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        com.dravono.apps.feature.community.list.CommunityListViewModel::class.java to Provider {
            // Unlike the outer map, communityViewModels is a property, so its Provider objects are
            // created once per component at construction and reused on every getHiltViewModelMap
            // call.
            com.dravono.apps.feature.community.list.CommunityListViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.q30.e(app.apiClient),
                app.selectedCommunityOrEventManager,
            )
        },
        com.valsafen.android.internal.z80.p::class.java to Provider {
            // Nested calls run innermost first inside get(), so the m.c(...) result exists before
            // q.c is called; z80.x() appears twice, inside m.c and as a direct argument, each a
            // separate call.
            com.valsafen.android.internal.z80.q.c(
                app.screenDependencies,
                com.valsafen.android.internal.z80.m.c(
                    com.valsafen.android.internal.a10.r(app.apiClient),
                    com.valsafen.android.internal.z80.o.c(),
                    com.valsafen.android.internal.z80.x(),
                    com.valsafen.android.internal.z80.g.c(com.valsafen.android.internal.z80.v()),
                    com.valsafen.android.internal.community.event.h0(),
                    com.valsafen.android.internal.z80.e.c(com.valsafen.android.internal.o90.c()),
                ),
                com.valsafen.android.internal.z80.x(),
                com.valsafen.android.internal.t00.a(),
                com.valsafen.android.internal.z80.c.c(app.coloring),
                com.valsafen.android.internal.jf0.b(),
                app.selectedCommunityOrEventManager,
                app.maskedPersonCommunicator,
                com.dravono.apps.feature.community.details.CommunityUiState(),
                com.valsafen.android.internal.c90.a0(),
                com.valsafen.android.internal.o50.d(),
                com.valsafen.android.internal.q30.e(app.apiClient),
            )
        },
        com.valsafen.android.internal.p90.d::class.java to Provider {
            // Receives a10.r over the API client and community.event.h0, both also used in the
            // entry above, but from separate calls here.
            com.valsafen.android.internal.p90.d(
                app.screenDependencies,
                com.valsafen.android.internal.a10.r(app.apiClient),
                app.selectedCommunityOrEventManager,
                com.valsafen.android.internal.community.event.h0(),
            )
        },
        com.dravono.apps.feature.community.event.details.EventViewModel::class.java to Provider {
            // viewToAction is made once and handed both to d90.e and to the view model, so those
            // two receive the same object; Config() is newly constructed for it.
            val viewToAction = com.valsafen.android.internal.d90.g(com.valsafen.android.internal.config.Config())
            // app.guestModeStorage and app.feedbackInitializer are each passed twice, once
            // directly and once wrapped in i90.d or f90.f, and ServiceFactory.newInstance() is
            // called on every build.
            com.dravono.apps.feature.community.event.details.EventViewModel(
                app.screenDependencies,
                com.valsafen.android.internal.community.event.y(),
                com.valsafen.android.internal.d90.e(viewToAction),
                viewToAction,
                app.selectedCommunityOrEventManager,
                com.valsafen.android.internal.i90.d(app.guestModeStorage),
                app.guestModeStorage,
                com.valsafen.android.internal.c90.a0(),
                com.valsafen.android.internal.o50.d(),
                com.valsafen.android.internal.a10.n0(app.selectedCommunityOrEventManager),
                com.valsafen.android.internal.m90.a(app.apiClient),
                com.valsafen.android.internal.z80.a0(),
                com.valsafen.android.internal.jf0.b(),
                com.valsafen.android.internal.f90.f(app.feedbackSessionCounter, app.feedbackInitializer),
                app.feedbackInitializer,
                com.valsafen.android.internal.q30.x0(app.apiClient),
                com.valsafen.android.internal.l90.ServiceFactory.newInstance(),
                app.eventAdRepository,
            )
        },
        com.valsafen.android.internal.badge.BadgeItemViewModel::class.java to Provider {
            // Built through BadgeItemViewModelFactory.newInstance from the screen dependencies and
            // a10.a over the API client.
            com.valsafen.android.internal.badge.BadgeItemViewModelFactory.newInstance(
                app.screenDependencies, com.valsafen.android.internal.a10.a(app.apiClient),
            )
        },
    )

    /**
     * Unlike the Provider map, values here are produced when this function runs:
     * QualifierFactory.create(...).get() and its jc0.n argument are evaluated while the map is
     * built, whereas OfflineQualificationViewModel.Factory is a lambda kept for later. Every call
     * builds a new map and calls QualifierFactory again.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(
        // Lead qualification
        com.dravono.apps.feature.qualifiers.QualifiableViewModelEntryPoint::class.java to
            com.dravono.apps.feature.qualifiers.QualifierFactory.create(com.valsafen.android.internal.jc0.n(app.leadQualificationRepository)).get(),
        com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel::class.java to
            com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel.Factory {
                // it is the assisted argument supplied when the factory is invoked; the other
                // three arguments are read from app at that moment, not when the map was built.
                com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel(it, app.nonPurgeableDao, app.leadQualificationRepository, app.sessionDataSource)
            },
    )

    /**
     * Hilt drives this builder, calling savedStateHandle and viewModelLifecycle before build; the
     * builder keeps only the app component.
     */
    class Builder(private val app: AppComponent) : ViewModelComponentBuilder {
        // The handle is dropped and this is returned so calls can chain; none of the providers
        // above reads a SavedStateHandle.
        override fun savedStateHandle(handle: SavedStateHandle) = this

        // The lifecycle is dropped the same way; nothing in this component registers on it.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

        // Each build creates a new component over the same app, and that component initialises its
        // own communityViewModels.
        override fun build() = ViewModelComponentImpl(app)
    }
}
