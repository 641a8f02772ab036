/*
 * Wraps a SessionManager into a new SessionDependent. get() fetches the manager from its handle
 * and passes it to newInstance, which callers can also use directly with a manager in hand.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.core.data.SessionManager;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class SessionDependentFactory implements com.valsafen.android.internal.bm0.h<SessionDependent> {
  private final com.valsafen.android.internal.tr0.c<SessionManager> managerProvider;

  public SessionDependentFactory(com.valsafen.android.internal.tr0.c<SessionManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SessionDependent get() {
    return newInstance(managerProvider.get());
  }

  public static SessionDependentFactory create(com.valsafen.android.internal.tr0.c<SessionManager> managerProvider) {
    return new SessionDependentFactory(managerProvider);
  }

  public static SessionDependent newInstance(SessionManager manager) {
    // No caching: each call builds a separate SessionDependent, even for the same manager.
    return new SessionDependent(manager);
  }
}
