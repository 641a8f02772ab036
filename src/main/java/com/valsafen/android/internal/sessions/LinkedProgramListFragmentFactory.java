/*
 * Builds LinkedProgramListViewModel objects from seven collaborators, among them a speaker data
 * source, a session list repository, a session use case and a domain-to-UI converter. The
 * constructor only stores a provider for each one. get() asks every provider for its value at call
 * time and passes the seven results to newInstance, which forwards them in the same order to the
 * view model constructor. create is a static wrapper around the constructor, and newInstance can
 * be called directly when all seven values are already built.
 */
package com.valsafen.android.internal.sessions;

import com.dravono.apps.core.data.model.session.SessionContextEditor;
import com.dravono.apps.feature.sessions.linked.LinkedProgramListViewModel;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.SessionCalendarHelper;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter;
import com.valsafen.android.internal.q30.SessionListRepository;
import com.valsafen.android.internal.usecase.SpeakerDataSource;
import com.valsafen.android.internal.repository.SessionUseCase;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class LinkedProgramListFragmentFactory implements h<LinkedProgramListViewModel> {
  /**
   * The seven provider fields are set once in the constructor and never reassigned. Their
   * declaration order matches the parameter order of the constructor, create and newInstance.
   */
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider;

  private final com.valsafen.android.internal.tr0.c<SpeakerDataSource> speakerDataSourceProvider;

  private final com.valsafen.android.internal.tr0.c<SessionListRepository> listProvider;

  private final com.valsafen.android.internal.tr0.c<SessionContextEditor> sessionProvider;

  private final com.valsafen.android.internal.tr0.c<SessionUseCase> sessionUseCaseProvider;

  private final com.valsafen.android.internal.tr0.c<SessionCalendarHelper> calendarHelperProvider;

  private final com.valsafen.android.internal.tr0.c<SessionDomainToUiDataConverter> converterProvider;

  public LinkedProgramListFragmentFactory(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider,
      com.valsafen.android.internal.tr0.c<SpeakerDataSource> speakerDataSourceProvider,
      com.valsafen.android.internal.tr0.c<SessionListRepository> listProvider,
      com.valsafen.android.internal.tr0.c<SessionContextEditor> sessionProvider,
      com.valsafen.android.internal.tr0.c<SessionUseCase> sessionUseCaseProvider,
      com.valsafen.android.internal.tr0.c<SessionCalendarHelper> calendarHelperProvider,
      com.valsafen.android.internal.tr0.c<SessionDomainToUiDataConverter> converterProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.speakerDataSourceProvider = speakerDataSourceProvider;
    this.listProvider = listProvider;
    this.sessionProvider = sessionProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.calendarHelperProvider = calendarHelperProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public LinkedProgramListViewModel get() {
    // Java evaluates these arguments left to right, so screen dependencies are fetched first and
    // the converter last. If one provider's get() throws, the providers after it are never called
    // and no view model is built.
    return newInstance(screenDependenciesProvider.get(), speakerDataSourceProvider.get(), listProvider.get(), sessionProvider.get(), sessionUseCaseProvider.get(), calendarHelperProvider.get(), converterProvider.get());
  }

  public static LinkedProgramListFragmentFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider,
      com.valsafen.android.internal.tr0.c<SpeakerDataSource> speakerDataSourceProvider,
      com.valsafen.android.internal.tr0.c<SessionListRepository> listProvider,
      com.valsafen.android.internal.tr0.c<SessionContextEditor> sessionProvider,
      com.valsafen.android.internal.tr0.c<SessionUseCase> sessionUseCaseProvider,
      com.valsafen.android.internal.tr0.c<SessionCalendarHelper> calendarHelperProvider,
      com.valsafen.android.internal.tr0.c<SessionDomainToUiDataConverter> converterProvider) {
    return new LinkedProgramListFragmentFactory(screenDependenciesProvider, speakerDataSourceProvider, listProvider, sessionProvider, sessionUseCaseProvider, calendarHelperProvider, converterProvider);
  }

  /**
   * Each call constructs a new LinkedProgramListViewModel and nothing is cached. Two get() calls
   * therefore give two view models, even if the providers return shared collaborators.
   */
  public static LinkedProgramListViewModel newInstance(ScreenDependencies screenDependencies, SpeakerDataSource speakerDataSource,
      SessionListRepository list, SessionContextEditor session, SessionUseCase sessionUseCase, SessionCalendarHelper calendarHelper,
      SessionDomainToUiDataConverter converter) {
    return new LinkedProgramListViewModel(screenDependencies, speakerDataSource, list, session, sessionUseCase, calendarHelper, converter);
  }
}
