/*
 * Runs the ScanCode mutation for a scanned code and turns its kind into a ScanResult, building
 * users and people from the five PERSON fields. fetchUser runs the Me query on its own. Each call
 * sends a new request.
 */
package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.b30.c
import com.valsafen.android.internal.b30.h
import com.valsafen.android.internal.i30.f
import com.valsafen.android.internal.i30.n0
import com.valsafen.android.internal.i30.o0
import com.valsafen.android.internal.i30.q
import com.valsafen.android.internal.scanresult.ScanResult
import com.dravono.apps.data.model.SelfUser
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Looks up scanned badge codes on the backend, which connects the user or collects the lead. */
class UserRepository(private val apiClient: ApiClient) {

    /**
     * Runs on subscribe. API exceptions, JSON exceptions and requireNotNull failures all become
     * the Single's error.
     */
    fun getScanResult(code: String, eventId: String): Single<ScanResult> = Single.fromCallable {
        // A response without scanCode throws here.
        val scan = apiClient.execute("ScanCode", SCAN_CODE_MUTATION, JSONObject().put("code", code).put("eventId", eventId))
            .getJSONObject("scanCode")
        // This is null when the response has no user object, and the CONNECTION, PUBLIC_USER and
        // NOT_FOUND kinds then reject it.
        val user = scan.optJSONObject("user")?.let { o0(it.getString("id"), o0.Profile(person(it))) }
        // An unrecognised kind gives Unknown, not an error. For FAILURE, an empty or unmatched
        // errorCode gives null.
        when (scan.getString("kind")) {
            "CONNECTION" -> ScanResult.Success.Connection(f(scan.getString("id"), requireNotNull(user)))
            "PUBLIC_USER" -> ScanResult.Success.PublicUser(requireNotNull(user))
            "NOT_FOUND" -> ScanResult.Success.NotFound(n0(requireNotNull(user)))
            "BASIC_PERSON" -> ScanResult.Success.BasicPerson(
                com.valsafen.android.internal.u20.c(scan.getString("id"), scan.text("userId"), person(scan.getJSONObject("person"))),
            )
            "FAILURE" -> ScanResult.Failure(
                h(
                    scan.optString("errorCode").ifEmpty { null }?.let { code -> c.values().firstOrNull { it.name == code } },
                    scan.text("redirectUrl"),
                ),
            )
            else -> ScanResult.Unknown
        }
    }

    /** The signed-in user, who qualifies [leadId] as a lead. */
    suspend fun fetchUser(leadId: String): SelfUser = withContext(Dispatchers.IO) {
        // Runs the Me request on Dispatchers.IO.
        com.valsafen.android.internal.a10.a.selfUser(apiClient.execute("Me", com.valsafen.android.internal.a10.a.ME_QUERY).getJSONObject("me"))
    }

    /**
     * Reads the fields in the same order as PERSON lists them.
     */
    private fun person(json: JSONObject) = q(
        json.text("firstName"),
        json.text("lastName"),
        json.text("jobTitle"),
        json.text("company"),
        json.text("avatarUrl"),
    )

    private companion object {
        // Shared so that user and person both select exactly the fields that person reads.
        const val PERSON = "firstName lastName jobTitle company avatarUrl"
        // Asks for every field that any kind reads, so one selection serves all five kinds.
        const val SCAN_CODE_MUTATION = "mutation ScanCode(\$code: String!, \$eventId: ID!) { scanCode(code: \$code, eventId: \$eventId) " +
            "{ kind id userId errorCode redirectUrl user { id $PERSON } person { $PERSON } } }"
    }
}
