/*
 * Loads a planning's forms over a GraphQL API as one page and sends a user's answer to one of
 * them. Loaded forms pass through FormsController, which keeps only those already posted, latest
 * first, in its repository. An answer is checked by the controller before any request and marked
 * answered there only after the server has accepted it. setPlanning must be called before the
 * first fetch.
 */
package com.valsafen.android.internal.forms

import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.common.CommonDependencies
import com.valsafen.android.internal.formmodel.Form
import com.valsafen.android.internal.formmodel.FormChoice
import com.valsafen.android.internal.formmodel.MultiSelectForm
import com.valsafen.android.internal.formmodel.SingleSelectForm
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.i50.i
import com.valsafen.android.internal.injection.ScreenDependencies
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZonedDateTime

/** The forms and polls of a planning (a session), and sending one's answer to one of them. */
class FormsViewModel(
    screenDependencies: ScreenDependencies,
    commonDependencies: CommonDependencies,
    private val formsController: FormsController,
) : d<Form, i<Form>>(screenDependencies) {

    private val apiClient = commonDependencies.apiClient
    private var planningId: String? = null
    private var forEventId: String? = null

    /** The planning whose forms are shown, in [eventId]. */
    fun setPlanning(planningId: String, eventId: String?) {
        this.planningId = planningId
        forEventId = eventId
    }

    // A planning's forms come in one page.
    override val pageSize: Int = Int.MAX_VALUE

    override fun fetchPage(page: Int, pageSize: Int): Single<List<Form>> = Single.fromCallable {
        // Without setPlanning, requireNotNull fails inside the callable, so the Single errors
        // instead of throwing; a missing event id is sent as JSON null.
        val variables = JSONObject().put("planningId", requireNotNull(planningId)).put("eventId", forEventId ?: JSONObject.NULL)
        val forms = apiClient.execute("PlanningForms", FORMS_QUERY, variables).getJSONArray("forms")
        // page and pageSize are ignored: the whole list comes back at once, then is filtered and
        // sorted by the controller.
        formsController.loaded((0 until forms.length()).map { form(forms.getJSONObject(it)) })
    }.subscribeOn(userSession.io())

    override fun createState(items: List<Form>, refreshing: Boolean, error: Throwable?) = i(items, refreshing, error)

    /** Sends [answer] (the form with the choices picked); a refused one is not sent. */
    fun submit(answer: Form) {
        // The list on screen is kept so that a refused or failed answer can post an error without
        // clearing it.
        val shown = if (hasState) state.items else emptyList()
        formsController.refusal(answer)?.let {
            postState(i(shown, false, IllegalArgumentException(it)))
            return
        }
        Single.fromCallable {
            val variables = JSONObject().put("formId", answer.id).put("choiceIds", JSONArray(answer.selected.map { it.id }))
            apiClient.execute("AnswerForm", ANSWER_MUTATION, variables)
            // This runs only after execute returns, so a failed request leaves the stored forms
            // unchanged.
            formsController.answered(answer)
        }
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribe({ postState(i(it, false, null)) }, { postState(i(shown, false, it)) })
            .addDisposable()
    }

    private fun form(json: JSONObject): Form {
        val choices = json.getJSONArray("choices").let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }
                .map { FormChoice(it.getString("id"), it.getString("label"), it.optBoolean("selected")) }
        }
        val details = json.text("details")
        // A postedAt that doesn't parse makes the whole page fail.
        val date = ZonedDateTime.parse(json.getString("postedAt"))
        // Any type other than MULTI_SELECT, unknown ones included, becomes a single-select form; a
        // missing answered or selected flag reads as false.
        return if (json.getString("type") == "MULTI_SELECT") {
            MultiSelectForm(json.getString("id"), json.getString("title"), details, date, json.optBoolean("answered"), choices)
        } else {
            SingleSelectForm(json.getString("id"), json.getString("title"), details, date, json.optBoolean("answered"), choices)
        }
    }

    private companion object {
        /**
         * The field alias forms is the key fetchPage reads from the result.
         */
        const val FORMS_QUERY = "query PlanningForms(\$planningId: ID!, \$eventId: ID) { forms: Chat_planningForms(planningId: \$planningId, eventId: \$eventId) " +
            "{ id type title details postedAt answered choices { id label selected } } }"
        const val ANSWER_MUTATION = "mutation AnswerForm(\$formId: ID!, \$choiceIds: [ID!]!) { answer: Chat_answerForm(formId: \$formId, choiceIds: \$choiceIds) { id } }"
    }
}
