package com.valsafen.android.internal.u20

/** An event person that a scan found; [userId] is null when the person has no user account. */
data class c(val id: String, val userId: String?, val person: com.valsafen.android.internal.i30.q) {
    fun w(): String? = userId
}
