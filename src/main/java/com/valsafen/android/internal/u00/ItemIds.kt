package com.valsafen.android.internal.u00

/** The stable long item id for the string [id]; the same mapping as [y.q]. */
fun q(id: String): Long = y.q(id)
