/*
 * Pairs the user's details with the event's details as input for the visitor-data map.
 */
package com.valsafen.android.internal.pendo

import com.valsafen.android.internal.event.EventDetails

internal data class PendoVisitorDetails(
    val userDetails: UserDetails,
    val eventDetails: EventDetails
)
