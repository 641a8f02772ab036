package com.valsafen.android.internal.cd0

/** The buttons of a session's summary: the main one, the discussion's and the bookmark. */
class i(private val primary: a?, private val discussion: a.b?, private val bookmark: a.a?) {
    fun h(): a? = primary

    fun g(): a.b? = discussion

    fun f(): a.a? = bookmark
}
