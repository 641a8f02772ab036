package com.valsafen.android.internal.a10

import com.valsafen.android.internal.api.ApiClient
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.api.text
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

/** The signed-in user's name and e-mail, as the badge screen shows them. */
class a(private val apiClient: ApiClient) {

    /** The user's full name and e-mail (null when unknown). */
    fun me(): Single<Pair<String, String?>> = Single.fromCallable {
        val me = apiClient.execute("Me", ME_QUERY).getJSONObject("me")
        val name = listOf("firstName", "lastName").mapNotNull { me.text(it) }.joinToString(" ")
        name to me.text("email")
    }

    /** The signed-in user, fetched afresh. */
    fun g(): Observable<SelfUser> = Single.fromCallable { selfUser(apiClient.execute("Me", ME_QUERY).getJSONObject("me")) }.toObservable()

    companion object {
        const val ME_QUERY = "query Me { me: Core_me { id firstName lastName email hideOnlineStatus } }"

        /** The user that a [ME_QUERY] answer's `me` describes. */
        fun selfUser(me: JSONObject) = SelfUser(
            userId = me.getString("id"),
            firstName = me.text("firstName"),
            lastName = me.text("lastName"),
            primaryEmail = me.text("email"),
            hideOnlineStatus = me.optBoolean("hideOnlineStatus"),
        )
    }
}
