/*
 * Reads and changes the signed-in user's account: matchmaking criteria, profile fields, photo,
 * custom fields, terms acceptance and deletion. Some calls use generated query classes through
 * ApiClient.execute, while others send GraphQL strings with JSON variables. Most are wrapped in
 * RxJava fromCallable or fromAction, so they run only on subscription. updateUser and deleteUser
 * turn a Core_UserInput into JSON with toJson, and updateUser then reads the user again and
 * refreshes the session through AccessRepository.
 */
package com.valsafen.android.internal.repository

import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery
import com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery
import com.dravono.apps.android.coreapi.type.Core_CustomFieldInput
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.cq0.c
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.domain.FileRepository
import com.valsafen.android.internal.io.fileFromPath
import com.valsafen.android.internal.wg.n1
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject

/** Changes to the signed-in user's account on the backend. */
class PersonRepository(private val apiClient: ApiClient, private val accessRepository: AccessRepository) {

    /** The signed-in user's matchmaking criteria: the tags of the people they look for. */
    val myCriteria: Observable<List<String>>
        get() = Observable.fromCallable {
            // Fails the Observable with IllegalStateException when there is no signed-in user. A
            // missing criteria or self-user answer gives an empty list.
            val userId = checkNotNull(accessRepository.getSelfUser()).userId
            apiClient.execute(MyMatchmakingCriteriaQuery(userId)).criteria?.onCore_SelfUser?.lookingForTags.orEmpty()
        }

    /** Saves [criteria] as the user's matchmaking criteria, through the user's update. */
    fun updateMyCriteria(criteria: List<String>): Completable = Completable.fromAction {
        // Sends the whole list as lookingForTags through the same UpdateUser mutation as
        // updateUser. An empty list is sent as an empty array.
        val input = JSONObject().put("lookingForTags", JSONArray(criteria))
        apiClient.execute("UpdateUser", UPDATE_USER_MUTATION, JSONObject().put("input", input))
    }

    /** The known criteria that contain [text]. */
    fun suggestCriteria(text: String): i0<List<String>> = i0.wrap(Observable.fromCallable {
        // Null entries are dropped from the suggestions.
        apiClient.execute(SuggestedMatchmakingCriteriaQuery(text)).suggestions.filterNotNull()
    })

    /** Saves [input] to the user's account; a changed name or e-mail is kept with the session too, where the Profile tab reads it. */
    fun updateUser(input: Core_UserInput): c = c.wrap(Completable.fromAction {
        // The mutation runs first, and only then is the user read and compared with the session's
        // user, so the session changes only after the backend has accepted the update.
        apiClient.execute("UpdateUser", UPDATE_USER_MUTATION, JSONObject().put("input", input.toJson()))
        // blockingFirst waits on the current thread for the first value, and an error there fails
        // the Completable.
        val user = com.valsafen.android.internal.a10.a(apiClient).g().blockingFirst()
        val token = accessRepository.authToken
        // onLoggedIn is called only when a token exists and the user read differs from the stored
        // one. Otherwise the session is left as is.
        if (token != null && user != accessRepository.getSelfUser()) accessRepository.onLoggedIn(token, user)
    })

    /** Uploads the picture at [localPath] and gives its URL, for the profile's photo. */
    fun uploadPhoto(localPath: String): r0<String> = FileRepository(apiClient).uploadFile(fileFromPath(localPath)).P0 { it.source }

    /** Sets the values of the profile's custom fields; answers the ids of the fields it changed. */
    fun updateCustomFields(profileId: String, fields: List<Core_CustomFieldInput>): r0<List<String>> = r0.wrap(
        Single.fromCallable {
            // Each entry sends its fieldId, and it sends value only when value is an n1.c. A null
            // value inside it goes out as JSON null.
            val input = JSONArray(fields.map { JSONObject().put("fieldId", it.fieldId).putPresent("value", it.value) })
            val variables = JSONObject().put("profileId", profileId).put("fields", input)
            val updated = apiClient.execute("UpdateCustomFields", UPDATE_CUSTOM_FIELDS_MUTATION, variables).getJSONArray("updateCustomFields")
            // The answer is read as an array of id strings, in the server's order.
            List(updated.length()) { updated.getString(it) }
        },
    )

    /** Whether and when the user agreed to the terms, in the shape of the backend's answer. */
    data class TermsState(val user: User?) {
        // The nesting follows the TERMS_STATE_QUERY answer: user, then the Core_SelfUser fragment,
        // then termsAgreedOn.
        data class User(val onCore_SelfUser: SelfUser?)

