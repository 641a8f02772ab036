package com.valsafen.android.internal.contacts2

/** A contact on the tag screen: its id, name and tags, and whether it has the screen's tag. */
data class TaggedContact(val id: String, val name: String, val tags: List<String>, val tagged: Boolean)
