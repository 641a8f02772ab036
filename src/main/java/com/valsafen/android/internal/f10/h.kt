package com.valsafen.android.internal.f10

/**
 * The event's info on its home: name, dates (shown in the event's time zone, or the device's when
 * [isDeviceTimezone]), place, community, description and Twitter hashtag.
 */
data class h(
    val id: String,
    val title: String,
    val beginsAt: String?,
    val endsAt: String?,
    val timezone: String?,
    val isDeviceTimezone: Boolean,
    val address: com.valsafen.android.internal.eventdata.EventAddress?,
    val communityName: String?,
    val description: String?,
    val twitterHashtag: String? = null,
)
