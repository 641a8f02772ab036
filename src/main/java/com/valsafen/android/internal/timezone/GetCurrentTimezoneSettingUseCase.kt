package com.valsafen.android.internal.timezone

import java.time.ZoneId
import javax.inject.Inject

/** The time zone that times are shown in: the device's. */
class GetCurrentTimezoneSettingUseCase @Inject constructor() : com.valsafen.android.internal.g30.a {
    operator fun invoke(): TimezoneSetting = TimezoneSetting(ZoneId.systemDefault())

    override suspend fun d(eventId: String): TimezoneSetting = invoke()
}
