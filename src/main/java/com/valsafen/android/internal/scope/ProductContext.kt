package com.valsafen.android.internal.scope

/** The community or event a product page belongs to. */
sealed class ProductContext {
    abstract val id: String

    data class Community(override val id: String) : ProductContext()

    data class Event(override val id: String) : ProductContext()
}
