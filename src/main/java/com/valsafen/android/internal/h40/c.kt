package com.valsafen.android.internal.h40

/** Applies a bookmark change to a row's relation (ExhibitorContextEditor). */
class c {
    fun a(isBookmarked: Boolean, context: d): d = context.copy(isBookmarked = isBookmarked)
}
