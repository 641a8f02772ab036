package com.valsafen.android.internal.person

import javax.inject.Inject

/** Gives the status line of a person: their status text, or none when it is blank. */
class PersonStatusConverter @Inject constructor() {
    fun convert(personStatus: String?): String? = personStatus?.trim()?.takeIf { it.isNotEmpty() }
}
