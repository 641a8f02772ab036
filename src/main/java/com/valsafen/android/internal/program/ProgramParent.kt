package com.valsafen.android.internal.program

/** The screen that holds session pages: reloads with them and opens their sponsor links. */
interface ProgramParent {
    fun refresh()

    fun openAdvert(link: String)
}
