package com.valsafen.android.internal.u10

/** Which page of a cursor-paged list to fetch. */
sealed class PageRequest {
    abstract val cursor: String?
    abstract val size: Int

    /** The [size] items after [cursor]. */
    data class After(override val cursor: String?, override val size: Int) : PageRequest()

    /** The [size] items before [cursor]. */
    data class Before(override val cursor: String?, override val size: Int) : PageRequest()
}
