package com.valsafen.android.internal.model

import com.valsafen.android.internal.activity.Activity
import java.time.Instant

/** News of an exhibitor, such as a visit to the user's profile or a new product. */
data class ExhibitorActivity(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
    override val link: String?,
    private val exhibitor: Exhibitor,
) : Activity() {
    fun exhibitor() = exhibitor

    override fun copyWithSeen(isSeen: Boolean) = copy(isSeen = isSeen)

    data class Exhibitor(private val name: String, private val description: String?, private val imageUrl: String?) {
        fun name() = name
        fun description() = description
        fun imageUrl() = imageUrl
    }
}
