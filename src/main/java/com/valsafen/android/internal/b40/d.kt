package com.valsafen.android.internal.b40

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The user's badge of an event made from the badge view's template: its image and the file to export. */
class d(private val apiClient: ApiClient) {
    data class TemplateBadge(val imageUrl: String, val pdfUrl: String)

    suspend fun a(eventId: String, viewId: String): TemplateBadge = withContext(Dispatchers.IO) {
        val variables = JSONObject().put("eventId", eventId).put("viewId", viewId)
        val badge = apiClient.execute("TemplateBadge", QUERY, variables).getJSONObject("templateBadge")
        TemplateBadge(badge.getString("imageUrl"), badge.getString("pdfUrl"))
    }

    private companion object {
        const val QUERY = "query TemplateBadge(\$eventId: ID!, \$viewId: ID!) { templateBadge: Core_templateBadge(eventId: \$eventId, viewId: \$viewId) { imageUrl pdfUrl } }"
    }
}
