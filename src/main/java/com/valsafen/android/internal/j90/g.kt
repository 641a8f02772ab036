package com.valsafen.android.internal.j90

import kotlinx.parcelize.Parcelize

/** A video ad: its poster image and the page a tap opens. */
@Parcelize
data class g(
    override val id: String,
    override val eventId: String,
    override val imageUrl: String,
    override val linkUrl: String?,
) : c()
