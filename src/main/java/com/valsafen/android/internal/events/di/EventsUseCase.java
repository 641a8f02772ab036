package com.valsafen.android.internal.events.di;

import com.valsafen.android.internal.session.EventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The events use case EventsUseCaseFactory builds: the events repository, a timezone provider and
 * the IO dispatcher. No caller in the tree uses a member of it yet.
 */
public final class EventsUseCase {
  private final EventsRepository eventsRepository;
  private final TimezoneProvider timezoneProvider;
  private final CoroutineDispatcher ioDispatcher;

  public EventsUseCase(EventsRepository eventsRepository, TimezoneProvider timezoneProvider,
      CoroutineDispatcher ioDispatcher) {
    this.eventsRepository = eventsRepository;
    this.timezoneProvider = timezoneProvider;
    this.ioDispatcher = ioDispatcher;
  }
}
