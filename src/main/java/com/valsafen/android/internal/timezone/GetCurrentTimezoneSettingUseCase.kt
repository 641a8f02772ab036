package com.valsafen.android.internal.timezone

import com.valsafen.android.internal.session.EventsRepository
import java.time.ZoneId
import javax.inject.Inject

/**
 * The time zone that an event's times are shown in, as the event home's toggle keeps it: the event's own, or the
 * device's when the user chose it (or the event has none).
 */
class GetCurrentTimezoneSettingUseCase @Inject constructor(private val eventsRepository: EventsRepository) : com.valsafen.android.internal.g30.a {
    operator fun invoke(eventId: String): TimezoneSetting {
        val event = eventsRepository.getCachedEvent(eventId)
        val zone = event?.timezone?.takeUnless { event.isDeviceTimezone }
        return TimezoneSetting(zone?.let(ZoneId::of) ?: ZoneId.systemDefault())
    }

    override suspend fun d(eventId: String): TimezoneSetting = invoke(eventId)
}
