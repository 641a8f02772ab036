package com.valsafen.android.internal.timezone

import java.time.ZoneId
import javax.inject.Inject

/** The time zone that times are shown in: the device's. */
class GetCurrentTimezoneSettingUseCase @Inject constructor() {
    operator fun invoke(): TimezoneSetting = TimezoneSetting(ZoneId.systemDefault())
}
