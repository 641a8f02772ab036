package com.valsafen.android.internal.model

/** The organization a contact belongs to. */
data class Organization(
    val name: String,
    val description: String?,
    val logoUrl: String?,
    val clientName: String?,
    val logoPlaceholderUrl: String?,
)
