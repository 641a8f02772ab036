package com.valsafen.android.internal.person

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.connection.ConnectionStatus
import com.valsafen.android.internal.addresses.Address
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.customfields.CustomFieldDefinition
import com.valsafen.android.internal.media.MediaValue
import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.la0.Endpoints
import com.valsafen.android.internal.model.ConnectionInfo
import com.valsafen.android.internal.people.PersonDetails
import com.valsafen.android.internal.people.PersonProfile
import com.valsafen.android.internal.people.UserDetails
import com.valsafen.android.internal.paging.PagedData
import com.valsafen.android.internal.qualification.EventIdentifier
import com.valsafen.android.internal.socialnetwork.SocialNetwork
import com.valsafen.android.internal.user.BasicUserInfo
import com.valsafen.android.internal.user.PersonData as UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * A person's profile screen data through the app's GraphQL API: seen from [eventId] when given
 * (with the meetings one had there), else from outside any event. Connections and oneself get the
 * contact card; oneself may edit it.
 */
class PersonProfileSource(
    private val apiClient: ApiClient,
    private val sessions: com.valsafen.android.internal.q30.SessionListRepository,
) {

    suspend fun load(userId: String, eventId: String?): PersonData = withContext(Dispatchers.IO) {
        val variables = JSONObject().put("userId", userId).put("eventId", eventId ?: JSONObject.NULL)
        val person = apiClient.execute("PersonProfile", QUERY, variables).getJSONObject("person")
        if (person.optBoolean("isBlocked")) throw Blocked()
        val profile = person.toProfile()
        val exhibitors = person.getJSONArray("exhibitors").let { list ->
            List(list.length()) { list.getJSONObject(it) }.map { ExhibitorSummary(it.getString("id"), it.getString("name"), it.text("booth"), it.optBoolean("isBookmarked"), eventId) }
        }
        val customFields = person.customFields()
        if (eventId == null) {
            ConnectionPersonData(profile, exhibitors, customFields, emptyList(), emptyList())
        } else {
            // The primary sessions are the person's sessions as a speaker in the page's event; nothing names any secondary ones.
            val speaking = sessions.getLinkedSessions(eventId, userId, com.valsafen.android.internal.u10.PageRequest.After(null, SESSIONS_SHOWN)).first().sessions
            EventPersonData(profile, exhibitors, customFields, speaking, emptyList(), emptyList())
        }
    }

    /** Blocks [userId] for the signed-in user: their profile is no longer shown to them. */
    suspend fun block(userId: String) = withContext(Dispatchers.IO) {
        apiClient.execute("BlockUser", BLOCK_MUTATION, JSONObject().put("userId", userId))
        Unit
    }

    /** The events in which the signed-in user is connected with [userId]. */
    suspend fun connectedEvents(userId: String): List<EventIdentifier> = withContext(Dispatchers.IO) {
        val events = apiClient.execute("ConnectedEvents", CONNECTED_EVENTS_QUERY, JSONObject().put("userId", userId)).getJSONArray("connectedEvents")
        List(events.length()) { events.getJSONObject(it) }.map { EventIdentifier(it.getString("id"), it.getString("title")) }
    }

    /** The profile of a person the signed-in user blocked. */
    class Blocked : Exception()

    /** The connections one shares with [userId], as the profile's common connections card lists them. */
    suspend fun commonConnections(userId: String): PagedData<BasicUserInfo> = withContext(Dispatchers.IO) {
        val nodes = commonConnectionNodes(userId)
        val users = List(nodes.length()) { index ->
            val node = nodes.getJSONObject(index)
            val presence = UserData.Presence(null, ConnectionStatus.OFFLINE)
            BasicUserInfo(node.getString("id"), UserData(node.text("firstName"), node.text("lastName"), node.text("jobTitle"), node.text("company"), null, presence))
        }
        PagedData(users, PagedData.PageInfo(users.size))
    }

    /** The connections one shares with [userId] as the API lists them: id, names, job title and company of each. */
    fun commonConnectionNodes(userId: String?): JSONArray =
        apiClient.execute("CommonConnections", COMMON_CONNECTIONS_QUERY, JSONObject().put("userId", userId))
            .getJSONObject("commonConnections").getJSONArray("nodes")

    private fun JSONObject.toProfile(): PersonProfile {
        val firstName = text("firstName").orEmpty()
        val status = getString("connectionStatus")
        val email = text("email")
        val connectionInfo = when (status) {
            "SELF" -> ConnectionInfo(null, null, null, vCardUrl(getString("id")), UserDetails(isEditable = true), null)
            "CONNECTED" -> ConnectionInfo(null, null, null, vCardUrl(getString("id")), UserDetails(), null)
            else -> null
        }
        return PersonProfile(
            userId = getString("id"),
            fullName = "$firstName ${text("lastName").orEmpty()}".trim(),
            shortName = firstName,
            title = text("jobTitle"),
            company = text("company"),
            email = email,
            headline = null,
            linkedinUrl = null,
            biography = text("biography"),
            details = PersonDetails(socialNetworks(), email, phones(), text("website"), addresses()),
            businessCardUrl = null,
            connectionInfo = connectionInfo,
            photoUrl = text("photoUrl"),
        )
    }

    // The photo, social links, addresses and phones of the profile, as the edit profile screen saves them.
    private fun JSONObject.objects(key: String): List<JSONObject> = optJSONArray(key)?.let { list -> List(list.length()) { list.getJSONObject(it) } }.orEmpty()

    private fun JSONObject.socialNetworks() = objects("socialNetworks").map { SocialNetwork(it.text("type"), it.text("profile")) }

    private fun JSONObject.phones() = objects("phones").map { PersonDetails.PhoneNumber(it.text("number"), it.text("phoneType")) }

    private fun JSONObject.addresses() = objects("addresses").map { Address(it.text("street"), it.text("zipCode"), it.text("city"), it.text("country"), it.text("state")) }

    /**
     * The profile's custom fields with their answers; a media field's answer is its file, a choice's its option ids
     * (a single choice) or labels (several), shown by their labels, and several texts' a JSON array of them.
     */
    private fun JSONObject.customFields(): List<CustomField> {
        val fields = optJSONArray("customFields") ?: return emptyList()
        return List(fields.length()) { fields.getJSONObject(it) }.map { field ->
            val section = field.optJSONObject("section")?.let { CustomFieldDefinition.Section(it.getString("title"), it.getInt("position")) }
            val file = field.optJSONObject("file")?.let { MediaValue(it.getString("id"), it.getString("url"), it.getString("name")) }
            val options = field.objects("options").map { SingleSelectFieldValue.Option(it.getString("id"), it.getString("label")) }
            val definition = CustomFieldDefinition(field.getString("id"), field.getString("name"), section, field.text("type"), options, field.optInt("limit"))
            val value = field.text("value")
            val values = when (definition.type) {
                "SINGLE_SELECT" -> value?.let { listOf(it) }
                "MULTI_SELECT", "MULTIPLE_TEXT" -> value?.let { JSONArray(it) }?.let { list -> List(list.length()) { list.getString(it) } }
                else -> null
            }
            val shown = if (definition.type == "SINGLE_SELECT") options.firstOrNull { it.id == value }?.label else values?.joinToString(", ")
            CustomField(field.getString("id"), CustomField.Data(definition, file?.name ?: shown ?: value, file, values))
        }
    }

    private fun vCardUrl(userId: String) = "${Endpoints.apiUrl}/vcard/$userId.vcf"

    private companion object {
        const val SESSIONS_SHOWN = 50
        const val QUERY = "query PersonProfile(\$userId: ID!, \$eventId: ID) { person: Core_person(userId: \$userId, eventId: \$eventId) " +
            "{ id firstName lastName jobTitle company biography email website connectionStatus isBlocked exhibitors { id name booth isBookmarked } " +
            "photoUrl socialNetworks { type profile } addresses { street city state zipCode country } phones { phoneType number } " +
            "customFields { id name type section { title position } options { id label } limit value file { id name url } } } }"
        const val CONNECTED_EVENTS_QUERY = "query ConnectedEvents(\$userId: ID!) { connectedEvents: Core_connectedEvents(userId: \$userId) { id title } }"
        const val BLOCK_MUTATION = "mutation BlockUser(\$userId: ID!) { blockUser: Core_blockUser(userId: \$userId) }"
        const val COMMON_CONNECTIONS_QUERY =
            "query CommonConnections(\$userId: ID!) { commonConnections: Core_commonConnections(userId: \$userId) { nodes { id firstName lastName jobTitle company } } }"
    }
}
