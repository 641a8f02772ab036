package com.valsafen.android.internal.contacts2

/** The tag screen: the tag, the contacts shown (each with whether it has the tag), the search and the filter. */
data class TagContactsState(
    val tag: String,
    val contacts: List<TaggedContact> = emptyList(),
    val query: String = "",
    val taggedOnly: Boolean = true,
)