        data class SelfUser(val termsAgreedOn: String?)
    }

    /**
     * A null user gives TermsState(null). A user whose termsAgreedOn is missing or JSON null gives
     * a SelfUser with termsAgreedOn null.
     */
    fun getTermsAndConditionsState(userId: String): Single<TermsState> = Single.fromCallable {
        val user = apiClient.execute("TermsAndConditionsState", TERMS_STATE_QUERY, JSONObject().put("userId", userId)).optJSONObject("user")
        TermsState(user?.let { TermsState.User(TermsState.SelfUser(if (it.isNull("termsAgreedOn")) null else it.getString("termsAgreedOn"))) })
    }

    /** Records that the user agreed to the terms and the privacy policy. */
    fun acceptTermsAndConditions(): Completable = Completable.fromAction {
        // Sends no variables, and the answer is not read.
        apiClient.execute("AcceptTermsAndConditions", ACCEPT_TERMS_MUTATION)
    }

    /** Deletes the account; [input] carries the language of the goodbye message. */
    fun deleteUser(input: Core_UserInput): Completable = Completable.fromAction {
        // Shares toJson with updateUser, so only the fields set in input are sent.
        apiClient.execute("DeleteUser", DELETE_USER_MUTATION, JSONObject().put("input", input.toJson()))
    }

    /**
     * language and hideOnlineStatus are checked as Optional.Present, and the other fields go
     * through putPresent. userPreferences is written only when its value is present and non-null,
     * and it is an empty object when hideOnlineStatus is absent.
     */
    private fun Core_UserInput.toJson(): JSONObject = JSONObject().apply {
        (language as? Optional.Present)?.let { put("language", it.value ?: JSONObject.NULL) }
        (userPreferences as? Optional.Present)?.value?.let { preferences ->
            val json = JSONObject()
            (preferences.hideOnlineStatus as? Optional.Present)?.let { json.put("hideOnlineStatus", it.value ?: JSONObject.NULL) }
            put("userPreferences", json)
        }
        // For example, firstName set to null sends firstName: null, while a lastName that is not
        // an n1.c leaves the key out.
        putPresent("firstName", firstName)
        putPresent("lastName", lastName)
        putPresent("biography", biography)
        putPresent("company", company)
        putPresent("jobTitle", jobTitle)
        putPresent("website", website)
        putPresent("twitter", twitter)
        putPresent("privacy", privacy)
        putPresent("photoUrl", photoUrl)
        (addresses as? n1.c)?.value?.let { list ->
            put("addresses", JSONArray(list.map { address ->
                JSONObject().putPresent("street", address.street).putPresent("city", address.city).putPresent("state", address.state)
                    .putPresent("zipCode", address.zipCode).putPresent("country", address.country)
            }))
        }
        (phones as? n1.c)?.value?.let { list ->
            put("phones", JSONArray(list.map { JSONObject().put("phoneType", it.phoneType.name).putPresent("number", it.number) }))
        }
        (socialNetworks as? n1.c)?.value?.let { list ->
            put("socialNetworks", JSONArray(list.map { JSONObject().putPresent("type", it.type).putPresent("profile", it.profile) }))
        }
    }

    /**
     * Writes the key only for an n1.c. Its null value becomes JSONObject.NULL, because a plain
     * null passed to put would remove the key. Returns the same object so calls can be chained.
     */
    private fun JSONObject.putPresent(name: String, value: n1<Any?>): JSONObject = apply {
        if (value is n1.c) put(name, value.value ?: JSONObject.NULL)
    }

    private companion object {
        /**
         * Also used by updateMyCriteria. Neither caller reads the selected id.
         */
        const val UPDATE_USER_MUTATION = "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }"
        /**
         * The answer lists the changed field ids, which updateCustomFields reads as strings.
         */
        const val UPDATE_CUSTOM_FIELDS_MUTATION =
            "mutation UpdateCustomFields(\$profileId: ID!, \$fields: [Core_CustomFieldInput!]!) { updateCustomFields(profileId: \$profileId, fields: \$fields) }"
        /**
         * The fragment gives termsAgreedOn only when the user is a Core_SelfUser.
         */
        const val TERMS_STATE_QUERY =
            "query TermsAndConditionsState(\$userId: ID!) { user(id: \$userId) { ... on Core_SelfUser { termsAgreedOn } } }"
        const val ACCEPT_TERMS_MUTATION = "mutation AcceptTermsAndConditions { acceptTermsAndConditions }"
        const val DELETE_USER_MUTATION = "mutation DeleteUser(\$input: Core_UserInput!) { deleteUser(input: \$input) }"
    }
}
