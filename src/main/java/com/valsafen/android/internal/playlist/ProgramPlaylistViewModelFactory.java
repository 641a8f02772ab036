/*
 * Builds ProgramPlaylistViewModel instances for injection from ten providers of its constructor
 * arguments. get resolves every provider in the listed order and passes the results to
 * newInstance, which calls the constructor once, so each get yields a new ViewModel. create and
 * the public constructor are two equivalent ways to build the factory. newInstance lets a caller
 * supply ready-made objects and skip the providers. Provider here is the project's own
 * com.valsafen.android.internal.provider.Provider type, not javax.inject.Provider.
 */
package com.valsafen.android.internal.playlist;

import com.dravono.apps.core.data.model.session.Session;
import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistViewModel;
import com.valsafen.android.internal.calendar.SessionCalendarHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.common.DispatcherProvider;
import com.valsafen.android.internal.common.UserDataSource;
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter;
import com.valsafen.android.internal.domain.SessionUseCase;
import com.valsafen.android.internal.filter.SessionFilter;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.provider.Provider;
import com.valsafen.android.internal.speaker.SpeakerDataSource;
import com.valsafen.android.internal.time.SessionTimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramPlaylistViewModelFactory implements Factory<ProgramPlaylistViewModel> {
  /**
   * The ten fields follow the same order as the parameters of the constructor, create and
   * newInstance; get relies on that order because it passes values by position.
   */
  private final Provider<ScreenDependencies> fetchProvider;

  private final Provider<SessionFilter> modelProvider;

  private final Provider<SpeakerDataSource> mapperProvider;

  /**
   * Session is held through a provider like the services, so the Session value is taken at the
   * time get runs, not when the factory is built.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<SessionUseCase> settingsProvider;

  private final Provider<SessionDomainToUiDataConverter> timeProvider;

  private final Provider<SessionTimeProvider> bookmarkProvider;

  private final Provider<SessionCalendarHelper> repositoryProvider;

  private final Provider<UserDataSource> userProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ProgramPlaylistViewModelFactory(Provider<ScreenDependencies> fetchProvider,
      Provider<SessionFilter> modelProvider, Provider<SpeakerDataSource> mapperProvider,
      Provider<Session> sessionProvider, Provider<SessionUseCase> settingsProvider,
      Provider<SessionDomainToUiDataConverter> timeProvider,
      Provider<SessionTimeProvider> bookmarkProvider,
      Provider<SessionCalendarHelper> repositoryProvider, Provider<UserDataSource> userProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fetchProvider = fetchProvider;
    this.modelProvider = modelProvider;
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.timeProvider = timeProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProgramPlaylistViewModel get() {
    // Arguments are positional: fetchProvider goes to fetchUseCase, sessionProvider to
    // sessionService, dispatcherProvider to dispatchers, and so on down newInstance's list. If any
    // provider throws, no ViewModel is built.
    return newInstance(fetchProvider.get(), modelProvider.get(), mapperProvider.get(), sessionProvider.get(), settingsProvider.get(), timeProvider.get(), bookmarkProvider.get(), repositoryProvider.get(), userProvider.get(), dispatcherProvider.get());
  }

  public static ProgramPlaylistViewModelFactory create(
      Provider<ScreenDependencies> fetchProvider, Provider<SessionFilter> modelProvider,
      Provider<SpeakerDataSource> mapperProvider, Provider<Session> sessionProvider,
      Provider<SessionUseCase> settingsProvider,
      Provider<SessionDomainToUiDataConverter> timeProvider,
      Provider<SessionTimeProvider> bookmarkProvider,
      Provider<SessionCalendarHelper> repositoryProvider, Provider<UserDataSource> userProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProgramPlaylistViewModelFactory(fetchProvider, modelProvider, mapperProvider, sessionProvider, settingsProvider, timeProvider, bookmarkProvider, repositoryProvider, userProvider, dispatcherProvider);
  }

  /**
   * Parameter names here differ from the factory field names. For example, timeProvider supplies
   * timeDataToPlaylistItemSessionMapper and bookmarkProvider supplies
   * bookmarkDataToPlaylistItemSessionMapper.
   */
  public static ProgramPlaylistViewModel newInstance(ScreenDependencies fetchUseCase,
      SessionFilter model, SpeakerDataSource mapper, Session sessionService,
      SessionUseCase settingsDataSource,
      SessionDomainToUiDataConverter timeDataToPlaylistItemSessionMapper,
      SessionTimeProvider bookmarkDataToPlaylistItemSessionMapper,
      SessionCalendarHelper repository, UserDataSource userDataSource,
      DispatcherProvider dispatchers) {
    // Passes every argument straight through in the same order, so any reordering of the ViewModel
    // constructor has to be mirrored here.
    return new ProgramPlaylistViewModel(fetchUseCase, model, mapper, sessionService, settingsDataSource, timeDataToPlaylistItemSessionMapper, bookmarkDataToPlaylistItemSessionMapper, repository, userDataSource, dispatchers);
  }
}
