package com.valsafen.android.internal.repository

import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.valsafen.android.internal.api.ApiClient
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject

/** Changes to the signed-in user's account on the backend. */
class PersonRepository(private val apiClient: ApiClient) {

    fun updateUser(input: Core_UserInput): Completable = Completable.fromAction {
        apiClient.execute("UpdateUser", UPDATE_USER_MUTATION, JSONObject().put("input", input.toJson()))
    }

    /** Deletes the account; [input] carries the language of the goodbye message. */
    fun deleteUser(input: Core_UserInput): Completable = Completable.fromAction {
        apiClient.execute("DeleteUser", DELETE_USER_MUTATION, JSONObject().put("input", input.toJson()))
    }

    private fun Core_UserInput.toJson(): JSONObject = JSONObject().apply {
        (language as? Optional.Present)?.let { put("language", it.value ?: JSONObject.NULL) }
        (userPreferences as? Optional.Present)?.value?.let { preferences ->
            val json = JSONObject()
            (preferences.hideOnlineStatus as? Optional.Present)?.let { json.put("hideOnlineStatus", it.value ?: JSONObject.NULL) }
            put("userPreferences", json)
        }
    }

    private companion object {
        const val UPDATE_USER_MUTATION = "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }"
        const val DELETE_USER_MUTATION = "mutation DeleteUser(\$input: Core_UserInput!) { deleteUser(input: \$input) }"
    }
}
