/*
 * Builds a PersonSavedStateHandle from the app settings and the session manager. get() resolves
 * the AppSettings handle, stored as repositoryProvider, and then the SessionManager handle, and
 * passes both to newInstance. create() is the static route to a factory.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.core.data.SessionManager;
import com.valsafen.android.internal.data.AppSettings;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class SessionAwareFactory implements com.valsafen.android.internal.bm0.h<PersonSavedStateHandle> {
  private final com.valsafen.android.internal.tr0.c<AppSettings> repositoryProvider;

  private final com.valsafen.android.internal.tr0.c<SessionManager> sessionManagerProvider;

  /**
   * Only stores the two handles. Nothing is fetched here, so any failure in resolving them shows
   * up on get(), not when the factory is built.
   */
  public SessionAwareFactory(com.valsafen.android.internal.tr0.c<AppSettings> repositoryProvider,
      com.valsafen.android.internal.tr0.c<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PersonSavedStateHandle get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SessionAwareFactory create(com.valsafen.android.internal.tr0.c<AppSettings> repositoryProvider,
      com.valsafen.android.internal.tr0.c<SessionManager> sessionManagerProvider) {
    return new SessionAwareFactory(repositoryProvider, sessionManagerProvider);
  }

  public static PersonSavedStateHandle newInstance(AppSettings repository,
      SessionManager sessionManager) {
    return new PersonSavedStateHandle(repository, sessionManager);
  }
}
