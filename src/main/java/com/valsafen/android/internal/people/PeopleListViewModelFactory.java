/*
 * Builds PeopleListViewModel instances for Dagger from ten dependencies: screen dependencies,
 * event bus, analytics, sorter, filterer, person repository, list use case, presenter, search
 * tracker and pagination handler. The instance keeps one provider per dependency. Each get
 * resolves all ten and passes them to newInstance, which calls the view model's constructor.
 * create wraps the providers, and newInstance builds a view model from concrete values.
 */
package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.PeopleListViewModel;
import com.valsafen.android.internal.resources2.Analytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.events.EventBus;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.listing.PaginationHandler;
import com.valsafen.android.internal.listing.SearchTracker;
import com.valsafen.android.internal.peoplelist.PeopleListFilterer;
import com.valsafen.android.internal.peoplelist.PeopleListSorter;
import com.valsafen.android.internal.repository.PersonRepository;
import com.valsafen.android.internal.usecase.PersonListUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleListViewModelFactory implements Factory<PeopleListViewModel> {
  private final Provider<ScreenDependencies> screenDependenciesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PeopleListSorter> sorterProvider;

  private final Provider<PeopleListFilterer> filtererProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<PersonListUseCase> useCaseProvider;

  /**
   * PeopleListPresenter has its own factory in this package, which needs a PeopleListConfig.
   * Resolving this provider can therefore pull in that presenter and config chain.
   */
  private final Provider<PeopleListPresenter> presenterProvider;

  /**
   * The field is named after the listTracker argument it fills, but the type it provides is
   * SearchTracker.
   */
  private final Provider<SearchTracker> listTrackerProvider;

  private final Provider<PaginationHandler> paginationHandlerProvider;

  /**
   * Only stores the ten providers. Building the factory resolves nothing, so a failing binding
   * shows up only when get runs.
   */
  public PeopleListViewModelFactory(Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider,
      Provider<PeopleListSorter> sorterProvider, Provider<PeopleListFilterer> filtererProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonListUseCase> useCaseProvider,
      Provider<PeopleListPresenter> presenterProvider,
      Provider<SearchTracker> listTrackerProvider,
      Provider<PaginationHandler> paginationHandlerProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.sorterProvider = sorterProvider;
    this.filtererProvider = filtererProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.presenterProvider = presenterProvider;
    this.listTrackerProvider = listTrackerProvider;
    this.paginationHandlerProvider = paginationHandlerProvider;
  }

  @Override
  public PeopleListViewModel get() {
    return newInstance(screenDependenciesProvider.get(), eventBusProvider.get(), analyticsProvider.get(), sorterProvider.get(), filtererProvider.get(), personRepositoryProvider.get(), useCaseProvider.get(), presenterProvider.get(), listTrackerProvider.get(), paginationHandlerProvider.get());
  }

  /**
   * Takes the same ten providers, in the same order, as the constructor.
   */
  public static PeopleListViewModelFactory create(
      Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider,
      Provider<PeopleListSorter> sorterProvider, Provider<PeopleListFilterer> filtererProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonListUseCase> useCaseProvider,
      Provider<PeopleListPresenter> presenterProvider,
      Provider<SearchTracker> listTrackerProvider,
      Provider<PaginationHandler> paginationHandlerProvider) {
    return new PeopleListViewModelFactory(screenDependenciesProvider, eventBusProvider, analyticsProvider, sorterProvider, filtererProvider, personRepositoryProvider, useCaseProvider, presenterProvider, listTrackerProvider, paginationHandlerProvider);
  }

  /**
   * The arguments pass straight to the PeopleListViewModel constructor in this order. Adding or
   * reordering a constructor parameter means changing this method, get, create and the fields
   * together.
   */
  public static PeopleListViewModel newInstance(ScreenDependencies screenDependencies,
      EventBus eventBus, Analytics analytics, PeopleListSorter peopleListSorter,
      PeopleListFilterer filterer, PersonRepository personRepository, PersonListUseCase useCase,
      PeopleListPresenter peopleListPresenter, SearchTracker listTracker,
      PaginationHandler paginationHandler) {
    return new PeopleListViewModel(screenDependencies, eventBus, analytics, peopleListSorter, filterer, personRepository, useCase, peopleListPresenter, listTracker, paginationHandler);
  }
}
