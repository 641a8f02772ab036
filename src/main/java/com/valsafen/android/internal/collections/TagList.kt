package com.valsafen.android.internal.collections

/** The tags a tag row shows, as a list Compose may treat as stable. */
typealias TagList<T> = StableList<T>

fun <T> List<T>.toTagList(): TagList<T> = StableList(this)
