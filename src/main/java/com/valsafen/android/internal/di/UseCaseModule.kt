/*
 * Maps interfaces to implementations for Hilt through @Binds, so no provider code runs: a request
 * for ConfigUseCase receives the ConfigRepository instance. Dagger checks at compile time that
 * each parameter type is a subtype of the return type and can itself be injected. None of these
 * bindings carries a scope, so whether an instance is shared depends on the implementation class.
 * Each return type may be bound only once in SingletonComponent; a second binding fails the build.
 */
package com.valsafen.android.internal.di

import com.dravono.apps.core.data.SessionManager
import com.valsafen.android.internal.community.event.EventAdRepository
import com.valsafen.android.internal.answers.AnswerRepository
import com.valsafen.android.internal.data.AgendaRepository
import com.valsafen.android.internal.data.ConfigRepository
import com.valsafen.android.internal.data.EventsRepository
import com.valsafen.android.internal.data.MeetingRepository
import com.valsafen.android.internal.data.NotesRepository
import com.valsafen.android.internal.data.NotificationStore
import com.valsafen.android.internal.data.PersonRepository
import com.valsafen.android.internal.data.SessionBookmarkCommunicator
import com.valsafen.android.internal.data.SessionCalendarHelper
import com.valsafen.android.internal.data.SessionManagerUseCase
import com.valsafen.android.internal.data.SessionRateCommunicator
import com.valsafen.android.internal.domain.AgendaUseCase
import com.valsafen.android.internal.domain.AnswerUseCase
import com.valsafen.android.internal.domain.BookmarkExhibitorRepository
import com.valsafen.android.internal.domain.BookmarkExhibitorUseCase
import com.valsafen.android.internal.domain.BookmarkProductRepository
import com.valsafen.android.internal.domain.BookmarkProductUseCase
import com.valsafen.android.internal.domain.CatalogRepository
import com.valsafen.android.internal.domain.CatalogUseCase
import com.valsafen.android.internal.domain.ConfigUseCase
import com.valsafen.android.internal.domain.ContactRepository
import com.valsafen.android.internal.domain.ContactUseCase
import com.valsafen.android.internal.domain.EventAdvertisementUseCase
import com.valsafen.android.internal.domain.EventsUseCase
import com.valsafen.android.internal.domain.ExhibitorRepository
import com.valsafen.android.internal.domain.ExhibitorUseCase
import com.valsafen.android.internal.domain.FileRepository
import com.valsafen.android.internal.domain.FileUseCase
import com.valsafen.android.internal.domain.FormsRepository
import com.valsafen.android.internal.domain.FormsUseCase
import com.valsafen.android.internal.domain.HomeRepository
import com.valsafen.android.internal.domain.HomeUseCase
import com.valsafen.android.internal.domain.InterestRepository
import com.valsafen.android.internal.domain.InterestUseCase
import com.valsafen.android.internal.domain.LeadQualificationRepository
import com.valsafen.android.internal.domain.LeadQualificationUseCase
import com.valsafen.android.internal.domain.LocationsRepository
import com.valsafen.android.internal.domain.MessagingRepository
import com.valsafen.android.internal.domain.MessagingUseCase
import com.valsafen.android.internal.domain.NotesUseCase
import com.valsafen.android.internal.domain.NotificationCache
import com.valsafen.android.internal.domain.NotificationRepository
import com.valsafen.android.internal.domain.NotificationUseCase
import com.valsafen.android.internal.domain.PersonUseCase
import com.valsafen.android.internal.domain.ProductRepository
import com.valsafen.android.internal.domain.ProductUseCase
import com.valsafen.android.internal.domain.ProfileRepository
import com.valsafen.android.internal.domain.ProfileUseCase
import com.valsafen.android.internal.domain.SessionListRepository
import com.valsafen.android.internal.domain.SessionListUseCase
import com.valsafen.android.internal.domain.SessionRepository
import com.valsafen.android.internal.domain.SessionUseCase
import com.valsafen.android.internal.domain.SpeakerRepository
import com.valsafen.android.internal.domain.SpeakerUseCase
import com.valsafen.android.internal.domain.SurveyRepository
import com.valsafen.android.internal.domain.SurveyUseCase
import com.valsafen.android.internal.domain.TwitterUseCase
import com.valsafen.android.internal.domain.UserUseCase
import com.valsafen.android.internal.domain.VenueRepository
import com.valsafen.android.internal.domain.VenueUseCase
import com.valsafen.android.internal.guard.AuthGuard
import com.valsafen.android.internal.guard.DefaultAuthGuard
import com.valsafen.android.internal.twitter.TwitterXRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface UseCaseModule {

    // Core
    @Binds
    fun provideConfigUseCase(
        configRepository: ConfigRepository,
    ): ConfigUseCase

    @Binds
    fun provideCatalogUseCase(
        repository: CatalogRepository,
    ): CatalogUseCase

    /**
     * The return type, not the method name, decides what is bound: PersonUseCase is served by
     * LocationsRepository.
     */
    @Binds
    fun provideLocationUseCase(
        locationsRepository: LocationsRepository,
    ): PersonUseCase

    /**
     * The parameter name is ignored by Dagger; VenueUseCase is backed by VenueRepository.
     */
    @Binds
    fun provideVenueUseCase(
        locationsRepository: VenueRepository,
    ): VenueUseCase

    @Binds
    fun provideSessionListUseCase(
        sessionListRepository: SessionListRepository,
    ): SessionListUseCase

    @Binds
    fun provideAgendaUseCase(
        repository: AgendaRepository,
    ): AgendaUseCase

    @Binds
    fun provideSessionUseCase(
        sessionRepository: SessionRepository,
    ): SessionUseCase

    @Binds
    fun provideFormsUseCase(
        formsRepository: FormsRepository,
    ): FormsUseCase

    @Binds
    fun provideHomeUseCase(
        repository: HomeRepository,
    ): HomeUseCase

    /**
     * The implementation comes from the community event package, not from the domain package that
     * most of the other bindings use.
     */
    @Binds
    fun provideEventAdvertisementUseCase(
        eventAdvertisementRepository: EventAdRepository,
    ): EventAdvertisementUseCase

    @Binds
    fun provideSurveyUseCase(
        repository: SurveyRepository,
    ): SurveyUseCase

    @Binds
    fun provideAnswerUseCase(
        repository: AnswerRepository,
    ): AnswerUseCase

    @Binds
    fun provideNotificationUseCase(
        repository: NotificationRepository,
    ): NotificationUseCase

    /**
     * LeadQualificationUseCase is served by LeadQualificationRepository, whatever the method name
     * says.
     */
    @Binds
    fun provideConnectionRequestsUseCase(
        leadQualificationRepository: LeadQualificationRepository,
    ): LeadQualificationUseCase

    @Binds
    fun provideExhibitorUseCase(
        exhibitorRepository: ExhibitorRepository,
    ): ExhibitorUseCase

    @Binds
    fun provideInterestUseCase(
        repository: InterestRepository,
    ): InterestUseCase

    /**
     * UserUseCase is backed by PersonRepository, a different class from the LocationsRepository
     * bound to PersonUseCase, so the two interfaces never share an instance.
     */
    @Binds
    fun provideUserUseCase(
        userRepository: PersonRepository,
    ): UserUseCase

    @Binds
    fun provideEventsUseCase(
        eventsRepository: EventsRepository,
    ): EventsUseCase

    @Binds
    fun provideBookmarkExhibitorUseCase(
        bookmarkExhibitorRepository: BookmarkExhibitorRepository,
    ): BookmarkExhibitorUseCase

    @Binds
    fun provideBookmarkProductUseCase(
        bookmarkProductRepository: BookmarkProductRepository,
    ): BookmarkProductUseCase

    @Binds
    fun provideFileUseCase(
        fileRepository: FileRepository,
    ): FileUseCase

    /**
     * SessionCalendarHelper is served by SessionBookmarkCommunicator, so calendar helper requests
     * reach the bookmark communicator.
     */
    @Binds
    fun provideSessionBookmarkUseCase(
        sessionBookmarkCommunicator: SessionBookmarkCommunicator,
    ): SessionCalendarHelper

    // Social

    @Binds
    fun provideTwitterUseCase(
        twitterXRepository: TwitterXRepository,
    ): TwitterUseCase

    // Contact

    @Binds
    fun provideMessagingUseCase(
        messagingRepository: MessagingRepository,
    ): MessagingUseCase

    @Binds
    fun provideContactUseCase(
        repository: ContactRepository,
    ): ContactUseCase

    // Other

    @Binds
    fun provideSessionManagerUseCase(
        sessionManager: SessionManager,
    ): SessionManagerUseCase

    /**
     * Every request for AuthGuard gets DefaultAuthGuard; changing the implementation means
     * changing only this binding.
     */
    @Binds
    fun provideAuthGuardUseCase(
        guard: DefaultAuthGuard,
    ): AuthGuard

    @Binds
    fun provideProfileUseCase(
        repository: ProfileRepository,
    ): ProfileUseCase

    /**
     * NotificationCache is fulfilled by MeetingRepository, so injecting the cache yields the
     * meeting repository.
     */
    @Binds
    fun provideMeetingUseCase(
        meetingRepository: MeetingRepository,
    ): NotificationCache

    @Binds
    fun provideProductUseCase(
        productRepository: ProductRepository,
    ): ProductUseCase

    @Binds
    fun provideNotesUseCase(
        repository: NotesRepository,
    ): NotesUseCase

    /**
     * NotificationStore is backed by SessionRateCommunicator, not by a notification class.
     */
    @Binds
    fun provideSessionRateUseCase(
        sessionRateCommunicator: SessionRateCommunicator,
    ): NotificationStore

    /**
     * SpeakerUseCase is backed by SpeakerRepository, and like the rest it stays unscoped here.
     */
    @Binds
    fun provideSpeakerUseCase(
        repository: SpeakerRepository,
    ): SpeakerUseCase
}
