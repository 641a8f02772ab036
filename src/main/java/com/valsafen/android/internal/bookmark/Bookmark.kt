package com.valsafen.android.internal.bookmark

/** A bookmark as a screen shows it: one that can be set or not, or none to offer. */
sealed class Bookmark {
    /** What a bookmark is kept for. */
    enum class Kind { PRODUCT }

    sealed class Available : Bookmark() {
        /** A bookmark known to be set when [bookmarked]. */
        sealed class Bookmarked(val bookmarked: Boolean) : Available()

        object NotBookmarked : Available()

        data class Loaded(val isBookmarked: Boolean) : Bookmarked(isBookmarked)
    }

    /** A session's place in the user's agenda: [saved] when it is there. */
    data class Saved(val saved: Boolean) : Available.Bookmarked(saved)

    /** Nothing to bookmark. */
    sealed class Unavailable : Bookmark()

    object None : Unavailable()
}
