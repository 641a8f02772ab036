/*
 * Each method builds variables from the person's userId plus either an event id or a community id.
 * It then runs a query or mutation and returns the status string the backend reports under the
 * alias status. Each call blocks the calling thread, because no dispatcher or scheduler is applied
 * here.
 */
package com.valsafen.android.internal.repository

import com.dravono.apps.data.model.PersonContext
import com.valsafen.android.internal.api.ApiClient
import org.json.JSONObject

/**
 * Connection requests through the app's GraphQL API: the state between the user and a person
 * (NONE, SENT, RECEIVED, CONNECTED or DECLINED), sending a request with a message and answering a
 * received one.
 */
class ConnectionRepository(private val apiClient: ApiClient) {

    /**
     * Reads the current state between the user and the person without changing it.
     */
    fun status(userId: String, context: PersonContext): String =
        apiClient.execute("ConnectionStatus", STATUS_QUERY, variables(userId, context)).getString("status")

    /**
     * The message goes into the mutation's required String! variable.
     */
    fun sendRequest(userId: String, context: PersonContext, message: String): String =
        apiClient.execute("SendConnectionRequest", SEND_MUTATION, variables(userId, context).put("message", message)).getString("status")

    /**
     * The accept flag fills the mutation's required Boolean, and the reply is the status that
     * results.
     */
    fun answerRequest(userId: String, context: PersonContext, accept: Boolean): String =
        apiClient.execute("AnswerConnectionRequest", ANSWER_MUTATION, variables(userId, context).put("accept", accept)).getString("status")

    /**
     * The context type decides which id is set, and the other id stays absent. userId is then
     * added to either object: Event(e1) with u1 gives {eventId: e1, userId: u1}.
     */
    private fun variables(userId: String, context: PersonContext): JSONObject = when (context) {
        is PersonContext.Event -> JSONObject().put("eventId", context.eventId)
        is PersonContext.Community -> JSONObject().put("communityId", context.communityId)
    }.put("userId", userId)

    private companion object {
        // Every operation aliases its field to status, which is the key all three methods read.
        const val STATUS_QUERY =
            "query ConnectionStatus(\$userId: ID!, \$eventId: ID, \$communityId: ID) " +
                "{ status: Core_connectionStatus(userId: \$userId, eventId: \$eventId, communityId: \$communityId) }"
        const val SEND_MUTATION =
            "mutation SendConnectionRequest(\$userId: ID!, \$eventId: ID, \$communityId: ID, \$message: String!) " +
                "{ status: Core_sendConnectionRequest(userId: \$userId, eventId: \$eventId, communityId: \$communityId, message: \$message) }"
        const val ANSWER_MUTATION =
            "mutation AnswerConnectionRequest(\$userId: ID!, \$eventId: ID, \$communityId: ID, \$accept: Boolean!) " +
                "{ status: Core_answerConnectionRequest(userId: \$userId, eventId: \$eventId, communityId: \$communityId, accept: \$accept) }"
    }
}
