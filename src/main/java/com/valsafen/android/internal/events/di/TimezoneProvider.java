package com.valsafen.android.internal.events.di;

/** Built by TimezoneFactory for EventsUseCase; no caller in the tree uses a member of it yet. */
public final class TimezoneProvider {
}
