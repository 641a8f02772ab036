package com.valsafen.android.internal.api

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.la0.Endpoints
import com.valsafen.android.internal.wg.s1
import okio.Buffer
import org.json.JSONObject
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
        val request = JSONObject()
            .put("operationName", operationName)
            .put("query", document)
            .put("variables", variables)
        val (status, body) = post(request.toString(), token)
        // The error body may not be GraphQL; an unparsable one is treated as empty.
        val response = if (body.isEmpty()) JSONObject() else runCatching { JSONObject(body) }
            .getOrElse { if (status in 200..299) throw it else JSONObject() }
        val error = response.optJSONArray("errors")?.optJSONObject(0)
        if (status !in 200..299 || error != null) {
            throw ApiException(
                status,
                error?.optString("message") ?: "HTTP $status",
                error?.optJSONObject("extensions")?.optString("code"),
            )
        }
        return response.getJSONObject("data")
    }

    /**
     * Runs an Apollo [operation]: its variables go through its own adapters, and `data` is parsed
     * by operation.adapter(). A GraphQL error or an HTTP error throws [ApiException].
     */
    fun <D : Operation.Data> execute(
        operation: Operation<D>,
        token: String? = accessRepository.authToken,
    ): D {
        val request = Buffer()
        BufferedSinkJsonWriter(request).use { operation.composeJsonRequest(it, CustomScalarAdapters.Empty) }
        val (status, body) = post(request.readUtf8(), token)
        if (status !in 200..299) {
            // The error body may not be GraphQL; take its first error when it is.
            val error = runCatching { JSONObject(body).optJSONArray("errors")?.optJSONObject(0) }.getOrNull()
            throw ApiException(
                status,
                error?.optString("message") ?: "HTTP $status",
                error?.optJSONObject("extensions")?.optString("code"),
            )
        }
        val response = operation.parseJsonResponse(body, CustomScalarAdapters.Empty)
        val error = response.errors?.firstOrNull()
        if (error != null) {
            throw ApiException(status, error.message, error.extensions?.get("code") as? String)
        }
        return response.data ?: throw ApiException(status, "No data for ${operation.name()}")
    }

    /** Runs one of the app's generated operations (the relocated Apollo Query). */
    fun <D : s1.a> execute(
        operation: s1<D>,
        token: String? = accessRepository.authToken,
    ): D = execute(operation.asApolloQuery(), token)

    /** Posts a GraphQL request body; a 401 for the stored session's token revokes the session. */
    private fun post(request: String, token: String?): Pair<Int, String> {
        val connection = URL(Endpoints.apiUrl + "/graphql").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(request.toByteArray()) }
            val status = connection.responseCode
            val body = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED && token != null && token == accessRepository.authToken) {
                accessRepository.revokeSession()
            }
            return status to body
        } finally {
            connection.disconnect()
        }
    }
}
