package com.valsafen.android.internal.sections

/** A card of list rows under a title, of which [count] exist in all. */
data class ListSection<T>(
    val title: String,
    val items: List<T>,
    val count: Int,
)
