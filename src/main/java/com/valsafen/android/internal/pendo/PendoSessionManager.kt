/*
 * Turns the signed-in user and the selected event into Pendo visitor data, and opens or closes the
 * Pendo session. startSession returns without doing anything when there is no user or the event
 * cannot be read. Otherwise it combines the user and event details, converts them to a map and
 * passes that map to PendoApiWrapper.
 */
package com.valsafen.android.internal.pendo

import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.event.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import java.util.Locale

internal class PendoSessionManager @Inject constructor(
    private val pendoVisitorDetailsToMapConverter: DetailsMapper,
    private val eventRepository: EventRepository,
    private val pendoApiWrapper: PendoApiWrapper
) {

    fun endSession() {
        pendoApiWrapper.endSession()
    }

    suspend fun startSession(eventId: String, user: SelfUser?) {
        if (user == null) return

        // Only the first value of the event flow is used. A thrown error or a null event ends the
        // call without starting a session.
        val event = runCatching {
            eventRepository.observeEvent(eventId).first()
        }.getOrNull() ?: return

        val visitorDetails = PendoVisitorDetails(
            userDetails = user.buildVisitorDetails(),
            eventDetails = event
        )
        val map = pendoVisitorDetailsToMapConverter.toMap(visitorDetails)
        // The user id serves as the Pendo visitor id.
        pendoApiWrapper.startSession(visitorId = user.userId, visitorData = map)
    }

    private fun SelfUser.buildVisitorDetails(): UserDetails {
        return UserDetails(
            userId = userId,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            email = primaryEmail,
            language = Locale.getDefault().toString()
        )
    }
}
