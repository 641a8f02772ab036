package com.valsafen.android.internal.addresses

/** A postal address of a person. */
data class Address(
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val country: String?,
    val state: String? = null,
)
