package com.valsafen.android.internal.repository

import android.net.Uri
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.cq0.c
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.i30.a0
import com.valsafen.android.internal.wg.n1
import com.valsafen.android.internal.yd0.i
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The legacy onboarding's calls: the user's profile as it reads it, and the password, profile and photo it saves. */
class LegacyRepository(private val apiClient: ApiClient, private val personRepository: PersonRepository) {

    /** The signed-in user's profile; empty when the backend does not know the user. */
    fun getUserData(): Maybe<a0> = Maybe.fromCallable {
        apiClient.execute("Me", ME_QUERY).optJSONObject("me")?.let {
            a0(it.text("firstName").orEmpty(), it.text("lastName").orEmpty(), it.text("jobTitle"), it.text("company"), it.text("photoUrl"))
        }
    }

    suspend fun setPassword(password: String) {
        withContext(Dispatchers.IO) { apiClient.execute("SetPassword", SET_PASSWORD_MUTATION, JSONObject().put("password", password)) }
    }

    fun saveProfile(profile: i): c = personRepository.updateUser(
        Core_UserInput(
            firstName = n1.c(profile.firstName), lastName = n1.c(profile.lastName),
            company = n1.c(profile.company), jobTitle = n1.c(profile.position),
        ),
    )

    /** Uploads the picture at [photo] and makes it the user's photo; gives its URL. */
    fun b(photo: Uri): r0<String> = personRepository.uploadPhoto(checkNotNull(photo.path)).P0 { url ->
        apiClient.execute("UpdateUser", UPDATE_PHOTO_MUTATION, JSONObject().put("input", JSONObject().put("photoUrl", url)))
        url
    }

    private fun JSONObject.text(name: String): String? = if (isNull(name)) null else getString(name)

    private companion object {
        const val ME_QUERY = "query Me { me { id firstName lastName jobTitle company photoUrl } }"
        const val SET_PASSWORD_MUTATION = "mutation SetPassword(\$password: String!) { setPassword(password: \$password) }"
        const val UPDATE_PHOTO_MUTATION = "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }"
    }
}
