package com.valsafen.android.internal.data

/** A person's answered connection request, with the visibility the person now has to the user. */
data class PersonIdentifierWithStatusChange(
    val status: StatusChange,
    val visibility: String?,
)
