package com.valsafen.android.internal.api

import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.la0.Endpoints
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends GraphQL operations to the app's API with the stored session's token. A rejected token ends
 * the session as revoked, which sends every open screen to the session-expired flow.
 */
class ApiClient(private val accessRepository: AccessRepository) {

    /** Runs one operation and returns its `data`; [token] overrides the stored session's. */
    fun execute(
        operationName: String,
        document: String,
        variables: JSONObject = JSONObject(),
        token: String? = accessRepository.authToken,
    ): JSONObject {
        val connection = URL(Endpoints.apiUrl + "/graphql").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            val request = JSONObject()
                .put("operationName", operationName)
                .put("query", document)
                .put("variables", variables)
            connection.outputStream.use { it.write(request.toString().toByteArray()) }
            val status = connection.responseCode
            val body = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            val response = if (body.isEmpty()) JSONObject() else JSONObject(body)
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED && token != null && token == accessRepository.authToken) {
                accessRepository.revokeSession()
            }
            val error = response.optJSONArray("errors")?.optJSONObject(0)
            if (status !in 200..299 || error != null) {
                throw ApiException(status, error?.optString("message") ?: "HTTP $status")
            }
            return response.getJSONObject("data")
        } finally {
            connection.disconnect()
        }
    }

    /** An operation that the API refused, with its HTTP status. */
    class ApiException(val status: Int, message: String) : IOException(message)
}
