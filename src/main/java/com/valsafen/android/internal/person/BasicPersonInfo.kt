package com.valsafen.android.internal.person

import com.dravono.apps.data.model.PersonContext

/** What a short person row shows: the name and a line of details, in the context the person is met in. */
data class BasicPersonInfo(
    val userId: String?,
    val name: String,
    val details: String,
    val context: PersonContext,
)
