/*
 * Builds EventsUseCase objects from three providers: a repository, a TimezoneProvider and an a0
 * value. get resolves all three providers on every call and hands them to newInstance, so each
 * call yields a new EventsUseCase. create is a static shortcut to the constructor, and newInstance
 * lets code that already holds the three values build the use case without providers.
 */
package com.valsafen.android.internal.events.di;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.session.EventsRepository;
import com.valsafen.android.internal.uw0.a0;

@com.valsafen.android.internal.bm0.e
@w("com.dravono.apps.core.di.IoDispatcher")
@x
public final class EventsUseCaseFactory implements h<EventsUseCase> {
  private final com.valsafen.android.internal.tr0.c<EventsRepository> eventsRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<TimezoneProvider> timezoneProvider;

  /**
   * Its value becomes the third constructor argument of EventsUseCase.
   */
  private final com.valsafen.android.internal.tr0.c<a0> ioDispatcherProvider;

  public EventsUseCaseFactory(com.valsafen.android.internal.tr0.c<EventsRepository> eventsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<TimezoneProvider> timezoneProvider,
      com.valsafen.android.internal.tr0.c<a0> ioDispatcherProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.timezoneProvider = timezoneProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EventsUseCase get() {
    // Providers are queried left to right: repository, timezone, then a0.
    return newInstance(eventsRepositoryProvider.get(), timezoneProvider.get(), ioDispatcherProvider.get());
  }

  public static EventsUseCaseFactory create(com.valsafen.android.internal.tr0.c<EventsRepository> eventsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<TimezoneProvider> timezoneProvider,
      com.valsafen.android.internal.tr0.c<a0> ioDispatcherProvider) {
    return new EventsUseCaseFactory(eventsRepositoryProvider, timezoneProvider, ioDispatcherProvider);
  }

  public static EventsUseCase newInstance(EventsRepository eventsRepository, TimezoneProvider timezoneProvider,
      a0 ioDispatcher) {
    // Arguments keep the same order as the parameters, and no null checks are made.
    return new EventsUseCase(eventsRepository, timezoneProvider, ioDispatcher);
  }
}
