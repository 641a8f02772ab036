/*
 * Runs the LeadQualifiers query with three different selections, plus the QualifyLead mutation,
 * all on Dispatchers.IO. getQualifierForms keeps every exhibitor with its enabled flag and each
 * form's two qualified flags, wrapped in f, i and x. getQualificationForms drops exhibitors that
 * are not enabled and flattens their forms, with questions, into one list.
 * getOfflineQualifierForms returns the raw array as text with no lead. qualify sends the answers
 * for one form.
 */
package com.valsafen.android.internal.repository

import com.dravono.apps.feature.qualifiers.QualificationForm
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.y10.f
import com.valsafen.android.internal.y10.i
import com.valsafen.android.internal.y10.x
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The qualifier forms of the user's exhibitors for one lead, from the backend, and the answers given to them. */
class LeadQualificationRepository(private val apiClient: ApiClient) {

    suspend fun getQualifierForms(eventId: String, leadId: String): f<x> = withContext(Dispatchers.IO) {
        // The exhibitor and form order of the response is kept in the result.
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
                        // The flags are read with getBoolean, so a missing or null value throws
                        // JSONException.
                        x(form.getString("id"), form.getString("name"), form.getBoolean("qualifiedByMe"), form.getBoolean("qualified"))
                    },
                )
            },
        )
    }

    /** The forms of the user's exhibitors that qualify leads, with their questions. */
    suspend fun getQualificationForms(eventId: String, leadId: String): List<QualificationForm> = withContext(Dispatchers.IO) {
        // Uses the same operation name as getQualifierForms, but the query also selects each
        // form's questions and options.
        val exhibitors = apiClient.execute("LeadQualifiers", LEAD_QUALIFIER_QUESTIONS_QUERY, JSONObject().put("eventId", eventId).put("leadId", leadId))
            .getJSONArray("leadQualifiers")
        (0 until exhibitors.length()).map(exhibitors::getJSONObject).filter { it.getBoolean("enabled") }.flatMap { exhibitor ->
            val forms = exhibitor.getJSONArray("forms")
            (0 until forms.length()).map(forms::getJSONObject).map { form ->
                val questions = form.getJSONArray("questions")
                QualificationForm(
                    form.getString("id"),
                    form.getString("name"),
                    (0 until questions.length()).map(questions::getJSONObject).map { question ->
                        val options = question.getJSONArray("options")
                        // Options are read as strings in order. A missing multiple flag reads as
                        // false: options ["A","B"] with no flag give a question with two options
                        // and multiple false.
                        QualificationForm.Question(question.getString("id"), question.getString("text"), (0 until options.length()).map(options::getString), question.optBoolean("multiple"))
                    },
                )
            }
        }
    }

    /** The user's exhibitors' forms in an event with their questions, as the backend's JSON, to keep for qualifying offline (no lead yet). */
    suspend fun getOfflineQualifierForms(eventId: String): String = withContext(Dispatchers.IO) {
        // leadId is sent as an empty string because the query declares it ID!. The result is the
        // leadQualifiers array serialized with toString, including the exhibitor names that only
        // this query selects.
        apiClient.execute("LeadQualifiers", OFFLINE_QUALIFIERS_QUERY, JSONObject().put("eventId", eventId).put("leadId", ""))
            .getJSONArray("leadQualifiers").toString()
    }

    /**
     * Saves the user's [answers] (question id and answer; several for a question of several choices) to the form [qualifierId] for the lead,
     * with the [rating], [notes] and [tags] given to the lead, if any.
     */
    suspend fun qualify(
        eventId: String, leadId: String, qualifierId: String, answers: List<Pair<String, String>>,
        rating: Double? = null, notes: String? = null, tags: List<String> = emptyList(),
    ): Unit = withContext(Dispatchers.IO) {
        val given = org.json.JSONArray()
        // Each pair becomes one {questionId, answer} entry, so a question with several answers
        // yields several entries: [(q1,a),(q1,b)] sends two entries for q1.
        answers.forEach { (questionId, answer) -> given.put(JSONObject().put("questionId", questionId).put("answer", answer)) }
        // putOpt leaves out rating and notes when they are null. tags is always sent, with an
        // empty list sent as []. The mutation selects only id, and the response is discarded.
        apiClient.execute(
            "QualifyLead",
            QUALIFY_LEAD_MUTATION,
            JSONObject().put("eventId", eventId).put("leadId", leadId).put("qualifierId", qualifierId).put("answers", given)
                .putOpt("rating", rating).putOpt("notes", notes).put("tags", org.json.JSONArray(tags)),
        )
    }

    private companion object {
        const val LEAD_QUALIFIERS_QUERY = "query LeadQualifiers(\$eventId: ID!, \$leadId: ID!) { leadQualifiers(eventId: \$eventId, leadId: \$leadId) " +
            "{ exhibitorId enabled forms { id name qualifiedByMe qualified } } }"
        const val LEAD_QUALIFIER_QUESTIONS_QUERY = "query LeadQualifiers(\$eventId: ID!, \$leadId: ID!) { leadQualifiers(eventId: \$eventId, leadId: \$leadId) " +
            "{ exhibitorId enabled forms { id name questions { id text multiple options } } } }"
        const val OFFLINE_QUALIFIERS_QUERY = "query LeadQualifiers(\$eventId: ID!, \$leadId: ID!) { leadQualifiers(eventId: \$eventId, leadId: \$leadId) " +
            "{ exhibitorId name enabled forms { id name questions { id text multiple options } } } }"
        const val QUALIFY_LEAD_MUTATION = "mutation QualifyLead(\$eventId: ID!, \$leadId: ID!, \$qualifierId: ID!, \$answers: [QualifierAnswerInput!]!, " +
            "\$rating: Float, \$notes: String, \$tags: [String!]) { qualifyLead(eventId: \$eventId, leadId: \$leadId, qualifierId: \$qualifierId, " +
            "answers: \$answers, rating: \$rating, notes: \$notes, tags: \$tags) { id } }"
    }
}
