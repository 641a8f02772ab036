package com.valsafen.android.internal.j90

import kotlinx.parcelize.Parcelize

/** An image ad. */
@Parcelize
data class e(
    override val id: String,
    override val eventId: String,
    override val imageUrl: String,
    override val linkUrl: String?,
) : c()
