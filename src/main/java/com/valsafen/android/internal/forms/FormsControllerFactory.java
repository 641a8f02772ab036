/*
 * Builds FormsController objects from a SessionFilter and a FormsRepository, each taken from its
 * own holder when the controller is built. A caller gets a factory from create() with the two
 * holders. Each get() then reads both holders and passes the results to newInstance(), which
 * callers that already have both objects can also call directly.
 */
package com.valsafen.android.internal.forms;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.session.SessionFilter;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class FormsControllerFactory implements com.valsafen.android.internal.bm0.h<FormsController> {
  private final com.valsafen.android.internal.tr0.c<SessionFilter> sessionFilterProvider;

  private final com.valsafen.android.internal.tr0.c<FormsRepository> formsRepositoryProvider;

  public FormsControllerFactory(com.valsafen.android.internal.tr0.c<SessionFilter> sessionFilterProvider,
      com.valsafen.android.internal.tr0.c<FormsRepository> formsRepositoryProvider) {
    this.sessionFilterProvider = sessionFilterProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
  }

  @Override
  public FormsController get() {
    // Both holders are read on every call, filter first. Two controllers therefore share a filter
    // or repository only if those holders return the same object.
    return newInstance(sessionFilterProvider.get(), formsRepositoryProvider.get());
  }

  public static FormsControllerFactory create(
      com.valsafen.android.internal.tr0.c<SessionFilter> sessionFilterProvider,
      com.valsafen.android.internal.tr0.c<FormsRepository> formsRepositoryProvider) {
    return new FormsControllerFactory(sessionFilterProvider, formsRepositoryProvider);
  }

  public static FormsController newInstance(SessionFilter sessionFilter, FormsRepository formsRepository) {
    return new FormsController(sessionFilter, formsRepository);
  }
}
