package com.valsafen.android.internal.bookmark

/** A bookmark as a screen shows it: known to be set or not. */
sealed class Bookmark {
    /** What a bookmark is kept for. */
    enum class Kind { PRODUCT }

    sealed class Available : Bookmark() {
        data class Loaded(val isBookmarked: Boolean) : Available()
    }

    /** A session's place in the user's agenda: [saved] when it is there. */
    data class Saved(val saved: Boolean) : Bookmark()

    /** Nothing to bookmark. */
    object None : Bookmark()
}
