package com.valsafen.android.internal.dayheader

/** The row of an exhibitor's team: how many meetings it has, and the page that lists them. */
data class z(val meetingsCount: Int, val teamUrl: String?) : DisplayItem() {
    fun s(): Int = meetingsCount

    fun t(): String? = teamUrl
}
