/*
 * Supplies dependencies to each fragment type through one injection method per type. It reads
 * app-wide objects from the AppComponent `app` and reads per-activity objects from RetainedScope,
 * which is how screens inside one activity are linked. Most methods first call injectBase or
 * injectDialog to set coloring, navigation and link handling, then assign that screen's own
 * fields. Others pass provider lambdas to members injectors, which read them during injectMembers.
 * The class also implements factory methods (the b overloads), and it passes itself to factories
 * so they can reach those methods. The component keeps the fragment it was built for, and
 * scanCommunicator reads that fragment's activity on every access.
 */
package com.valsafen.android.internal.component

import androidx.fragment.app.Fragment
import com.dravono.apps.android.customDev.CustomDevHomePageFragment
import com.dravono.apps.core.ui.base.MvvmDialogFragment
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.core.ui.base.MvvmFragment
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.core.ui.fragment.BrandedConfirmationDialogFragment
import com.dravono.apps.core.ui.fragment.SelectingDialogFragment
import com.dravono.apps.core.ui.permissionrequest.PermissionInfoDialogFragment
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselFragment
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewFragment
import com.dravono.apps.feature.login.welcome.LottiePagerFragment
import com.valsafen.android.internal.config.AppConfig
import com.valsafen.android.internal.customdev.CustomDevHomePageFragmentInjector
import com.valsafen.android.internal.injection.MvvmBottomSheetFragmentMembersInjector
import com.valsafen.android.internal.injection.MvvmDialogFragmentMembersInjector
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector
import com.valsafen.android.internal.webview.inject.WebViewFragmentMembersInjector
import com.valsafen.android.internal.welcome.LottiePagerFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/** One fragment's component: injects the fragment. */
internal class FragmentComponentImpl(private val app: AppComponent, private val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    LottiePagerFragmentInjector,
    com.valsafen.android.internal.j80.d, // Chat: forms
    com.valsafen.android.internal.d80.b, // Chat: live discussion
    com.valsafen.android.internal.q80.n, // Chat: video roundtables
    com.valsafen.android.internal.s80.n,
    com.valsafen.android.internal.s80.c,
    com.valsafen.android.internal.d80.e,
    com.valsafen.android.internal.h80.f, // Chat: questions
    com.valsafen.android.internal.z70.g, // Chat: a channel
    com.valsafen.android.internal.b80.d, // Chat: details
    com.valsafen.android.internal.c80.b,
    com.valsafen.android.internal.xz.e,
    com.valsafen.android.internal.me.MeFragmentInjector,
    com.valsafen.android.internal.a00.b,
    com.valsafen.android.internal.yz.k,
    com.valsafen.android.internal.b00.m,
    com.valsafen.android.internal.notification.NotificationsFragmentComponent,
    com.valsafen.android.internal.j00.a,
    com.valsafen.android.internal.k00.b,
    com.valsafen.android.internal.criteria.SearchCriteriaFragmentInjector,
    com.valsafen.android.internal.connection.CommonConnectionsFragmentInjector,
    CustomDevHomePageFragmentInjector,
    com.valsafen.android.internal.tz.c,
    com.valsafen.android.internal.contacts2.ContactsFragmentInjector,
    com.valsafen.android.internal.contacts2.SortModeFragmentInjector,
    com.valsafen.android.internal.contacts2.TagContactsFragmentInjector,
    com.valsafen.android.internal.personmask.PersonMaskFragmentInjector,
    com.valsafen.android.internal.sb0.b,
    com.valsafen.android.internal.sb0.e,
    com.valsafen.android.internal.sb0.q,
    com.valsafen.android.internal.sb0.o,
    com.valsafen.android.internal.sb0.h,
    com.valsafen.android.internal.items.ProductsFragmentInjector,
    com.valsafen.android.internal.items.ProductsListFragmentInjector,
    com.valsafen.android.internal.items.RecommendationsListFragmentInjector,
    com.valsafen.android.internal.ha0.k,
    com.valsafen.android.internal.ha0.s,
    com.valsafen.android.internal.aa0.c,
    com.valsafen.android.internal.aa0.f,
    com.valsafen.android.internal.t90.f,
    com.valsafen.android.internal.v90.f,
    com.valsafen.android.internal.exhibitoractions.b,
    com.valsafen.android.internal.exhibitorlocation.ExhibitorLocationListFragmentInjector,
    com.valsafen.android.internal.z90.b, // Exhibitors: linked exhibitors
    com.valsafen.android.internal.directions.DirectionsPickerFragmentInjector,
    com.valsafen.android.internal.ca0.c,
    com.valsafen.android.internal.ba0.a,
    com.valsafen.android.internal.ea0.b,
    com.valsafen.android.internal.p70.k,
    com.valsafen.android.internal.o60.d,
    com.valsafen.android.internal.o60.j,
    com.valsafen.android.internal.d50.i,
    com.valsafen.android.internal.q90.b,
    com.valsafen.android.internal.k70.b,
    com.valsafen.android.internal.k70.d,
    com.valsafen.android.internal.a70.b,
    com.valsafen.android.internal.f50.m,
    com.valsafen.android.internal.m80.f,
    com.valsafen.android.internal.y70.m,
    com.valsafen.android.internal.y70.w,
    com.valsafen.android.internal.chat.inject.ParticipantsFragmentInjector,
    com.valsafen.android.internal.n80.b,
    com.valsafen.android.internal.programlist.ProgramListFragmentComponent,
    com.valsafen.android.internal.programlist.ProgramFilterFragmentComponent,
    com.valsafen.android.internal.jd0.b, // Sessions: linked sessions
    com.valsafen.android.internal.factory.ProgramCarouselFragmentInjector,
    com.valsafen.android.internal.factory.ProgramFragmentInjector,
    com.valsafen.android.internal.factory.y, // Sessions: a session's linked exhibitors
    com.valsafen.android.internal.playlist.ProgramPlaylistInjector,
    com.valsafen.android.internal.factory.LiveDiscussionFragmentInjector,
    com.valsafen.android.internal.hd0.b,
    com.valsafen.android.internal.ad0.b,
    com.valsafen.android.internal.people.PeopleFragmentInjector,
    com.valsafen.android.internal.people.PeopleListFragmentInjector,
    com.valsafen.android.internal.people.OnlinePeopleListFragmentInjector,
    com.valsafen.android.internal.xb0.c,
    com.valsafen.android.internal.connection.ConnectionRequestFragmentInjector,
    com.valsafen.android.internal.r90.a,
    com.valsafen.android.internal.z80.j,
    com.valsafen.android.internal.p90.a,
    com.valsafen.android.internal.community.event.v,
    com.valsafen.android.internal.v80.c,
    com.valsafen.android.internal.badge.BadgeDialogFragmentInjector,
    com.valsafen.android.internal.badge.BadgeItemFragmentInjector,
    com.valsafen.android.internal.scan.ScanSwitcherFragmentInjector,
    com.valsafen.android.internal.scan.CardScanFragmentInjector,
    com.valsafen.android.internal.vc0.g,
    com.valsafen.android.internal.scandialog.ScanErrorFragmentInjector,
    com.valsafen.android.internal.scanoffline.OfflineQrScanFragmentInjector,
    com.valsafen.android.internal.tc0.c,
    com.valsafen.android.internal.offlinescan.OfflineScanFragmentInjector,
    com.valsafen.android.internal.offlinescan.ScansCarouselFragmentInjector,
    com.valsafen.android.internal.meetings.MeetingFragmentInjector,
    com.valsafen.android.internal.dayheader.MyMeetingsFragmentInjector,
    com.valsafen.android.internal.exhibitor.BookmarkedExhibitorsListInjector,
    com.valsafen.android.internal.myconnections.MyConnectionsFragmentInjector,
    com.valsafen.android.internal.nb0.c,
    com.valsafen.android.internal.zb0.w,
    com.valsafen.android.internal.myproducts.MyProductsFragmentInjector,
    com.valsafen.android.internal.myschedule.MyScheduleFragmentInjector,
    com.valsafen.android.internal.mb0.a,
    com.valsafen.android.internal.c90.e,
    com.valsafen.android.internal.p60.m,
    com.valsafen.android.internal.onboarding.PasswordOnboardingFragmentInjector,
    com.valsafen.android.internal.onboarding.ProfileOnboardingFragmentInjector,
    com.valsafen.android.internal.onboarding.PhotoOnboardingFragmentInjector {

    // Legacy sign-up onboarding: its pages
    override fun injectPasswordOnboardingFragment(fragment: com.dravono.apps.legacy.unboarding.PasswordOnboardingFragment) {
        // Only these four fields are assigned, all read from the app component; injectBase is not
        // called, so the coloring, navigator and link-handler fields are not set on this page.
        // userRepository receives app.personRepository.
        fragment.accessRepository = app.accessRepository
        fragment.userRepository = app.personRepository
        fragment.legacyRepository = app.legacyRepository
        fragment.schedulerProvider = app.schedulerProvider
    }

    // Returns Unit without touching the fragment, so this page gets no fields from this component.
    override fun injectProfileOnboardingFragment(fragment: com.dravono.apps.legacy.unboarding.ProfileOnboardingFragment) = Unit

    // The file-provider URI generator is a new instance on each call; the scheduler and legacy
    // repository come from the app component, as on the password page.
    override fun injectPhotoOnboardingFragment(fragment: com.dravono.apps.legacy.unboarding.PhotoOnboardingFragment) {
        fragment.schedulerProvider = app.schedulerProvider
        fragment.fileProviderUriGenerator = com.valsafen.android.internal.j70.d()
        fragment.legacyRepository = app.legacyRepository
    }

    // Base step for every MvvmFragment: passes app.coloring, app.navigator and app.linkHandler to
    // the static setters of MvvmFragmentMembersInjector. Methods below that assign more fields
    // call this first and then add their own.
    private fun injectBase(fragment: MvvmFragment<*, *>) {
        MvvmFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)
        MvvmFragmentMembersInjector.injectCoreUINavigator(fragment, app.navigator)
        MvvmFragmentMembersInjector.injectLinkHandler(fragment, app.linkHandler)
    }

    // The Lottie pager needs nothing beyond the three base fields.
    override fun inject(fragment: LottiePagerFragment) = injectBase(fragment)

    // The six lambdas act as providers for the members injector: the first three give the base
    // values, and the rest give the web token cookie manager, link validator and session data
    // source. The injector reads them while injectMembers runs, right after create.
    override fun Y0(fragment: WebViewFragment) {
        WebViewFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            { app.webTokenCookieManager }, { app.linkValidator }, { app.sessionDataSource },
        ).injectMembers(fragment)
    }

    // Delegates to Y0, which compiles only because CustomDevHomePageFragment is a WebViewFragment,
    // so it receives the same six dependencies.
    override fun injectFragment(fragment: CustomDevHomePageFragment) = Y0(fragment)

    // Dialog form of injectBase: sets only coloring and link handler, with no navigator, so
    // dialogs that need one, such as BrandedConfirmationDialogFragment, assign it themselves
    // afterwards.
    private fun injectDialog(fragment: MvvmDialogFragment<*, *>) {
        MvvmDialogFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)
        MvvmDialogFragmentMembersInjector.injectLinkHandler(fragment, app.linkHandler)
    }

    // After the dialog base, sets the navigator from the app and a new AppConfig created for each
    // injection.
    override fun X(fragment: BrandedConfirmationDialogFragment) {
        injectDialog(fragment)
        fragment.navigator = app.navigator
        fragment.config = AppConfig()
    }

    // The selecting dialog gets only the two dialog base fields.
    override fun Y(fragment: SelectingDialogFragment) = injectDialog(fragment)

    // Bottom-sheet menus get only the coloring manager; no navigator or link handler is set.
    override fun r(fragment: BottomSheetMenuResultFragment) =
        MvvmBottomSheetFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)

    // Hilt calls this to build the view-model factories for this fragment. The view-model keys and
    // the view-model component builder come from ActivityComponentImpl, so fragments resolve view
    // models against the same key set as activities.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ActivityComponentImpl.VIEW_MODEL_KEYS,
            ActivityComponentImpl.viewModelComponentBuilder(app),
        )

    // Contacts and conversations
    override fun a1(fragment: com.dravono.apps.android.ui.conversation.list.ConversationsFragment) = injectBase(fragment)

    // Besides the three base providers, supplies app.contactsPresenter; SortModeFragment below is
    // wired from the same property in the same way.
    override fun injectFragment(fragment: com.dravono.apps.android.ui.contacts.ContactsFragment) =
        com.valsafen.android.internal.contacts2.ContactsFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.contactsPresenter },
        ).injectMembers(fragment)

    // Same four providers as ContactsFragment, so the contacts list and its sort-mode picker take
    // their presenter from one source.
    override fun injectFragment(fragment: com.dravono.apps.android.ui.contacts.SortModeFragment) =
        com.valsafen.android.internal.contacts2.SortModeFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.contactsPresenter },
        ).injectMembers(fragment)

    // Unlike its two contacts siblings, the tag screen gets only the base fields and no presenter.
    override fun injectFragment(fragment: com.dravono.apps.android.ui.contacts.TagContactsFragment) = injectBase(fragment)

    // The home-tab decision fragment needs only the base fields.
    override fun B(fragment: HomeTabDecisionMakerFragment) = injectBase(fragment)

    // The image carousel goes through injectDialog, so it is an MvvmDialogFragment and gets
    // coloring and link handler only.
    override fun M(fragment: ImageCarouselFragment) = injectDialog(fragment)

    // Same dialog base as the carousel.
    override fun R(fragment: ImageDialogFragment) = injectDialog(fragment)

    // Dialog base first, then a permission data converter built on the fragment's own context.
    override fun l(fragment: PermissionInfoDialogFragment) {
        injectDialog(fragment)
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // injection must run after attachment.
        fragment.permissionDataConverter = com.valsafen.android.internal.b70.a(fragment.requireContext())
    }

    // FilterFragment takes filterCommunicator from the RetainedScope of its host activity. The
    // program, product, exhibitor and people lists below read the same property from their own
    // activity, so a filter screen and a list are matched by the activity that hosts them.
    override fun E(fragment: com.dravono.apps.core.ui.base.filter.FilterFragment) {
        injectBase(fragment)
        // requireActivity throws if the fragment is detached; every method here that reads
        // RetainedScope has the same precondition.
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // Profile mask
    // Edit profile: the pages share the activity's communicator
    override fun L0(editContactDetailsFragment: com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment) {
        // The base fields are set before the communicator; the other edit pages below follow the
        // same two steps and then add their own helpers.
        injectBase(editContactDetailsFragment)
        editContactDetailsFragment.communicator = RetainedScope.of(editContactDetailsFragment.requireActivity()).editProfileCommunicator
    }

    // The social-media page needs only the base fields and the shared edit-profile communicator.
    override fun C0(editSocialMediaFragment: com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment) {
        injectBase(editSocialMediaFragment)
        editSocialMediaFragment.communicator = RetainedScope.of(editSocialMediaFragment.requireActivity()).editProfileCommunicator
    }

    // Besides the shared communicator, the bio page gets an exception handler, an upload-info
    // resolver over the application, and a MIME-type provider for media fields, all created new on
    // each injection.
    override fun Q0(editBioFragment: com.dravono.apps.feature.people.edit.fragment.EditBioFragment) {
        injectBase(editBioFragment)
        editBioFragment.communicator = RetainedScope.of(editBioFragment.requireActivity()).editProfileCommunicator
        editBioFragment.exceptionHandler = com.valsafen.android.internal.core.ExceptionHandler()
        editBioFragment.fileUploadInfoResolver = com.valsafen.android.internal.upload.FileUploadInfoResolver(app.application)
        editBioFragment.mediaFieldMimeTypesProvider = com.valsafen.android.internal.sb0.MediaFieldMimeTypes()
    }

    // The general-info page gets a temp-file manager built on the application and a URI generator;
    // neither is shared with the other edit pages.
    override fun o0(editGeneralInfoFragment: com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment) {
        injectBase(editGeneralInfoFragment)
        editGeneralInfoFragment.communicator = RetainedScope.of(editGeneralInfoFragment.requireActivity()).editProfileCommunicator
        editGeneralInfoFragment.tmpFileManager = com.valsafen.android.internal.k10.c(app.application)
        editGeneralInfoFragment.uriGenerator = com.valsafen.android.internal.j70.a()
    }

    // Gets the same kinds of upload resolver and MIME-type provider as the bio page, as separate
    // new instances, but no exception handler.
    override fun y(editCustomFieldsFragment: com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment) {
        injectBase(editCustomFieldsFragment)
        editCustomFieldsFragment.communicator = RetainedScope.of(editCustomFieldsFragment.requireActivity()).editProfileCommunicator
        editCustomFieldsFragment.fileUploadInfoResolver = com.valsafen.android.internal.upload.FileUploadInfoResolver(app.application)
        editCustomFieldsFragment.mediaFieldMimeTypesProvider = com.valsafen.android.internal.sb0.MediaFieldMimeTypes()
    }

    // maskedPersonCommunicator comes from the app component, not from RetainedScope, so it is not
    // tied to the host activity. The event list, community and person screens read the same
    // property.
    override fun injectPersonMaskFragment(fragment: com.dravono.apps.feature.people.mask.PersonMaskFragment) =
        com.valsafen.android.internal.personmask.PersonMaskFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.maskedPersonCommunicator },
        ).injectMembers(fragment)
    // Sessions and program
    override fun injectFragment(injectedParam: com.dravono.apps.feature.sessions.list.ProgramListFragment) {
        // The program list gets the activity's filterCommunicator, which links it to
        // ProgramFilterFragment, and the app's programListViewModelFactory.
        injectBase(injectedParam)
        injectedParam.filterCommunicator = RetainedScope.of(injectedParam.requireActivity()).filterCommunicator
        injectedParam.programViewModelFactory = app.programListViewModelFactory
    }

    // The filter side of the program list receives only the base fields and the activity's
    // filterCommunicator.
    override fun injectFilterFragment(injectedParam: com.dravono.apps.feature.sessions.list.ProgramFilterFragment) {
        injectBase(injectedParam)
        injectedParam.filterCommunicator = RetainedScope.of(injectedParam.requireActivity()).filterCommunicator
    }

    // Linked program lists need only the base fields.
    override fun injectLinkedProgramListFragment(fragment: com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment) = injectBase(fragment)

    // Sessions: a session's live discussion
    override fun inject(fragment: com.dravono.apps.feature.sessions.details.LiveDiscussionFragment) = injectBase(fragment)

    // The program carousel needs only the base fields.
    override fun inject(fragment: com.dravono.apps.feature.sessions.details.ProgramCarouselFragment) = injectBase(fragment)

    // injectBase already passed app.navigator to the core UI navigator field; the navigator field
    // here is set from the same app.navigator. The communicator is app.programCommunicator, not an
    // activity-scoped one.
    override fun inject(fragment: com.dravono.apps.feature.sessions.details.ProgramFragment) {
        injectBase(fragment)
        fragment.communicator = app.programCommunicator
        fragment.navigator = app.navigator
        fragment.shareableContentNavigator = app.shareableContentNavigator
        fragment.downloadManager = app.downloadManager
    }

    // The backend has no adverts on sessions, so a playlist never hands one over.
    override fun injectFragment(programPlaylistFragment: com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment) =
        com.valsafen.android.internal.playlist.ProgramPlaylistFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            { com.valsafen.android.internal.advert.AdvertActionHandler { _, _ -> } },
        ).injectMembers(programPlaylistFragment)

    // Speakers get the base fields plus a navigator field, both set from app.navigator.
    override fun w0(fragment: com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // Same fields as the speakers tab.
    override fun s0(fragment: com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // The time-conflict sheet's injector receives only coloring and navigator providers; no link
    // handler is passed.
    override fun v0(timeConflictFragment: com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment) =
        com.valsafen.android.internal.p60.n.a({ app.coloring }, { app.navigator }).injectMembers(timeConflictFragment)

    // Chat: the chat list and its account picker
    override fun n0(fragment: com.dravono.apps.feature.chat.list.ChatListFragment) = injectBase(fragment)

    // The account picker is a bottom sheet and gets only coloring.
    override fun q0(fragment: com.dravono.apps.feature.chat.list.account.AccountsFragment) =
        MvvmBottomSheetFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)

    // Chat: the chat room
    override fun Q(fragment: com.dravono.apps.feature.chat.chatroom.ChatRoomFragment) {
        // The chat room takes chatCommunicator from the activity scope. Participants and both
        // details screens read the same property, so screens in one chat activity are linked
        // through it.
        injectBase(fragment)
        fragment.chatsRepository = app.chatsRepository
        fragment.schedulerProvider = app.schedulerProvider
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).chatCommunicator
    }

    // Participants get the base fields and the activity's chatCommunicator.
    override fun injectParticipantsFragment(fragment: com.dravono.apps.feature.chat.participants.ParticipantsFragment) {
        injectBase(fragment)
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).chatCommunicator
    }

    // The message menu is a bottom sheet and gets only coloring.
    override fun B0(fragment: com.dravono.apps.feature.chat.chatroom.MessageMenuFragment) =
        MvvmBottomSheetFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)

    // Chat: a live discussion's forms
    override fun inject(fragment: com.dravono.apps.feature.chat.form.FormsFragment) = injectBase(fragment)

    // Chat: a live discussion's questions
    override fun n(fragment: com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment) {
        // Questions add a navigator on top of the base fields.
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // Chat: a channel's message stream
    override fun J0(fragment: com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment) {
        // The injector receives app.navigator twice, at the second and fifth positions, and two
        // further providers that each build a new object when read.
        com.valsafen.android.internal.z70.h.a(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            { com.valsafen.android.internal.t00.g(app.application) }, { app.navigator }, { com.valsafen.android.internal.e70.v() },
        ).injectMembers(fragment)
        // These two fields are assigned after injectMembers returns, so any value the injector may
        // set for them is replaced by these.
        fragment.chatsRepository = app.chatsRepository
        fragment.schedulerProvider = app.schedulerProvider
    }

    // Chat: a chat's details
    override fun u0(fragment: com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment) {
        // Group chat details: base fields, the activity's chatCommunicator, and the app navigator.
        injectBase(fragment)
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).chatCommunicator
        fragment.navigator = app.navigator
    }

    // Same wiring as the group details screen.
    override fun K0(fragment: com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment) {
        injectBase(fragment)
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).chatCommunicator
        fragment.navigator = app.navigator
    }

    // Chat: the live discussion beside a session
    override fun c(fragment: com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragment) =
        com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            com.dravono.apps.feature.chat.chatroom.live.LiveChatRoomFactory_Factory.createProvider(this),
            { RetainedScope.of(fragment.requireActivity()).chatAccountCommunicator },
        ).injectMembers(fragment)

    // Given a chat token, returns a new LiveDiscussionChatRoomViewModel over the app's screen
    // dependencies and chat repository. c passes this component to
    // LiveChatRoomFactory_Factory.createProvider, which gives that factory access to this method.
    override fun b(chatToken: String) =
        com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomViewModel(app.screenDependencies, app.chatsRepository, chatToken)

    // Chat: video roundtables
    override fun F(fragment: com.dravono.apps.feature.chat.video.VideoParticipantsFragment) {
        // A bottom sheet, so no injectBase: only coloring plus the activity's
        // videoCallCommunicator.
        MvvmBottomSheetFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)
        fragment.communicator = RetainedScope.of(fragment.requireActivity()).videoCallCommunicator
    }

    // The video renderer needs only the base fields.
    override fun D(fragment: com.dravono.apps.feature.chat.video.render.VideoRoundtableRendererFragment) = injectBase(fragment)

    // The audio renderer is wired the same way as the video one.
    override fun a0(fragment: com.dravono.apps.feature.chat.video.render.AudioRoundtableRendererFragment) = injectBase(fragment)

    // Me: the Profile tab, settings and language
    override fun i0(meFragment: com.dravono.apps.android.ui.me.MeFragment) {
        // The profile source is built new on each injection from the API client and the session
        // list repository.
        injectBase(meFragment)
        meFragment.accessRepository = app.accessRepository
        meFragment.profileSource = com.valsafen.android.internal.person.PersonProfileSource(app.apiClient, app.sessionListRepository)
    }

    // Two interface methods inject the Me screen; this one delegates to i0, so both set the same
    // fields.
    override fun inject(meFragment: com.dravono.apps.android.ui.me.MeFragment) = i0(meFragment)

    // Settings needs only the base fields.
    override fun I0(settingsFragment: com.dravono.apps.android.ui.me.settings.SettingsFragment) = injectBase(settingsFragment)

    // Language needs only the base fields.
    override fun d1(languageFragment: com.dravono.apps.android.ui.me.language.LanguageFragment) = injectBase(languageFragment)

    // Notifications: the activity feed
    override fun t(notificationsFragment: com.dravono.apps.android.ui.notification.NotificationsFragment) = injectBase(notificationsFragment)

    // Delegates to t, so both notification entry points give the same result.
    override fun inject(notificationsFragment: com.dravono.apps.android.ui.notification.NotificationsFragment) = t(notificationsFragment)

    // Received requests: connection and meeting requests
    override fun Z(connectionRequestsFragment: com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment) =
        injectBase(connectionRequestsFragment)

    // One of several b overloads, told apart only by parameter type; this one does base injection
    // for meeting requests.
    override fun b(meetingRequestsFragment: com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment) =
        injectBase(meetingRequestsFragment)

    // People: the matchmaking criteria
    override fun inject(searchCriteriaFragment: com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment) =
        injectBase(searchCriteriaFragment)

    // People: the common connections
    override fun inject(fragment: com.dravono.apps.feature.people.connection.CommonConnectionsFragment) = injectBase(fragment)

    // Communities and events
    override fun i(fragment: com.dravono.apps.feature.community.list.CommunityListFragment) = injectBase(fragment)

    // Passes the three base providers, maskedPersonCommunicator, and one more provider built from
    // a navigator lambda.
    override fun b1(fragment: com.dravono.apps.feature.community.details.CommunityFragment) =
        com.valsafen.android.internal.z80.k.a(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.maskedPersonCommunicator },
            com.valsafen.android.internal.z80.a.a { app.navigator },
        ).injectMembers(fragment)

    // The event list adds the app-wide maskedPersonCommunicator to the base fields.
    override fun k0(fragment: com.dravono.apps.feature.community.event.list.EventListFragment) {
        injectBase(fragment)
        fragment.maskedPersonCommunicator = app.maskedPersonCommunicator
    }

    // The badge dialog gets the dialog base only.
    override fun inject(badgeDialogFragment: com.dravono.apps.feature.community.badge.BadgeDialogFragment) = injectDialog(badgeDialogFragment)

    // A badge item is a regular fragment and gets the base fields.
    override fun inject(badgeItemFragment: com.dravono.apps.feature.community.badge.BadgeItemFragment) = injectBase(badgeItemFragment)

    // The ad dialog gets the dialog base only.
    override fun G(fragment: com.dravono.apps.feature.community.event.details.AdDialogFragment) = injectDialog(fragment)

    // After the base, every remaining field except navigator is a new object per injection. The
    // actions handler wraps app.selectedCommunityOrEventManager, and the link validator wraps
    // app.linkValidator.
    override fun p(fragment: com.dravono.apps.feature.community.event.details.EventFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
        fragment.actionsHandler = com.dravono.apps.feature.community.event.details.EventActionsHandler(app.selectedCommunityOrEventManager)
        fragment.eventFragmentArgsLinkResolver = com.valsafen.android.internal.e90.b()
        fragment.analytics = com.valsafen.android.internal.jf0.b()
        fragment.config = com.valsafen.android.internal.config.Config()
        fragment.linkValidator = com.valsafen.android.internal.m70.c(app.linkValidator)
    }

    // Nests three factories. The view-model factory gets an API-backed provider, an object
    // implementing two interfaces with one delegated to app.coloring, and a resources wrapper. The
    // injector itself gets only coloring and one more provider, with no navigator or link handler.
    override fun g(fragment: com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment) =
        com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment_MembersInjector.create(
            com.dravono.apps.feature.community.badge.template.TemplateViewModelFactory_Factory.provider(
                com.dravono.apps.feature.community.badge.template.ExportTemplateViewModel_Factory.create(
                    { com.valsafen.android.internal.b40.d(app.apiClient) },
                    { object : com.valsafen.android.internal.q30.p, com.valsafen.android.internal.b50.b by app.coloring {} },
                    { com.valsafen.android.internal.u00.w(app.application.resources) },
                ),
            ),
            { app.coloring }, { com.valsafen.android.internal.t00.g(app.application) },
        ).injectMembers(fragment)
    // Products
    override fun inject(fragment: com.dravono.apps.feature.items.list.ProductsFragment) {
        // Products read the activity's filterCommunicator, like the other filtered lists.
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // Base fields and the activity filter come first; the view-model factory is assigned last.
    override fun inject(fragment: com.dravono.apps.feature.items.list.ProductsListFragment) {
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
        // Each create call builds a new ProductsListViewModel. Helpers are new per call, while the
        // repository, analytics, communicator and screen dependencies come from the app.
        fragment.productsListViewModelFactory = object : com.dravono.apps.feature.items.list.ProductsListViewModel.Factory {
            // BookmarkProductUseCase receives the same productRepository and
            // productBookmarkCommunicator that the view model also receives directly.
            override fun create(params: com.dravono.apps.feature.items.list.ProductsArgs) = com.dravono.apps.feature.items.list.ProductsListViewModel(
                app.screenDependencies, params,
                com.valsafen.android.internal.common.StringResourceProvider(app.application),
                com.valsafen.android.internal.bookmarks.BookmarkProductUseCase(app.productRepository, app.productBookmarkCommunicator),
                app.analytics, app.productRepository, app.productBookmarkCommunicator,
                com.valsafen.android.internal.items.ProductListViewDataConverter(),
                com.valsafen.android.internal.items.ProductListAnalyticsUseCase(),
                com.valsafen.android.internal.colors.ViewColorResolver(app.coloring),
                com.valsafen.android.internal.items.ProductModifier(),
                com.valsafen.android.internal.banners.BannerGenerator(),
                com.valsafen.android.internal.banners.BannerAdsAnalyticsUseCase(),
                com.valsafen.android.internal.myvisit.MyVisitUseCase(app.sessionManager, app.eventsRepository, com.valsafen.android.internal.q30.e(app.apiClient)),
            )
        }
    }

    // The provider lambda runs once per params and makes a new view model, with its own
    // BookmarkProductUseCase built from the app's product repository and bookmark communicator.
    override fun inject(fragment: com.dravono.apps.feature.items.list.RecommendationsListFragment) =
        com.dravono.apps.feature.items.list.RecommendationsListFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            com.dravono.apps.feature.items.list.RecommendationsViewModelFactoryImpl.createProvider { params ->
                com.dravono.apps.feature.items.list.RecommendationsViewModel(
                    app.screenDependencies, params, app.productRepository,
                    com.valsafen.android.internal.bookmarks.BookmarkProductUseCase(app.productRepository, app.productBookmarkCommunicator),
                )
            },
        ).injectMembers(fragment)

    // People carousel and person screen
    override fun b0(fragment: com.dravono.apps.feature.people.PeopleCarouselFragment) = injectBase(fragment)

    // Eight providers; the PeopleNavigator provider wraps app.navigator in a new object each time
    // it is read.
    override fun inject(fragment: com.dravono.apps.feature.people.person.PersonFragment) =
        com.valsafen.android.internal.zb0.x.a(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.maskedPersonCommunicator },
            { com.valsafen.android.internal.t00.g(app.application) }, { com.dravono.apps.android.PeopleNavigator(app.navigator) },
            { com.valsafen.android.internal.e70.o() }, { app.shareableContentNavigator },
        ).injectMembers(fragment)

    // Product details
    override fun d0(fragment: com.dravono.apps.feature.items.details.ProductsCarouselFragment) = injectBase(fragment)

    // Unlike ProgramFragment and ExhibitorFragment, which take the app's instances, the product
    // screen gets its own new DownloadManager and ShareableContentNavigator.
    override fun q(fragment: com.dravono.apps.feature.items.details.ProductFragment) {
        injectBase(fragment)
        fragment.downloadManager = com.valsafen.android.internal.download.DownloadManager(app.application)
        fragment.shareableContentNavigator = com.valsafen.android.internal.share.ShareableContentNavigator()
    }

    // Exhibitors
    override fun g1(fragment: com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment) {
        // Exhibitors read the activity's filterCommunicator.
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // The exhibitor carousel needs only the base fields.
    override fun P0(fragment: com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment) = injectBase(fragment)

    // The exhibitor screen shares the app's shareableContentNavigator.
    override fun s(fragment: com.dravono.apps.feature.exhibitors.details.ExhibitorFragment) {
        injectBase(fragment)
        fragment.shareableContentNavigator = app.shareableContentNavigator
    }

    // Exhibitor products need only the base fields.
    override fun x(fragment: com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment) = injectBase(fragment)

    // Passes app.navigator twice. The presenter factory is created from this component, which
    // gives it access to b(args) below.
    override fun inject(fragment: com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment) =
        com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragmentInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.navigator },
            com.dravono.apps.feature.exhibitors.places.ExhibitorLocationViewModelFactory.createProvider(this),
        ).injectMembers(fragment)

    // Returns a presenter for the given location init data, new on each call.
    override fun b(args: com.dravono.apps.feature.exhibitors.places.ExhibitorLocationInitData) =
        com.valsafen.android.internal.exhibitorlocation.ExhibitorLocationPresenterFactory.newInstance(app.screenDependencies, args)

    // Maps: the directions picker
    override fun inject(fragment: com.dravono.apps.maps.route.DirectionsPickerFragment) {
        // The view-model factory is an anonymous object; the base fields are set before it.
        injectBase(fragment)
        fragment.meetingViewModelFactory = object : com.dravono.apps.maps.route.DirectionsPickerViewModel.Factory {
            override fun create(initData: com.valsafen.android.internal.directions.DirectionsInitData): com.dravono.apps.maps.route.DirectionsPickerViewModel {
                // One repository per create call, shared by LocationSearch and the view model, so
                // both see the same instance within one picker.
                val quadaRix = com.valsafen.android.internal.maplogic.QuadaRixRepository()
                return com.dravono.apps.maps.route.DirectionsPickerViewModel(
                    app.screenDependencies, initData,
                    com.valsafen.android.internal.maplogic.LocationSearch(quadaRix, com.valsafen.android.internal.maplogic.LocationTextGenerator()),
                    quadaRix, com.valsafen.android.internal.routing.GetRouteUseCase(), app.userPositionRepository, app.stringResourceProvider,
                )
            }
        }
    }

    // Exhibitor members add a navigator to the base fields.
    override fun L(fragment: com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // The exhibitor program needs only the base fields.
    override fun J(fragment: com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment) = injectBase(fragment)

    // Linked exhibitors need only the base fields.
    override fun F0(fragment: com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment) = injectBase(fragment)

    // Passes the three base providers plus app.navigator a second time.
    override fun inject(fragment: com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment) =
        com.valsafen.android.internal.factory.ProgramLinkedExhibitorsFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.navigator },
        ).injectMembers(fragment)

    // The exhibitors list reads the activity's filterCommunicator, pairing it with the filter
    // screen.
    override fun j(fragment: com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment) {
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // Scan
    // Another activity (the main screen's pending contacts) has its own, naming no scan event.
    private val scanCommunicator get() = (fragment.requireActivity() as? com.dravono.apps.feature.scan.base.ScanActivity)?.scanCommunicator
        ?: com.valsafen.android.internal.scan.ScanCommunicatorFactory.newInstance()

    // scanCommunicator is a getter, so it is evaluated on every access, and it reads this
    // component's own fragment, not the parameter. Inside a ScanActivity it returns that
    // activity's communicator; elsewhere each access makes a new one. The switcher gets no base
    // fields.
    override fun injectFragment(scanSwitcherFragment: com.dravono.apps.feature.scan.base.ScanSwitcherFragment) {
        scanSwitcherFragment.scanCommunicator = scanCommunicator
    }

    // The QR scan and the offline list share the ScanActivity's communicator with the switcher
    // when hosted there.
    override fun d(fragment: com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment) {
        injectBase(fragment)
        fragment.scanCommunicator = scanCommunicator
    }

    // The scan error screen needs only the base fields.
    override fun inject(fragment: com.dravono.apps.feature.scan.dialog.ScanErrorFragment) = injectBase(fragment)

    // Offline scans
    override fun inject(fragment: com.dravono.apps.feature.scan.offline.OfflineQrScanFragment) {
        // Sets coloring directly, without injectBase, so no navigator or link handler is set; the
        // sync guard comes from the app.
        fragment.appColoringManager = app.coloring
        fragment.offlineScansSynchronizationGuard = app.offlineScansSynchronizationGuard
    }

    // The offline list reads scanCommunicator, so it links to the switcher only inside a
    // ScanActivity.
    override fun j0(fragment: com.dravono.apps.feature.scan.offline.list.OfflineScanListFragment) {
        injectBase(fragment)
        fragment.scanCommunicator = scanCommunicator
    }

    // The navigator is passed through the static setter as a new object created here, not as
    // app.navigator.
    override fun injectOfflineScanFragment(fragment: com.dravono.apps.feature.scan.offline.details.OfflineScanFragment) {
        injectBase(fragment)
        com.valsafen.android.internal.offlinescan.OfflineScanFragmentMembersInjector.injectNavigator(fragment, com.valsafen.android.internal.kc0.b())
    }

    // The scans carousel needs only the base fields.
    override fun injectScansCarouselFragment(fragment: com.dravono.apps.feature.scan.offline.details.ScansCarouselFragment) = injectBase(fragment)

    // Business card scan
    override fun injectCardScanFragment(cardScanFragment: com.dravono.apps.feature.scan.card.CardScanFragment) {
        // The date formatter comes from a helper built on each call; the permission validator is
        // new, and preferences come from the app.
        injectBase(cardScanFragment)
        cardScanFragment.simpleDateFormatter = com.valsafen.android.internal.i70.c().b()
        cardScanFragment.permissionBlockedValidator = com.valsafen.android.internal.d70.c()
        cardScanFragment.preferenceManager = app.preferencesManager
    }

    // People lists
    override fun inject(fragment: com.dravono.apps.feature.people.list.list.PeopleFragment) {
        // People read the activity's filterCommunicator.
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // The people list uses the same activity filter as PeopleFragment.
    override fun inject(fragment: com.dravono.apps.feature.people.list.list.PeopleListFragment) {
        injectBase(fragment)
        fragment.filterCommunicator = RetainedScope.of(fragment.requireActivity()).filterCommunicator
    }

    // The online list takes no filter, only the base fields.
    override fun inject(fragment: com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment) = injectBase(fragment)

    // The sort-type sheet gets only coloring.
    override fun M0(fragment: com.dravono.apps.feature.people.list.sort.SortTypeFragment) =
        MvvmBottomSheetFragmentMembersInjector.injectAppColoringManager(fragment, app.coloring)

    // The connection-request factory is built once per injection over the screen dependencies and
    // the connection and connection-status repositories.
    override fun inject(fragment: com.dravono.apps.feature.people.connection.ConnectionRequestFragment) =
        com.dravono.apps.feature.people.connection.ConnectionRequestFragment_MembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            com.dravono.apps.feature.people.connection.PersonConnectionRequestFactory_Impl.create(
                com.valsafen.android.internal.ob0.i(app.screenDependencies, app.connectionRepository, app.connectionStatusRepository),
            ),
        ).injectMembers(fragment)

    // Meetings: the meeting screen, its view model built by the tree's factory over the meeting generators
    override fun inject(fragment: com.dravono.apps.feature.meetings.MeetingFragment) {
        // The generator tree is built once per injection. access feeds TitleGenerator, the
        // participant generator, MeValidator and User, and the same me serves the header and
        // UserStatusGenerator.
        val access = app.accessRepository
        val me = com.valsafen.android.internal.generators2.MeValidator(access)
        val stateGenerator = com.valsafen.android.internal.generators2.MeetingStateGenerator(
            com.valsafen.android.internal.common.TitleGenerator(access),
            com.valsafen.android.internal.generators2.MeetingParticipantGenerator(com.valsafen.android.internal.common.ParticipantStatusGenerator(), access),
            com.valsafen.android.internal.generators2.MeetingHeaderGenerator(
                com.valsafen.android.internal.generators2.MeetingCancelAndTimeStatusGenerator(com.valsafen.android.internal.generators2.TimeStatusGenerator()),
                com.valsafen.android.internal.generators2.MeetingLocationGenerator(com.valsafen.android.internal.places.PlaceTextGenerator()),
                com.valsafen.android.internal.generators2.RoundtableActionResolver(), me,
                com.valsafen.android.internal.generators2.UserStatusGenerator(me),
                com.valsafen.android.internal.explanations.ExplanationsDomainModelConverter(),
                com.valsafen.android.internal.common.MeetingScheduleStatusGenerator(),
                com.valsafen.android.internal.common.TimeTextGenerator(com.valsafen.android.internal.dateformat.SimpleDateFormatter()),
            ),
            com.valsafen.android.internal.generators2.NotRatedMeetingItemGenerator(),
            com.valsafen.android.internal.generators2.RatedMeetingItemGenerator(),
        )
        // Each dependency is a provider lambda; only the presenter lambda captures stateGenerator,
        // so every presenter from this injection shares one tree.
        val viewModels = com.dravono.apps.feature.meetings.MeetingViewModelFactoryModule.create(
            { app.screenDependencies }, { com.valsafen.android.internal.repository.NotificationCache(app.apiClient) },
            {
                // Each presenter gets its own MeetingRepository over the API client.
                com.valsafen.android.internal.presentation.MeetingPresenter(
                    app.application, stateGenerator, com.valsafen.android.internal.repository.MeetingRepository(app.apiClient),
                )
            },
            { com.valsafen.android.internal.state.MeetingViewState() }, { app.navigator },
            { com.valsafen.android.internal.presentation.MeetingAnalytics() },
            { com.valsafen.android.internal.user.User(access) }, { com.valsafen.android.internal.tracking.EventTracker() },
        )
        // The view-model factory comes from viewModels above, and app.navigator is passed twice.
        com.dravono.apps.feature.meetings.MeetingFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            com.dravono.apps.feature.meetings.MeetingViewModelFactoryImpl.provideFactory(viewModels),
            { app.navigator }, { com.valsafen.android.internal.meetings.PersonEntityConverter() },
        ).injectMembers(fragment)
    }

    // My visit: the meetings tab
    override fun inject(fragment: com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment) =
        com.valsafen.android.internal.dayheader.MyMeetingsFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.navigator },
        ).injectMembers(fragment)

    // Bookmarked exhibitors add a navigator.
    override fun inject(fragment: com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsListFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // My connections add a navigator.
    override fun inject(fragment: com.dravono.apps.feature.myvisits.people.MyConnectionsFragment) {
        injectBase(fragment)
        fragment.navigator = app.navigator
    }

    // The factory builds a new MyScheduleViewModel per context, with a new SimpleDateFormatter and
    // the app's timezone setting.
    override fun inject(fragment: com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment) =
        com.dravono.apps.feature.myvisits.schedule.MyScheduleFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.navigator },
            com.dravono.apps.feature.myvisits.schedule.ScheduleViewModelFactory.provideFactory { context ->
                com.dravono.apps.feature.myvisits.schedule.MyScheduleViewModel(
                    app.screenDependencies, app.apiClient, com.valsafen.android.internal.dateformat.SimpleDateFormatter(), context, app.timezoneSetting,
                )
            },
        ).injectMembers(fragment)

    // A view model is built per context from the app's API client and timezone setting.
    override fun Z0(fragment: com.dravono.apps.feature.myvisits.video.MyVideosFragment) =
        com.dravono.apps.feature.myvisits.video.MyVideosFragment_MembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler },
            {
                // The provider returns an object that opens ProgramCarouselActivity for the given
                // programs, starting at index.
                com.valsafen.android.internal.va0.e { context, programs, index ->
                    com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forPrograms(context, programs, index)
                }
            },
            com.dravono.apps.feature.myvisits.video.MyVideosFactory_Impl.create { context ->
                com.dravono.apps.feature.myvisits.video.MyVideosViewModel(app.screenDependencies, app.apiClient, context, app.timezoneSetting)
            },
        ).injectMembers(fragment)

    // Passes the three base providers and app.navigator a second time.
    override fun inject(fragment: com.dravono.apps.feature.myvisits.product.MyProductsFragment) =
        com.valsafen.android.internal.myproducts.MyProductsFragmentMembersInjector.create(
            { app.coloring }, { app.navigator }, { app.linkHandler }, { app.navigator },
        ).injectMembers(fragment)
}
