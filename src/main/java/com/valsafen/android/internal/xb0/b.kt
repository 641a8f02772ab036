package com.valsafen.android.internal.xb0

/** How a people list is sorted (SortType): the list's own order, by last name, or newest first. */
enum class b {
    DEFAULT,
    LAST_NAME,
    CREATED_AT;

    companion object {
        /** The sort that the people query sends for [sortType]. */
        fun toInput(sortType: b): String = sortType.name
    }
}
