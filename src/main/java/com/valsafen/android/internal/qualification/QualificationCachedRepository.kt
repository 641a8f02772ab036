/*
 * Loads lead qualifier forms per event and lead from the GraphQL API and keeps each result in
 * memory. fetch returns the stored result when the same event and lead pair was loaded before;
 * otherwise it loads and stores one. In both cases it records the result as the latest, which
 * items reads. clear drops both the stored results and the latest one.
 */
package com.valsafen.android.internal.qualification

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.exhibitor.ExhibitorItem
import com.valsafen.android.internal.exhibitor.ExhibitorProfile
import com.valsafen.android.internal.exhibitor.ExhibitorResponse
import com.valsafen.android.internal.exhibitor.FormField
import com.valsafen.android.internal.exhibitor.QualificationData
import com.valsafen.android.internal.exhibitors.Exhibitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The user's exhibitors' qualifier forms for a lead with the user's answers, from the backend, kept until cleared. */
class QualificationCachedRepository(private val apiClient: ApiClient) {
    /**
     * Keyed by the (eventId, leadId) pair; entries stay until clear is called.
     */
    private val cache = mutableMapOf<Pair<String, String>, QualificationData>()
    private var last: QualificationData? = null

    /**
     * A cache hit makes no request. A failing load throws, stores nothing and leaves last
     * unchanged.
     */
    suspend fun fetch(eventId: String, leadId: String): QualificationData =
        (cache[eventId to leadId] ?: load(eventId, leadId).also { cache[eventId to leadId] = it }).also { last = it }

    fun clear() {
        cache.clear()
        last = null
    }

    /** The exhibitors of the last fetch. */
    fun items(): List<ExhibitorResponse<*>>? = last?.exhibitorsResult?.exhibitors

    /**
     * Exhibitors whose enabled flag is false are dropped before mapping. Each remaining exhibitor
     * becomes an ExhibitorResponse holding one ExhibitorItem.Profile per form, in reply order.
     */
    private suspend fun load(eventId: String, leadId: String): QualificationData = withContext(Dispatchers.IO) {
        val exhibitors = apiClient.execute("LeadQualifiers", QUERY, JSONObject().put("eventId", eventId).put("leadId", leadId))
            .getJSONArray("leadQualifiers")
        QualificationData(
            QualificationData.ExhibitorsResult(
                (0 until exhibitors.length()).map(exhibitors::getJSONObject).filter { it.getBoolean("enabled") }.map { exhibitor ->
                    val forms = exhibitor.getJSONArray("forms")
                    ExhibitorResponse(
                        ExhibitorProfile(Exhibitor(exhibitor.getString("exhibitorId"), exhibitor.getString("name"))),
                        (0 until forms.length()).map(forms::getJSONObject).map { form -> ExhibitorItem.Profile(answers(form)) },
                    )
                },
            ),
        )
    }

    /**
     * Answers are matched to questions by id. A map from questionId to answer is built first, then
     * each question, in order, yields a FormField with its text and its answer, or null when none
     * was given. For example, questions q1 and q2 with a single answer for q2 give (q1 text, null)
     * and (q2 text, that answer). A repeated questionId keeps its last answer, as associate does.
     */
    private fun answers(form: JSONObject): List<FormField> {
        val questions = form.getJSONArray("questions")
        val answers = form.getJSONArray("answers")
        val given = (0 until answers.length()).map(answers::getJSONObject).associate { it.getString("questionId") to it.getString("answer") }
        return (0 until questions.length()).map(questions::getJSONObject).map { FormField(it.getString("text"), given[it.getString("id")]) }
    }

    private companion object {
        const val QUERY = "query LeadQualifiers(\$eventId: ID!, \$leadId: ID!) { leadQualifiers(eventId: \$eventId, leadId: \$leadId) " +
            "{ exhibitorId name enabled forms { questions { id text } answers { questionId answer } } } }"
    }
}
