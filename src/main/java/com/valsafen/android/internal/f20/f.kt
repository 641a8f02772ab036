package com.valsafen.android.internal.f20

/** An exhibitor's bookmark changed (ExhibitorBookmarkState); [h] is whether it is bookmarked now. */
data class f(val exhibitorId: String, val isBookmarked: Boolean) {
    fun h(): Boolean = isBookmarked
}
