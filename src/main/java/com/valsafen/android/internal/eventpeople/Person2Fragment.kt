package com.valsafen.android.internal.eventpeople

import com.dravono.apps.core.data.model.ContentContext

/** One person of an event or community people list. */
data class Person2Fragment(
    val personId: String,
    val userId: String?,
    val data: Data,
    val visibility: Visibility,
    val connectionStatus: String? = null,
) {
    data class Data(
        val firstName: String,
        val lastName: String,
        val company: String?,
        val jobTitle: String?,
    ) {
        val name: String get() = "$firstName $lastName".trim()
    }

    fun hasUserId(id: String): Boolean = userId == id

    fun withVisibility(visibility: Visibility): Person2Fragment = copy(visibility = visibility)
}

/** The event of this context; null for a community. */
fun ContentContext.eventIdOf(): String? = (this as? ContentContext.Event)?.eventId
