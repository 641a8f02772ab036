package com.valsafen.android.internal.program.ui

import com.valsafen.android.internal.bookmark.Bookmark

/** The bookmark a program row offers. */
data class ProgramBookmarkState(val bookmark: Bookmark)
