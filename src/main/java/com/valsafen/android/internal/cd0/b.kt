package com.valsafen.android.internal.cd0

/** What a session's bookmark is called: a bookmark or a place in the agenda. */
enum class b { Bookmark, Agenda }
