package com.valsafen.android.internal.a10

import com.valsafen.android.internal.api.ApiClient
import com.dravono.apps.data.model.SelfUser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The signed-in user's name and e-mail, as the badge screen shows them. */
class a(private val apiClient: ApiClient) {

    /** The user's full name and e-mail (null when unknown). */
    fun me(): Single<Pair<String, String?>> = Single.fromCallable {
        val me = apiClient.execute("Me", ME_QUERY).getJSONObject("me")
        val name = listOf(me.optString("firstName"), me.optString("lastName")).filter { it.isNotEmpty() }.joinToString(" ")
        name to me.optString("email").ifEmpty { null }
    }

    /** The signed-in user, fetched afresh. */
    fun g(): Observable<SelfUser> = Single.fromCallable {
        val me = apiClient.execute("Me", ME_QUERY).getJSONObject("me")
        SelfUser(me.getString("id"), me.optString("firstName").ifEmpty { null }, me.optString("lastName").ifEmpty { null }, me.optString("email").ifEmpty { null }, me.optBoolean("hideOnlineStatus"))
    }.toObservable()

    private companion object {
        const val ME_QUERY = "query Me { me: Core_me { id firstName lastName email hideOnlineStatus } }"
    }
}
