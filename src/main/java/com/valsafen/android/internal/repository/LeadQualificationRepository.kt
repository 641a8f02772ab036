package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.y10.f
import com.valsafen.android.internal.y10.i
import com.valsafen.android.internal.y10.x
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The qualifier forms of the user's exhibitors for one lead, from the backend. */
class LeadQualificationRepository(private val apiClient: ApiClient) {

    suspend fun getQualifierForms(eventId: String, leadId: String): f<x> = withContext(Dispatchers.IO) {
        val exhibitors = apiClient.execute("LeadQualifiers", LEAD_QUALIFIERS_QUERY, JSONObject().put("eventId", eventId).put("leadId", leadId))
            .getJSONArray("leadQualifiers")
        f(
            eventId,
            (0 until exhibitors.length()).map { index ->
                val exhibitor = exhibitors.getJSONObject(index)
                val forms = exhibitor.getJSONArray("forms")
                i(
                    exhibitor.getString("exhibitorId"),
                    exhibitor.getBoolean("enabled"),
                    (0 until forms.length()).map { formIndex ->
                        val form = forms.getJSONObject(formIndex)
                        x(form.getString("id"), form.getString("name"), form.getBoolean("qualifiedByMe"), form.getBoolean("qualified"))
                    },
                )
            },
        )
    }

    private companion object {
        const val LEAD_QUALIFIERS_QUERY = "query LeadQualifiers(\$eventId: ID!, \$leadId: ID!) { leadQualifiers(eventId: \$eventId, leadId: \$leadId) " +
            "{ exhibitorId enabled forms { id name qualifiedByMe qualified } } }"
    }
}
