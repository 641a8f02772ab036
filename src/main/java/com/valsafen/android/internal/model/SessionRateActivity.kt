package com.valsafen.android.internal.model

import com.valsafen.android.internal.activity.Activity
import java.time.Instant

/** A prompt to rate a session the user attended; [rating] is null until the user rates it. */
data class SessionRateActivity(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
    override val link: String?,
    private val rating: Float?,
    private val submitting: Boolean = false,
) : Activity() {
    fun rating() = rating

    /** True while the rating is on its way to the backend. */
    fun isSubmitting() = submitting

    fun withRating(rating: Float?, submitting: Boolean) = copy(rating = rating, submitting = submitting)

    override fun copyWithSeen(isSeen: Boolean) = copy(isSeen = isSeen)
}
