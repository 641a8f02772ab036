/*
 * A web ad whose link is its image address.
 */
package com.valsafen.android.internal.j90

import kotlinx.parcelize.Parcelize

/** A web ad. */
@Parcelize
data class f(
    override val id: String,
    override val eventId: String,
    override val imageUrl: String,
) : c() {
    /**
     * linkUrl is never null here: it returns imageUrl.
     */
    override val linkUrl: String? get() = imageUrl
}
