package com.valsafen.android.internal.colors

/** The colour of a community's or event's screens: the app colouring's main colour. */
class ViewColorResolver(private val coloring: com.valsafen.android.internal.b50.b) {
    fun resolve(id: String): Int = coloring.f().primaryColor
}
