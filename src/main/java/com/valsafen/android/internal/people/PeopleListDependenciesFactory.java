/*
 * Builds OnlinePeopleViewModel instances for Dagger from screen dependencies, a PersonConverter
 * and a PersonUseCase. The instance keeps three providers and resolves all of them on every get.
 * It then passes the values to newInstance, which calls the view model's constructor. create is
 * the static way to wrap the providers, and newInstance builds a view model directly.
 */
package com.valsafen.android.internal.people;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.person.PersonConverter;
import com.valsafen.android.internal.usecase.PersonUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleListDependenciesFactory implements Factory<OnlinePeopleViewModel> {
  private final Provider<ScreenDependencies> screenDependenciesProvider;

  private final Provider<PersonConverter> personConverterProvider;

  private final Provider<PersonUseCase> personUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public PeopleListDependenciesFactory(Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<PersonConverter> personConverterProvider,
      Provider<PersonUseCase> personUseCaseProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.personConverterProvider = personConverterProvider;
    this.personUseCaseProvider = personUseCaseProvider;
  }

  @Override
  public OnlinePeopleViewModel get() {
    // The three providers are resolved in argument order on each call, and a fresh view model
    // comes back each time. No instance is cached here, so any reuse happens in whatever holds the
    // result.
    return newInstance(screenDependenciesProvider.get(), personConverterProvider.get(), personUseCaseProvider.get());
  }

  public static PeopleListDependenciesFactory create(
      Provider<ScreenDependencies> screenDependenciesProvider,
      Provider<PersonConverter> personConverterProvider,
      Provider<PersonUseCase> personUseCaseProvider) {
    return new PeopleListDependenciesFactory(screenDependenciesProvider, personConverterProvider, personUseCaseProvider);
  }

  /**
   * The argument order must match the OnlinePeopleViewModel constructor: screen dependencies, then
   * converter, then use case.
   */
  public static OnlinePeopleViewModel newInstance(ScreenDependencies screenDependencies,
      PersonConverter personConverter, PersonUseCase useCase) {
    return new OnlinePeopleViewModel(screenDependencies, personConverter, useCase);
  }
}
