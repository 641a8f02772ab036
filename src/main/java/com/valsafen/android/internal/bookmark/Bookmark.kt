package com.valsafen.android.internal.bookmark

/** A bookmark as a screen shows it: known to be set or not. */
sealed class Bookmark {
    /** What a bookmark is kept for. */
    enum class Kind { PRODUCT }

    sealed class Available : Bookmark() {
        data class Loaded(val isBookmarked: Boolean) : Available()
    }
}
