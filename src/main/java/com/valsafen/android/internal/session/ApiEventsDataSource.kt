/*
 * Maps each EventsDataSource call onto a named GraphQL operation run through ApiClient.execute on
 * the IO dispatcher, then reads fields from the returned JSON. fetchEvent and fetchAttendingEvents
 * share EVENT_FIELDS and the event mapper, so a field read in event must also be listed there.
 * Event home parsing and its field list belong to EventHomeParser.
 */
package com.valsafen.android.internal.session

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.x10.RegistrationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Reads events and registers for them through the app's GraphQL API. */
class ApiEventsDataSource(private val apiClient: ApiClient) : EventsDataSource {

    override suspend fun fetchEvent(eventId: String): Event = withContext(Dispatchers.IO) {
        // Core_event is aliased to event, so the answer is read under that key; getJSONObject
        // throws if the key is missing.
        event(apiClient.execute("Event", EVENT_QUERY, JSONObject().put("eventId", eventId)).getJSONObject("event"))
    }

    override suspend fun fetchAttendingEvents(): List<Event> = withContext(Dispatchers.IO) {
        val events = apiClient.execute("AttendingEvents", ATTENDING_EVENTS_QUERY).getJSONArray("events")
        // Keeps the server's order; an empty array gives an empty list.
        List(events.length()) { event(events.getJSONObject(it)) }
    }

    override suspend fun register(eventId: String, asAdmin: Boolean): RegistrationResponse = withContext(Dispatchers.IO) {
        val variables = JSONObject().put("eventId", eventId).put("asAdmin", asAdmin)
        val result = apiClient.execute("RegisterForEvent", REGISTER_MUTATION, variables).getJSONObject("registration")
        RegistrationResponse(result.getString("eventId"), result.getBoolean("isAttending"))
    }

    override suspend fun fetchEventHome(eventId: String?, eventSlug: String?, isDeviceTimezone: Boolean) = withContext(Dispatchers.IO) {
        // JSONObject.put with a null value removes the key, so a null id or slug is not sent. The
        // query declares both variables as optional.
        val variables = JSONObject().put("eventId", eventId).put("eventSlug", eventSlug)
        val data = apiClient.execute("EventHome", EVENT_HOME_QUERY, variables).getJSONObject("event")
        com.valsafen.android.internal.x10.EventHomeParser.event(data, isDeviceTimezone)
    }

    /**
     * getString makes id required and throws without it; the optBoolean fields read as false when
     * absent.
     */
    private fun event(json: JSONObject) = Event(
        id = json.getString("id"),
        slug = json.text("slug"),
        isAttending = json.optBoolean("isAttending"),
        isAdmin = json.optBoolean("isAdmin"),
        registrationOpen = json.optBoolean("registrationOpen"),
        registrationFormRequired = json.optBoolean("registrationFormRequired"),
        externalRegistrationUrl = json.text("externalRegistrationUrl"),
        title = json.text("title"),
        timezone = json.text("timezone"),
    )

    private companion object {
        // Spliced into the event queries as a constant, so both queries always ask for the same
        // fields.
        const val EVENT_FIELDS = "id slug isAttending isAdmin registrationOpen registrationFormRequired externalRegistrationUrl title timezone"
        const val EVENT_QUERY = "query Event(\$eventId: ID!) { event: Core_event(eventId: \$eventId) { $EVENT_FIELDS } }"
        const val ATTENDING_EVENTS_QUERY = "query AttendingEvents { events: Core_attendingEvents { $EVENT_FIELDS } }"
        const val EVENT_HOME_QUERY = "query EventHome(\$eventId: ID, \$eventSlug: String) " +
            "{ event: Core_event(eventId: \$eventId, eventSlug: \$eventSlug) { ${com.valsafen.android.internal.x10.EventHomeParser.FIELDS} } }"
        // The response is read as registration.eventId and isAttending, which match the alias and
        // the fields selected here.
        const val REGISTER_MUTATION =
            "mutation RegisterForEvent(\$eventId: ID!, \$asAdmin: Boolean!) { registration: Core_registerForEvent(eventId: \$eventId, asAdmin: \$asAdmin) { eventId isAttending } }"
    }
}
