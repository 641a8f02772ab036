package com.valsafen.android.internal.i30

/** A person's public data as the scan answer gives it. */
data class q(
    val firstName: String?,
    val lastName: String?,
    val jobTitle: String?,
    val company: String?,
    val avatarUrl: String?,
)
